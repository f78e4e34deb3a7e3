/*
 * Registers the benefits module with the TCS SDK and holds the SDK components that the other
 * benefits classes reach through static getters. init must run first: it reads the card title,
 * initialises the module to get a components provider, and creates the links handler and
 * notifications provider. displayOnDashboard then creates the view, hands the dashboard context to
 * both handlers and registers a dashboard listener. Static fields also hold the web app's startup
 * payload, the server URL and the cached member data, so every module instance shares them.
 */
package ch.velridex.module.tcs.android;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;

import ch.tcs.android.tcsframework.base.TCSSDK;
import ch.tcs.android.tcsframework.components.TCSAnalyticsComponent;
import ch.tcs.android.tcsframework.components.TCSPushComponent;
import ch.tcs.android.tcsframework.components.TCSUserComponent;
import ch.tcs.android.tcsframework.domain.model.login.Account;
import ch.tcs.android.tcsframework.domain.notifications.TCSModuleNotificationsProvider;
import ch.tcs.android.tcsframework.managers.dynamiclinks.TCSDynamicLinksHandler;
import ch.tcs.android.tcsframework.managers.permissions.TCSAndroidPermissionManager;
import ch.tcs.android.tcsframework.misc.errors.TCSException;
import ch.tcs.android.tcsframework.presentation.TCSModule;
import ch.tcs.android.tcsframework.presentation.TCSModuleView;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;

import kotlin.Unit;

import java.util.List;

import androidx.appcompat.content.res.AppCompatResources;

import kotlin.jvm.functions.Function2;

import org.apache.cordova.CallbackContext;
import org.json.JSONException;
import org.json.JSONObject;

public class TCSBenefitsModule implements TCSModule {

    /**
     * Serves as the SDK module id and as the key for module-open analytics events.
     */
    static final String moduleId = "benefits";

    private Context applicationContext;
    private TCSBenefitsView view;
    private TCSBenefitsDynamicLinksHandler tcsLinks;
    /**
     * The SDK components are static so the activity, listener and providers can reach them without
     * a module reference; they stay null until init runs.
     */
    private static TCSAndroidPermissionManager tcsPermission;
    private static TCSUserComponent tcsUser;
    private static TCSComponentsProvider tcsProvider;
    private TCSBenefitsNotificationsProvider tcsNotifications;
    private static TCSPushComponent tcsPush;
    private static TCSAnalyticsComponent tcsAnalytics;
    private static String name;

    /**
     * Written by the links handler and the notifications provider with the payload of the last
     * dynamic link or notification; each new payload replaces the previous one.
     */
    public static JSONObject startupJSON;
    /** The benefits server (web app and partner API); a test or the start points it at a stand-in. */
    public static String serverUrl = "https://www.cashback.example/";
    /**
     * Holds the last member number and user type built successfully. It is set to null when
     * building throws, and left unchanged when the user is logged out or no account comes back.
     */
    private static JSONObject memberData;

    /**
     * Checks whether the benefits activity is the top activity of the foreground task by comparing
     * class names. Any exception, such as an empty task list or a null context, yields false, and
     * then callers start the activity instead of sending an event.
     */
    static boolean isCordovaActive(Context context) {
        try {
            ActivityManager mngr = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (mngr != null) {
                List<ActivityManager.RunningTaskInfo> taskList = mngr.getRunningTasks(1);
                ActivityManager.RunningTaskInfo foregroundTaskInfo = taskList.get(0);
                return foregroundTaskInfo.topActivity.getClassName().equals("ch.velridex.module.tcs.android.TCSBenefitsActivity");
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * loadMemberData
     *
     * @param cb CallbackContext
     * Optional parameter, is used to return data to Javascript
     * Can be null
     */
    public static void loadMemberData(final CallbackContext cb) {
        Log.d("TCSBenefits", "loadMemberData");
        // tcsUser is set by init, so this must not be called before init.
        if (tcsUser.isLoggedIn()) {
            Log.d("TCSBenefits", "isLoggedIn");
            // A failed lookup with a null account is reported to the callback as an error.
            tcsUser.getAccountInfo(new Function2<Account, TCSException, Unit>() {
                @Override
                public Unit invoke(Account account, TCSException tcsException) {
                    if (account == null) {
                        Log.d("TCSBenefits", "getAccountInfo Error");
                        if (cb != null) {
                            cb.error("");
                        }
                        return null;
                    }
                    try {
                        Log.d("TCSBenefits", "getAccountInfo Success");
                        // Builds {memberNumber, userType}. For example, a member account with
                        // reference 12345 yields {memberNumber: 12345, userType: Member}. The
                        // member check comes before the client check, and an account that is
                        // neither yields Unknown.
                        JSONObject json = new JSONObject();
                        json.put("memberNumber", account.getPersonalReference());
                        json.put("userType", (account.getUserType().isMember() ? "Member" : (account.getUserType().isClient() ? "Client" : "Unknown")));
                        Log.d("TCSBenefits", "memberNumber " + account.getPersonalReference());
                        Log.d("TCSBenefits", "userType " + (account.getUserType().isMember() ? "Member" : (account.getUserType().isClient() ? "Client" : "Unknown")));
                        memberData = json;
                        if (cb != null) {
                            cb.success(memberData);
                        }
                    } catch (JSONException e) {
                        Log.d("TCSBenefits", "getAccountInfo Error");
                        Log.e("TCSBenefits", e.getMessage());
                        memberData = null;
                        if (cb != null) {
                            cb.error("");
                        }
                    }
                    return null;
                }
            });
        } else {
            // A logged-out user is reported as success with an empty string rather than as an
            // error, and memberData keeps its earlier value.
            Log.d("TCSBenefits", "isLoggedOut");
            if (cb != null) {
                cb.success("");
            }
        }
    }

    @Override
    public void disable() {

    }

    @Override
    public void displayOnDashboard(Context context) {
        // Depends on init for tcsLinks, tcsNotifications and tcsProvider. Each call registers a
        // new listener object with the dashboard state component.
        view = TCSBenefitsView.getInstance(context);
        tcsLinks.setContext(context);
        tcsNotifications.setContext(context);
        tcsProvider.provideTCSDashboardStateComponent().addDashboardStateListener(new TCSBenefitsDashboardStateListener(this));
    }

    @Override
    public TCSDynamicLinksHandler getDynamicLinksHandler() {
        Log.d("TCSBenefits", "getDynamicLinksHandler");
        return tcsLinks;
    }

    @Override
    public Drawable getIcon() {
        // Resolves the icon with the application context saved by init.
        return AppCompatResources.getDrawable(applicationContext, R.drawable.ic_my_benefits_icon);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getId() {
        return moduleId;
    }

    @Override
    public void init(Context applicationContext) {
        this.applicationContext = applicationContext;

        TCSSDK tcsSDK = TCSSDK.Companion.getInstance();
        // name is static, so getName and getTitle return the title from the most recent init.
        name = applicationContext.getResources().getString(R.string.card_title);
        // The provider must be obtained first, because the push, user and analytics components
        // below come from it.
        tcsProvider = tcsSDK.initModule(moduleId);
        tcsPermission = tcsSDK.getTCSAndroidPermissionManager();
        tcsLinks = new TCSBenefitsDynamicLinksHandler();
        tcsNotifications = new TCSBenefitsNotificationsProvider();
        tcsPush = tcsProvider.providePushComponent();
        tcsUser = tcsProvider.provideUserComponent();
        tcsAnalytics = tcsProvider.provideTCSAnalyticsComponent();
    }

    static TCSAnalyticsComponent getTcsAnalytics() {
        return tcsAnalytics;
    }

    public static TCSAndroidPermissionManager getTcsPermissionManager() {
        return tcsPermission;
    }

    public static TCSComponentsProvider getTcsProvider() {
        return tcsProvider;
    }

    public static TCSPushComponent getTcsPush() {
        return tcsPush;
    }

    public static TCSUserComponent getTcsUser() {
        return tcsUser;
    }

    public static String getTitle() {
        return name;
    }

    void destroyViewContext() {
        // After this, getModuleView and getBenefitsView return null until displayOnDashboard runs
        // again.
        view = null;
    }

    TCSBenefitsView getBenefitsView() {
        return view;
    }

    @Override
    public TCSModuleView getModuleView() {
        return view;
    }

    @Override
    public TCSModuleNotificationsProvider getNotificationsProvider() {
        return tcsNotifications;
    }

}
