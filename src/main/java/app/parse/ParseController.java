/*
 * Wraps the Parse SDK for the app as a lazily created singleton. setAppContext must be called
 * before initialize, which registers the model subclasses, starts Parse with a local datastore,
 * stores its config in shared preferences and opens initLatch. Most methods build a ParseQuery,
 * run it in the background and report through a Parse callback. Queries that refresh data go
 * through findAndPin, which chains RefreshFindCallback, RefreshDeleteCallback and
 * RefreshSaveCallback to replace a named pin with fresh results. The poiRefreshPending flag and
 * the Otto eventBus make readers wait for an ongoing POI refresh, and handleParseError turns an
 * invalid session token into a logout and a SessionExpiredListener call.
 */
package app.parse;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.parse.DeleteCallback;
import com.parse.FindCallback;
import com.parse.FunctionCallback;
import com.parse.GetCallback;
import com.parse.LogInCallback;
import com.parse.LogOutCallback;
import com.parse.Parse;
import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseGeoPoint;
import com.parse.ParseInstallation;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.parse.SaveCallback;
import com.pellefen.pellefen_sdk_android.parse_models.Comment;
import com.pellefen.pellefen_sdk_android.parse_models.Country;
import com.pellefen.pellefen_sdk_android.parse_models.GeofenceArea;
import com.pellefen.pellefen_sdk_android.parse_models.Group;
import com.pellefen.pellefen_sdk_android.parse_models.Headcount;
import com.pellefen.pellefen_sdk_android.parse_models.HeadcountStatus;
import com.pellefen.pellefen_sdk_android.parse_models.Notification;
import com.pellefen.pellefen_sdk_android.parse_models.NotificationDelivery;
import com.pellefen.pellefen_sdk_android.parse_models.POIConfig;
import com.pellefen.pellefen_sdk_android.parse_models.PellefenPOI;
import com.pellefen.pellefen_sdk_android.parse_models.TrackingSession;
import com.pellefen.pellefen_sdk_android.parse_models.User;
import com.pellefen.pellefen_sdk_android.parse_models.UserLocation;
import com.pellefen.pellefen_sdk_android.parse_models.poi.static_.AirportPOI;
import com.pellefen.pellefen_sdk_android.parse_models.poi.static_.EmbassyPOI;
import com.pellefen.pellefen_sdk_android.parse_models.poi.static_.HealthcarePOI;
import com.pellefen.pellefen_sdk_android.parse_models.poi.static_.PolicePOI;
import com.pellefen.pellefen_sdk_android.parse_models.poi.static_.StaticPOI;

import app.core.CommonUtils;
import app.core.Logger2;
import app.core.WorkScheduler;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.squareup.otto.ThreadEnforcer;

import geo.GeoPoint;

import poi.PoiType;

import pellefen.core.PellefenController;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

import bolts.Continuation;
import bolts.Task;

/**
 * Singleton helper to perform all calls to the Parse backend
 */
public class ParseController {
    /**
     * Log tag shared by the Logger2 calls in this class and in the refresh callbacks.
     */
    final static String TAG = "b";
    /**
     * These simple class names double as pin names. poiClassName is the pin that queryPois
     * refreshes and that local POI reads use, configClassName is the pin for configs, and
     * headcountStatusClassName is the pin for headcount statuses.
     */
    public static final String poiClassName = PellefenPOI.class.getSimpleName();
    public static final String configClassName = POIConfig.class.getSimpleName();
    public static final String headcountStatusClassName = HeadcountStatus.class.getSimpleName();

    /**
     * Holder for the singleton, set once by getInstance.
     */
    private static ParseController instance = null;

    /**
     * Application context set by setAppContext. initialize throws while it is still null, and the
     * network check and preference access depend on it.
     */
    private Context appContext;


    /**
     * Returns the singleton controller, creating it on first use
     *
     * @return the parse controller
     */
    public static ParseController getInstance() {
        // Double-checked creation: the outer test skips the lock once the instance exists, and the
        // inner test stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (ParseController.class) {
                if (instance == null) {
                    instance = new ParseController();
                }
            }
        }
        return instance;
    }

    /**
     * Finds up to 1000 objects of the given class and delivers them to the callback. It reads from
     * the local datastore when fromLocal is true, otherwise from the query's default source.
     */
    public static <T extends ParseObject> void queryAll(Class<T> type, boolean fromLocal, final FindCallback<T> callback) {
        final ParseQuery<T> query = ParseQuery.getQuery(type);

        if (fromLocal) {
            query.fromLocalDatastore();
        }


        // Raises the row cap to 1000; rows past that are not returned.
        query.setLimit(1000);

        query.findInBackground(callback);
    }

    /**
     * Gets the first locally stored POIConfig whose type equals the given number. PoiFetchCallback
     * uses it to attach a config to a POI that has none.
     */
    public void getPoiConfigByType(int type, GetCallback<POIConfig> callback) {
        ParseQuery<POIConfig> query = ParseQuery.getQuery(POIConfig.class).whereEqualTo("type", type);

        query.fromLocalDatastore();

        query.getFirstInBackground(callback);
    }

    /**
     * Returns local configs that are enabled and have a non-zero detectionDistance. whereExists is
     * needed because a not-equal test alone also matches objects that lack the field.
     */
    public void findEnabledPoiConfigs(FindCallback<POIConfig> callback) {
        ParseQuery.getQuery(POIConfig.class).fromLocalDatastore()
                .whereEqualTo("isEnabled", true)
                .whereExists("detectionDistance")
                .whereNotEqualTo("detectionDistance", 0)
                .findInBackground(callback);
    }

    /**
     * True from refreshPoiConfigsAndPois until PoiRefreshCallback resets it. whenDataRefreshed
     * reads it to decide whether to wait for the next DataEvent. It is package-private so
     * PoiRefreshCallback can write it.
     */
    boolean poiRefreshPending = false;

    /**
     * Finds up to 30 static POIs of one type inside the box given by the north-east and south-west
     * corners, blocking the calling thread. It reads from the network when online and from the
     * local datastore otherwise. A query error gives an empty list, and a non-empty online result
     * is re-pinned under a per-type pin.
     */
    public List<StaticPOI> findStaticPoisInBox(GeoPoint ne, GeoPoint sw, PoiType type) {
        List<GeoPoint> bounds = Arrays.asList(ne, sw);

        // clamp both corners to valid coordinates
        for (int i = 0; i < bounds.size(); i++) {
            GeoPoint b = bounds.get(i);

            // The setters change the caller's GeoPoint objects in place, because Arrays.asList
            // holds the same references. For example, a corner at longitude 190, latitude 95
            // becomes 180, 90.
            if (b.getLongitude() > 180) {
                b.setLongitude(180);
            }
            if (b.getLongitude() < -180) {
                b.setLongitude(-180);
            }
            if (b.getLatitude() > 90) {
                b.setLatitude(90);
            }
            if (b.getLatitude() < -90) {
                b.setLatitude(-90);
            }
        }

        // The geo-box query on the type's Parse class is passed through type.queryForType, and the
        // query that method returns is the one actually run.
        ParseQuery<StaticPOI> query = type.queryForType(new ParseQuery<StaticPOI>(type.parseClassName()).
                whereWithinGeoBox("location", new ParseGeoPoint(ne.getLatitude(), ne.getLongitude()), new ParseGeoPoint(sw.getLatitude(), sw.getLongitude())).setLimit(30));

        // Online state decides both the query source and whether the results are re-pinned below.
        boolean online = CommonUtils.isNetworkAvailable(appContext);

        if (!online) {
            query.fromLocalDatastore();
        } else {
            query.fromNetwork();
        }

        List<StaticPOI> res = new ArrayList<StaticPOI>();

        // find() blocks. A failure is printed and leaves res as the empty list.
        try {
            res = query.find();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Only a non-empty online result replaces the pin, so an empty network answer keeps the
        // previous offline copy.
        if (online){
            if (res.size() > 0) {
                final List<StaticPOI> pois = res;
                final String pinName = "StaticPOIs" + type.name();
                // Unpinning first and pinning inside its callback leaves the pin holding only the
                // latest results. For a type named X the pin is StaticPOIsX. Pinning runs whether
                // or not the unpin failed, and neither outcome is reported.
                ParseObject.unpinAllInBackground(pinName, new DeleteCallback() {
                    @Override
                    public void done(ParseException e) {
                        ParseObject.pinAllInBackground(pinName, pois, new SaveCallback() {
                            @Override
                            public void done(ParseException e) {

                            }
                        });
                    }
                });
            }
        }
        return res;
    }

    /**
     * Finds the groups whose Users field contains the connected user. With no connected user it
     * calls back at once with a null list and a ParseException with code 101.
     */
    public void getUserGroups(final FindCallback<Group> callback) {
        if (isConnected()) {
            User user = getConnectedUser();

            ParseQuery<Group> query = new ParseQuery<Group>(Group.class);
            query.whereEqualTo("Users", user);

            query.findInBackground(new FindCallback<Group>() {
                @Override
                public void done(List<Group> objects, ParseException e) {
                    if (e == null) {
                        callback.done(objects, e);

                        Logger2.logDebug(TAG, "User groups : " + objects.size() + " " + objects);
                    } else {
                        Logger2.logError(TAG, "getUserGroups error : " + e.getMessage());
                        e.printStackTrace();

                        // handleFindError may log the user out on an invalid session before
                        // passing the error on with a null list.
                        handleFindError(callback, e);
                    }
                }
            });
        } else {
            callback.done(null, new ParseException(101, "No connected use"));
        }
    }


    /**
     * Logs the current user out if one is still connected, then tells the registered listener. The
     * listener is called in both branches; when there is a user, it is called only after logout
     * completes.
     */
    private void onSessionExpired() {
        Logger2.logDebugWithFlag(TAG, true, "Session expired !");

        if (isConnected()) {
            logOutUser(new LogOutCallback() {
                @Override
                public void done(ParseException e) {
                    // The listener runs even if logout failed; e is only logged.
                    Logger2.logDebugWithFlag(TAG, true, "Logged out user after session expired, error : " + e);

                    if (sessionExpiredListener != null) {
                        sessionExpiredListener.onSessionExpired();
                    }
                }
            });
        } else {
            if (sessionExpiredListener != null) {
                sessionExpiredListener.onSessionExpired();
            }
        }
    }


    /**
     * Runs the shared error handling, then completes the callback with a null list. handleGetError
     * and handleSaveError do the same for their callback types, and a null callback is skipped.
     */
    public <T extends ParseObject> void handleFindError(final FindCallback<T> callback, ParseException e) {
        handleParseError(e);

        if (callback != null) {
            callback.done(null, e);
        }
    }

    public <T extends ParseObject> void handleGetError(final GetCallback<T> callback, ParseException e) {
        handleParseError(e);

        if (callback != null) {
            callback.done(null, e);
        }
    }

    public void handleSaveError(final SaveCallback callback, ParseException e) {
        handleParseError(e);

        if (callback != null) {
            callback.done(e);
        }
    }

    /**
     * Returns true only for an invalid session token, which triggers onSessionExpired. Any other
     * error is logged and gives false, and a null exception does nothing and gives false.
     */
    public boolean handleParseError(ParseException exception) {
        if (exception != null) {
            if (exception.getCode() == ParseException.INVALID_SESSION_TOKEN) {
                onSessionExpired();

                return true;
            } else {
                Logger2.logErrorWithException(TAG, "", exception);
                exception.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Called from onSessionExpired. The instance is supplied through initialize.
     */
    public interface SessionExpiredListener {
        void onSessionExpired();
    }

    /**
     * Null until initialize runs; until then an expired session only logs the user out.
     */
    private SessionExpiredListener sessionExpiredListener;

    /**
     * Set true at the end of initialize and back to false when saveConfig receives a null config.
     * It is read through getInitialized.
     */
    private Boolean initialized = false;

    /**
     * Connection settings passed to initialize and stored as JSON under the parseConfig preference
     * by saveConfig. Only applicationId and server are passed to Parse.initialize.
     */
    public static class ParseConfig implements Serializable {
        public ParseConfig(String clientKey, String webUrl, String server, String applicationId, String tag) {
            this.clientKey = clientKey;
            this.webUrl = webUrl;
            this.server = server;
            this.applicationId = applicationId;
            this.tag = tag;
        }

        // serialized names match the stored "parseConfig" preference
        @SerializedName("d")
        public String clientKey;

        @SerializedName("e")
        public String webUrl;

        @SerializedName("k")
        public String server;

        @SerializedName("n")
        public String applicationId;

        @SerializedName("p")
        public String tag;

    }

    /**
     * Opened once at the end of initialize, so threads awaiting it resume only after setup. If
     * initialize throws before the end, waiters keep blocking.
     */
    public final CountDownLatch initLatch = new CountDownLatch(1);

    /* initialization point of Parse parse_models */
    public synchronized void initialize(Context context, ParseConfig config, SessionExpiredListener sessionExpiredListener) {
        // saveConfig and the network checks need appContext, so setAppContext must come first. The
        // method is synchronized so two callers cannot run the setup at once.
        if (appContext == null) {
            throw new IllegalStateException("ParseController must have AppContext (ParseController#setAppContext(Context)) before being initialized");
        }

        // Subclasses are registered before Parse.initialize, as the SDK expects, so that queries
        // and the local datastore return the typed model classes.
        ParseObject.registerSubclass(GeofenceArea.class);
        ParseObject.registerSubclass(PellefenPOI.class);
        ParseObject.registerSubclass(POIConfig.class);
        ParseObject.registerSubclass(User.class);
        ParseObject.registerSubclass(TrackingSession.class);
        ParseObject.registerSubclass(UserLocation.class);
        ParseObject.registerSubclass(Group.class);
        ParseObject.registerSubclass(Headcount.class);
        ParseObject.registerSubclass(HeadcountStatus.class);
        ParseObject.registerSubclass(Notification.class);
        ParseObject.registerSubclass(NotificationDelivery.class);
        ParseObject.registerSubclass(Comment.class);
        ParseObject.registerSubclass(Country.class);
        ParseObject.registerSubclass(HealthcarePOI.class);
        ParseObject.registerSubclass(PolicePOI.class);
        ParseObject.registerSubclass(AirportPOI.class);
        ParseObject.registerSubclass(EmbassyPOI.class);

        try {
            Parse.initialize(new Parse.Configuration.Builder(context)
                    .applicationId(config.applicationId)
                    .server(config.server)
                    .enableLocalDataStore()
                    .build());
        } catch (Exception e) {
            // Parse being initialized twice
            Logger2.logWarnFullWithException(TAG, true, true, "Parse being initialized twice, should look into it", e);
        }

        // Stores the config with apply, so loadConfig can rebuild it on a later start.
        saveConfig(config, true);

        // Links the installation to the current user before the user refresh below.
        syncInstallationUser();

        // Does nothing when no user is logged in. The refreshed user or the error is only logged.
        refreshCurrentUser(new GetCallback<ParseUser>() {
            @Override
            public void done(ParseUser user, ParseException e) {
                if (e == null) {
                    Logger2.logDebugWithFlag(TAG, true, "Refreshed connected user : " + user.getObjectId() + " orga : " + (user.getParseObject("organisation") != null ? user.getParseObject("organisation").getObjectId() : "null"));
                } else {
                    Logger2.logWarnWithFlagAndException(TAG, true, "impossible to refresh connected user", e);
                }
            }
        });

        // The POI data refresh is queued only when the safety setting is on.
        if (PellefenController.settings.safetyEnabled) {
            WorkScheduler.getInstance().enqueuePoiDataRefresh();
        }

        this.sessionExpiredListener = sessionExpiredListener;

        initialized = true;

        // Released last, so waiters find initialized already true.
        initLatch.countDown();
    }

    public interface ResultListener {
        public void onResult(boolean success, Exception e);
    }

    /**
     * Carries both a result string and an exception. callPoiAction treats a non-null result with a
     * null exception as success.
     */
    public interface ErrorListener {
        public void onError(String result, Exception e);
    }

    /**
     * Asks the isUserLoggedIn cloud function about a username. A null result is reported as false,
     * with any error passed alongside.
     */
    public void checkUserLoggedIn(String username, final ResultListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("username", username);

        // call cloud code
        ParseCloud.callFunctionInBackground("isUserLoggedIn", params, new FunctionCallback<Boolean>() {
            public void done(Boolean result, ParseException e) {
                listener.onResult(result == null ? false : result, e);
            }
        });
    }

    /**
     * Logs in through Parse third-party auth with the given auth type string and the params map as
     * auth data. A cancelled or faulted task becomes a code -1 error, and a faulted task keeps its
     * original message.
     */
    public void logIn(HashMap<String, String> params, final LogInCallback callback) {
        ParseUser.logInWithInBackground("tcsazure", params).continueWith(new Continuation<ParseUser, Void>() {
            @Override
            public Void then(Task<ParseUser> task) throws Exception {
                if (task.isCancelled()) {
                    callback.done(null, new ParseException(-1, "Task canceled"));
                } else if (task.isFaulted()) {
                    callback.done(null, new ParseException(-1, task.getError().getMessage()));
                } else {
                    final ParseUser user = task.getResult();

                    callback.done(user, null);
                }

                return null;
            }
        });
    }

    /**
     * Same as logOut, with no activity to close.
     */
    public void logOutUser(LogOutCallback logOutCallback) {
        logOut(null, logOutCallback);
    }

    /**
     * With a connected user, logs out in the background; on success it finishes the activity and
     * those below it in its task if the activity is still running. With no user it reports success
     * at once. The callback may be null.
     */
    public void logOut(final Activity activity, final LogOutCallback logOutCallback) {
        if (isConnected()) {
            ParseUser.logOutInBackground(new LogOutCallback() {
                @Override
                public void done(ParseException e) {
                    Logger2.logDebug(TAG, "Logged out connected user ! error : " + e);

                    if (e == null) {
                        if (activity != null && !activity.isFinishing()) {
                            androidx.core.app.ActivityCompat.finishAffinity(activity);
                        }
                    }

                    if (logOutCallback != null) {
                        logOutCallback.done(e);
                    }
                }
            });
        } else {
            if (logOutCallback != null) {
                logOutCallback.done(null);
            }
        }
    }

    /**
     * Connected means a current Parse user exists and is authenticated. getConnectedUser and most
     * queries below depend on this test.
     */
    public boolean isConnected() {
        return (ParseUser.getCurrentUser() != null && ParseUser.getCurrentUser().isAuthenticated());
    }


    /**
     * Active also requires the disclaimer flag, which setConnectedUserFlag writes.
     */
    public boolean isConnectedUserActive() {
        return isConnected() && getConnectedUser().isDisclaimerAccepted();
    }

    public Boolean getInitialized() {
        return initialized;
    }

    /**
     * With no connected user the callback is never called.
     */
    public void refreshCurrentUser(GetCallback<ParseUser> callback) {
        if (isConnected()) {
            getConnectedUser().fetchInBackground(callback);
        }
    }

    /**
     * Fetches all POIConfig objects and replaces the configClassName pin with them through
     * findAndPin.
     */
    public void refreshPoiConfigs(FindCallback<POIConfig> callback) {
        findAndPin(ParseQuery.getQuery(POIConfig.class), configClassName, callback);
    }

    /**
     * Starts the two-step refresh: configs first, then visible POIs through ConfigRefreshCallback.
     * poiRefreshPending stays true until PoiRefreshCallback clears it, and on success saveCallback
     * receives null.
     */
    public void refreshPoiConfigsAndPois(SaveCallback saveCallback) {
        poiRefreshPending = true;

        refreshPoiConfigs(new ConfigRefreshCallback(this, saveCallback));
    }


    /**
     * Selects POIs that have no user, plus POIs whose user matches a user query. That query picks
     * users in the connected user's organisation or, when nobody is logged in, users with no
     * organisation. The connected user is fetched if needed so its organisation is available.
     */
    public void findVisiblePois(final FindCallback<PellefenPOI> callback) {
        final ParseQuery<PellefenPOI> poiOwnedByOrga = ParseQuery.getQuery(PellefenPOI.class);
        poiOwnedByOrga.whereDoesNotExist("user");

        final ParseQuery<User> poiByNoUser = ParseQuery.getQuery(User.class);
        poiByNoUser.whereDoesNotExist("organisation");

        if (isConnected()) {
            getConnectedUser().fetchIfNeededInBackground(new GetCallback<User>() {
                @Override
                public void done(User user, ParseException e) {
                    if (e != null) {
                        handleFindError(callback, e);
                        return;
                    }
                    ParseQuery<User> poiByOrga = ParseQuery.getQuery(User.class);
                    poiByOrga.whereEqualTo("organisation", user.getOrganisation());
                    List<ParseQuery<User>> userQueries = new ArrayList<ParseQuery<User>>();
                    userQueries.add(poiByOrga);
                    // An or over this single query matches the same users as poiByOrga alone.
                    ParseQuery<User> orUserQuery = ParseQuery.or(userQueries);

                    queryPois(poiOwnedByOrga, orUserQuery, callback);
                }
            });
        } else {
            queryPois(poiOwnedByOrga, poiByNoUser, callback);
        }
    }

    /**
     * Combines the user-less query and a POI-by-user query with OR. It keeps valid POIs, newest
     * date first, up to 1000, with the user included, and refreshes the poiClassName pin through
     * findAndPin. On success the caller gets the list and then the bus gets a DataEvent carrying
     * it; on failure the error event is posted before the caller is told.
     */
    public void queryPois(ParseQuery<PellefenPOI> queryByOrga, ParseQuery<User> queryByOrUser, final FindCallback<PellefenPOI> callback) {
        ParseQuery<PellefenPOI> poiByOrgaQuery = ParseQuery.getQuery(PellefenPOI.class);
        poiByOrgaQuery.whereMatchesQuery("user", queryByOrUser);

        List<ParseQuery<PellefenPOI>> poiQueries = new ArrayList<ParseQuery<PellefenPOI>>();
        poiQueries.add(queryByOrga);
        poiQueries.add(poiByOrgaQuery);

        ParseQuery<PellefenPOI> poiQuery = ParseQuery.or(poiQueries);
        poiQuery.include("user");
        poiQuery.whereEqualTo("isValid", true);
        poiQuery.orderByDescending("date");
        poiQuery.setLimit(1000);

        findAndPin(poiQuery, poiClassName, new FindCallback<PellefenPOI>() {
            @Override
            public void done(final List<PellefenPOI> objects, ParseException e) {
                if (e == null) {
                    if (callback != null) {
                        callback.done(objects, null);
                    }

                    publishPois(objects);
                } else {
                    publishError(e);
                    handleFindError(callback, e);
                }
            }
        });
    }

    // Runs the query, then replaces the objects pinned under the given name with the results
    public <T extends ParseObject> void findAndPin(ParseQuery<T> query, final String className, final FindCallback<T> callback) {
        // RefreshFindCallback holds the state for the chain. It unpins everything under className,
        // then RefreshDeleteCallback pins the new list, and RefreshSaveCallback finally calls the
        // callback.
        query.findInBackground(new RefreshFindCallback(this, className, callback, query));
    }

    /**
     * Marks the disclaimer as accepted for the connected user.
     */
    public void enableConnectedUser() {
        setConnectedUserFlag(true);
    }

    // Clears the cached installation through the SDK's private installation controller
    public void forceClearInstallation() {
        ParseInstallation installation = ParseInstallation.getCurrentInstallation();
        final Class<?> clazz = installation.getClass();
        clazz.getDeclaredMethods();

        try {

            // Calls the non-public controller getter, then its clearFromDisk and clearFromMemory
            // methods in that order. A failure at any step stops the remaining steps and is
            // logged.
            final Method method = clazz.getDeclaredMethod("getCurrentInstallationController");
            method.setAccessible(true);
            Object r = method.invoke(installation);
            Logger2.logDebugWithFlag(TAG, true, "ForceClearInstallation r : " + r);

            Method method2 = r.getClass().getDeclaredMethod("clearFromDisk");

            method2.setAccessible(true);
            String r2 = (String) method2.invoke(r);
            Logger2.logDebugWithFlag(TAG, true, "ForceClearInstallation r2 : " + r2);


            Method method3 = r.getClass().getDeclaredMethod("clearFromMemory");

            method3.setAccessible(true);
            String r3 = (String) method3.invoke(r);
            Logger2.logDebugWithFlag(TAG, true, "ForceClearInstallation r3 : " + r3);

        } catch (Exception e) {
            Logger2.logErrorWithFlag(TAG, true, "Cannot force clear installation, got reflexion error...");
            e.printStackTrace();
        }
    }

    /**
     * Saves the installation when it has unsaved changes or refers to a different user object than
     * the connected one. The comparison is by reference, so the same user held as a separate
     * instance also triggers a save. With no connected user the installation is saved without
     * changing its user field.
     */
    void syncInstallationUser() {
        ParseInstallation installation = ParseInstallation.getCurrentInstallation();
        User connectedUser = getConnectedUser();
        User installationUser = (User) installation.getParseUser("user");

        if (installation.isDirty() || connectedUser != installationUser) {
            if (connectedUser != null) {
                saveInstallationUser(connectedUser);
            } else {
                saveInstallation();
            }
        }
    }

    /**
     * Sends the push token and push type to the setDeviceToken cloud function; the outcome is only
     * logged.
     */
    public void setDeviceToken(String token, String pushType) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("deviceToken", token);
        params.put("pushType", pushType);

        // call cloud code
        ParseCloud.callFunctionInBackground("setDeviceToken", params, new FunctionCallback<ParseInstallation>() {
            public void done(ParseInstallation installation, ParseException e) {
                Logger2.logDebugWithFlag(TAG, true, "Saved device token fct with error : " + e);
            }
        });
    }

    /**
     * Finds the locally pinned status for the headcount, or creates one tied to the headcount and
     * the connected user. It applies only the non-null arguments, pins the status under
     * headcountStatusClassName and queues a saveEventually. The callback reports the local pin,
     * not the server save.
     */
    public void updateHeadcountStatus(final String headcountId, final HeadcountStatus.HeadcountStatusValue status, final Double batteryLevel, final ParseGeoPoint location, final Double accuracy, final SaveCallback callback) {
        new ParseQuery<HeadcountStatus>(HeadcountStatus.class).fromLocalDatastore().whereEqualTo("headcount", ParseObject.createWithoutData(Headcount.class, headcountId)).fromPin(headcountStatusClassName).getFirstInBackground(new GetCallback<HeadcountStatus>() {
            @Override
            public void done(HeadcountStatus headcountStatus, ParseException e) {
                // A lookup error, including no match, falls through to creation. Without a
                // connected user the new status gets no user and only a warning is logged.
                if (e != null || headcountStatus == null) {
                    headcountStatus = ParseObject.create(HeadcountStatus.class);
                    headcountStatus.setHeadcount(ParseObject.createWithoutData(Headcount.class, headcountId));

                    if (isConnected()) {
                        headcountStatus.setUser(getConnectedUser());
                    } else {
                        Logger2.logWarnFull(TAG, true, true, "Trying to createOrUpdate HeadcountStatus but have no connected user ! headcountId : " + headcountId + " status : "
                                + status + " location : " + location);
                    }
                }

                if (batteryLevel != null) {
                    headcountStatus.setBatteryLevel(batteryLevel);
                }

                if (location != null) {
                    headcountStatus.setLocation(location);
                }

                if (accuracy != null) {
                    headcountStatus.setAccuracy(accuracy);
                }

                if (status != null) {
                    headcountStatus.setStatus(status);
                }

                // The caller's callback follows the local pin. The server save below runs
                // separately, and its errors go only to handleParseError.
                headcountStatus.pinInBackground(headcountStatusClassName, callback);

                headcountStatus.saveEventually(new SaveCallback() {
                    @Override
                    public void done(ParseException e) {
                        if (e != null) {
                            handleParseError(e);
                        }
                    }
                });

                String message = "Updated HeadcountStatus for Headcount : " + headcountId + " status : " + status + " battery : " + batteryLevel;
                if (location != null)
                    message += " location : " + location.getLatitude() + " " + location.getLongitude() + " accuracy " + accuracy;

                Logger2.logDebugWithFlag(TAG, true, message);
            }
        });
    }

    /**
     * Sets the installation's user field and saves it in the background; errors go to
     * handleParseError.
     */
    void saveInstallationUser(final ParseUser user) {
        ParseInstallation.getCurrentInstallation().put("user", user);
        ParseInstallation.getCurrentInstallation().saveInBackground(new SaveCallback() {
            @Override
            public void done(ParseException e) {
                if (e == null) {
                    Logger2.logDebugWithFlag(TAG, true, "Saved installation : " + ParseInstallation.getCurrentInstallation().getObjectId() + " for user : " + user.getObjectId());
                } else {
                    handleParseError(e);
                }
            }
        });
    }

    /**
     * Saves the installation unchanged; the result is only logged.
     */
    void saveInstallation() {
        ParseInstallation.getCurrentInstallation().saveInBackground(new SaveCallback() {
            @Override
            public void done(ParseException e) {
                Logger2.logDebug(TAG, "Saved installation, objectId : " + ParseInstallation.getCurrentInstallation().getObjectId() + ", error : " + e);
            }
        });
    }

    /**
     * Creates a Notification with a random local id and pins it. It then creates and pins a
     * NotificationDelivery linking that notification to the connected user with the given date.
     * Nothing here saves to the server, and without a connected user the callback gets code 101.
     */
    public void recordNotification(final Notification.NotificationType type, final String body, final Date date, final JSONObject additionalObject, final SaveCallback callback) {
        final User user = getConnectedUser();

        if (user != null) {
            final Notification notification = ParseObject.create(Notification.class);
            notification.setDate(date);
            notification.setType(type);
            notification.setAdditionalObject(additionalObject);
            notification.setBody(body);

            final String id = UUID.randomUUID().toString();

            notification.setLocalObjectId(id);

            notification.pinInBackground(new SaveCallback() {
                @Override
                public void done(ParseException e) {
                    // The delivery is built even if pinning the notification failed, and that
                    // error is not passed on.
                    final NotificationDelivery notifDelivery = ParseObject.create(NotificationDelivery.class);
                    // findLocalNotificationDeliveries sorts on this localDate, and
                    // findNotificationDeliveries excludes records that have it through
                    // whereDoesNotExist.
                    notifDelivery.setLocalDate(date);
                    notifDelivery.setNotification(notification);
                    notifDelivery.setUser(user);
                    notifDelivery.pinInBackground(callback);
                }
            });
        } else {
            if (callback != null) {
                callback.done(new ParseException(101, "No connected user"));
            }
        }
    }

    /**
     * Returns null whenever isConnected is false.
     */
    public User getConnectedUser() {
        if (this.isConnected()) {
            return (User) ParseUser.getCurrentUser();
        } else {
            return null;
        }
    }

    /**
     * Queues the countryEvent cloud call through WorkScheduler instead of calling it directly.
     */
    public void sendCountryEvent(String countryCode, Date date) {
        final HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("countryCode", countryCode);
        params.put("date", date);

        WorkScheduler.getInstance().submitCloudFunctionSimple("countryEvent", params, false);
    }


    /**
     * The transition is sent as its enum ordinal, so reordering the GeofenceTransition constants
     * changes the values the server receives.
     */
    public void sendGeofenceEvent(String areaId, GeofenceArea.GeofenceTransition transition, long date) {
        final HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("geofenceAreaId", areaId);
        params.put("eventType", transition.ordinal());
        params.put("date", date);

        WorkScheduler.getInstance().submitCloudFunctionSimple("geofenceAreaEvent", params, false);
    }

    /**
     * Finds areas whose groups field holds any of the given groups. The callback gets the results
     * and the error in both cases, after logging and session handling when there is an error.
     */
    public void findGeofenceAreasForGroups(List<Group> groups, final FindCallback<GeofenceArea> callback) {
        ParseQuery<GeofenceArea> query = new ParseQuery<GeofenceArea>(GeofenceArea.class);
        query.whereContainedIn("groups", groups);

        query.findInBackground(new FindCallback<GeofenceArea>() {
            @Override
            public void done(List<GeofenceArea> results, ParseException e) {
                if (e == null) {
                    Logger2.logDebugWithFlag(TAG, true, "geofenceAreaForGroups : " + results.size() + " " + results);
                } else {
                    Logger2.logErrorWithFlag(TAG, true, "geofenceAreaForGroups error : " + e.getMessage());
                    e.printStackTrace();

                    handleParseError(e);
                }
                callback.done(results, e);
            }
        });
    }

    public void setAppContext(Context appContext) {
        // Keeps the application context rather than the one passed in, so the singleton does not
        // hold an Activity.
        this.appContext = appContext.getApplicationContext();
    }

    /**
     * Otto bus that accepts posts from any thread. It carries DataEvent objects for POI lists,
     * single POIs and errors.
     */
    public final Bus eventBus = new Bus(ThreadEnforcer.ANY);

    public Bus getEventBus() {
        return eventBus;
    }

    private void publishPois(List<PellefenPOI> pois) {
        eventBus.post(new DataEvent(pois));
    }

    private void publishError(ParseException e) {
        eventBus.post(new DataEvent(e));
    }


    /**
     * Maps a two-letter code to a three-letter one for fr, de, it and en. Any other language, or
     * no connected user, sends nothing. For example, de becomes deu and is queued to setAppLang
     * with the user's objectId.
     */
    public void updateUserLanguage(String lang) {
        ParseObject user = getConnectedUser();

        String langCode = null;

        if ("fr".equals(lang)) {
            langCode = "fra";
        } else if ("de".equals(lang)) {
            langCode = "deu";
        } else if ("it".equals(lang)) {
            langCode = "ita";
        } else if ("en".equals(lang)) {
            langCode = "eng";
        }

        if (user != null && langCode != null) {
            final HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("langCode", langCode);
            params.put("userId", user.getObjectId());

            WorkScheduler.getInstance().submitCloudFunctionSimple("setAppLang", params, true);
        }
    }

    /**
     * Stores the config as JSON, or removes it and clears initialized when config is null. async
     * chooses apply over the blocking commit.
     */
    public void saveConfig(ParseConfig config, boolean async) {
        SharedPreferences.Editor e = CommonUtils.getPreferences(appContext).edit();

        if (config != null) {
            String configStr = new Gson().toJson(config);
            e.putString("parseConfig", configStr);
        } else {
            initialized = false;
            e.remove("parseConfig");
        }

        if (async) {
            e.apply();
        } else {
            e.commit();
        }
    }

    /**
     * Returns null when no config has been saved, because Gson gives null for a null JSON string.
     */
    public ParseConfig loadConfig() {
        return new Gson().fromJson(CommonUtils.getPreferences(appContext).getString("parseConfig", null), ParseConfig.class);
    }

    /**
     * Acts only with a connected user. The change is saved with saveEventually, so it is sent
     * later if the device is offline.
     */
    public void setConnectedUserFlag(Boolean isDisclaimerAccepted) {
        User user = getConnectedUser();

        if (isConnected() && user != null) {
            user.setDisclaimerAccepted(isDisclaimerAccepted);
            user.saveEventually();
        }
    }

    /**
     * Pages the connected user's local deliveries, newest localDate first, with the notification
     * included. skip and limit are passed straight through, and without a connected user the
     * callback gets code 101.
     */
    public void findLocalNotificationDeliveries(int skip, int limit, FindCallback<NotificationDelivery> callback) {
        if (!isConnected()) {
            if (callback != null) {
                callback.done(null, new ParseException(101, "No connected user"));
            }
            return;
        }

        ParseQuery<NotificationDelivery> query = ParseQuery.getQuery(NotificationDelivery.class);
        query.fromLocalDatastore();

        query.whereEqualTo("user", getConnectedUser());
        query.orderByDescending("localDate");
        query.include("notification");

        query.setSkip(skip);
        query.setLimit(limit);

        query.findInBackground(callback);
    }

    /**
     * If a POI refresh is pending, it registers a one-shot subscriber that waits for the next
     * DataEvent on the bus, passes its data to the listener and unregisters itself. Otherwise it
     * calls the listener at once with null.
     */
    public void whenDataRefreshed(final CommonUtils.DataRefreshListener listener) {
        if (poiRefreshPending) {
            // Otto finds the @Subscribe method on this anonymous object. Unregistering inside the
            // handler makes it fire only once.
            final Object subscriber = new Object() {
                @Subscribe
                public void onDataRefreshEvent(DataEvent event) {
                    listener.onDataRefreshed(event.data);

                    getEventBus().unregister(this);
                }
            };

            eventBus.register(subscriber);
        } else {
            listener.onDataRefreshed(null);
        }
    }

    /**
     * Server-side counterpart of the local query. It returns the connected user's deliveries that
     * have no localDate, so those created by recordNotification are left out, newest createdAt
     * first.
     */
    public void findNotificationDeliveries(int skip, int limit, FindCallback<NotificationDelivery> callback) {
        if (!isConnected()) {
            if (callback != null) {
                callback.done(null, new ParseException(101, "No connected user"));
            }
            return;
        }

        ParseQuery<NotificationDelivery> query = ParseQuery.getQuery(NotificationDelivery.class);

        query.whereEqualTo("user", getConnectedUser());
        query.whereDoesNotExist("localDate");


        query.include("notification");

        query.orderByDescending("createdAt");

        query.setSkip(skip);
        query.setLimit(limit);

        query.findInBackground(callback);
    }

    public void findNotificationDeliveriesPage(int page, FindCallback<NotificationDelivery> callback) {
        findNotificationDeliveries(page, 30, callback);
    }

    /**
     * Chains getUserGroups into findGeofenceAreasForGroups. A group lookup error goes to
     * handleFindError instead.
     */
    public void findGeofenceAreasForUserGroups(final FindCallback<GeofenceArea> callback) {
        getUserGroups(new FindCallback<Group>() {
            @Override
            public void done(List<Group> groups, ParseException e) {
                if (e == null) {
                    findGeofenceAreasForGroups(groups, callback);
                } else {
                    handleFindError(callback, e);
                }
            }
        });
    }


    /**
     * Finds the server delivery for the notification and connected user, or creates a new one if
     * the lookup fails. It sets each non-null push date and saves with saveEventually, and the
     * listener's success flag comes only from that save. With no connected user nothing is saved,
     * yet the listener still gets success with no error.
     */
    public void updateNotificationDelivery(final String notifId, final Date pushDelivered, final Date pushOpened, final Date pushDismissed, final ResultListener callback) {
        if (isConnected()) {
            final Notification notifObj = ParseObject.createWithoutData(Notification.class, notifId);

            new ParseQuery<NotificationDelivery>(NotificationDelivery.class).whereEqualTo("notification", notifObj).whereEqualTo("user",
                    getConnectedUser()).getFirstInBackground(new GetCallback<NotificationDelivery>() {
                @Override
                public void done(NotificationDelivery notificationDelivery, ParseException e) {
                    if (e != null || notificationDelivery == null) {
                        Logger2.logWarnWithFlagAndException(TAG, true,
                                "Failed to get notification delivery, so creating it instead, for notifId : " + notifId + " user : " + getConnectedUser().getObjectId(), e);

                        notificationDelivery = new NotificationDelivery();
                        notificationDelivery.setNotification(notifObj);
                        notificationDelivery.setUser(getConnectedUser());
                    }

                    if (pushDelivered != null) {
                        notificationDelivery.setPushDelivered(pushDelivered);
                    }

                    if (pushOpened != null) {
                        notificationDelivery.setPushOpened(pushOpened);
                    }

                    if (pushDismissed != null) {
                        notificationDelivery.setPushDismissed(pushDismissed);
                    }

                    notificationDelivery.saveEventually(new SaveCallback() {
                        @Override
                        public void done(ParseException e) {
                            Logger2.logDebugWithFlag(TAG, true, "Saved notification delivery for notifId : " + notifId + " error : " + e);

                            if (e != null) {
                                handleParseError(e);
                            }

                            if (callback != null) {
                                callback.onResult(e == null, e);
                            }
                        }
                    });
                }
            });
        } else {
            Logger2.logErrorWithFlag(TAG, true, "Need to send notification delivery but has no connected user ! notifId : " + notifId);

            if (callback != null) {
                callback.onResult(true, null);
            }
        }
    }


    /**
     * Fetches the connected user if needed so its organisation is known, then finds that
     * organisation's areas. Results and error both reach the callback. Without a connected user
     * the callback gets code 101.
     */
    public void findGeofenceAreasForUser(final FindCallback<GeofenceArea> callback) {
        if (isConnected()) {
            final User user = getConnectedUser();

            user.fetchIfNeededInBackground(new GetCallback<ParseObject>() {
                @Override
                public void done(ParseObject object, ParseException e) {
                    if (e == null) {
                        ParseQuery<GeofenceArea> query = new ParseQuery<GeofenceArea>(GeofenceArea.class);

                        query.whereEqualTo("organisation", user.getOrganisation());

                        query.findInBackground(new FindCallback<GeofenceArea>() {
                            @Override
                            public void done(List<GeofenceArea> results, ParseException e) {
                                if (e == null) {
                                    Logger2.logDebugWithFlag(TAG, true, "geofenceAreaForUser : " + results.size());
                                } else {
                                    Logger2.logDebugWithFlag(TAG, true, "Failed to get geofenceAreaForUser : " + e.getMessage());
                                    e.printStackTrace();

                                    handleParseError(e);
                                }
                                callback.done(results, e);
                            }
                        });
                    } else {
                        handleFindError(callback, e);
                    }
                }
            });
        } else {
            callback.done(null, new ParseException(101, "No connected user"));
        }
    }

    /**
     * Submits the named cloud action for a POI through WorkScheduler. The ErrorListener is called
     * on success too, so both outcomes are handled inside onError.
     */
    public void callPoiAction(final String action, String poiId, Date date, final GetCallback<PellefenPOI> callback) {
        Logger2.logDebugWithFlag(TAG, true, "Calling PellefenPOI action function  " + action + " on POI : " + poiId);

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("objectId", poiId);
        params.put("date", date);

        WorkScheduler.getInstance().submitCloudFunction(action, params, true, poiClassName, false, new ParseController.ErrorListener() {
            @Override
            public void onError(String result, Exception exception) {
                if (result != null && exception == null) {
                    // A non-null result with no exception is used as the POI's objectId for
                    // getPoi. That lookup waits for any pending refresh, then the POI is posted on
                    // the bus before the callback runs.
                    getPoi(result, new GetCallback<PellefenPOI>() {
                        @Override
                        public void done(PellefenPOI object, ParseException e) {
                            if (e == null) {
                                getEventBus().post(new DataEvent(object));
                                if (callback != null) {
                                    callback.done(object, null);
                                }
                                Logger2.logDebugWithFlag(TAG, true, "Successfully called PellefenPOI action function  " + action + " on POI : " + object.getObjectId());
                            } else {
                                getEventBus().post(new DataEvent(e));
                                if (callback != null) {
                                    callback.done(null, new ParseException(e));
                                }
                            }
                        }
                    });
                } else {
                    // Any other outcome posts the exception and passes it to the callback wrapped
                    // in a ParseException.
                    getEventBus().post(new DataEvent(exception));
                    if (callback != null) {
                        callback.done(null, new ParseException(exception));
                    }
                }
            }
        });
    }


    public void findGeofenceAreas(final FindCallback<GeofenceArea> callback) {
        findGeofenceAreasForUser(callback);
    }

    /**
     * Reads locally stored areas from any pin. Results and error both go to the callback.
     */
    public void findLocalGeofenceAreas(final FindCallback<GeofenceArea> callback) {
        ParseQuery<GeofenceArea> query = new ParseQuery<GeofenceArea>(GeofenceArea.class);
        query.fromLocalDatastore();

        query.findInBackground(new FindCallback<GeofenceArea>() {
            @Override
            public void done(List<GeofenceArea> results, ParseException e) {
                if (e == null) {
                    Logger2.logDebugWithFlag(TAG, true, "Get geofenceArea : " + results.size());
                } else {
                    Logger2.logDebugWithFlag(TAG, true, "Failed to get geofenceArea from local : " + e.getMessage());
                    e.printStackTrace();

                    handleParseError(e);
                }
                callback.done(results, e);
            }
        });
    }

    /**
     * approvePoi and cancelPoi only choose the cloud function name passed to callPoiAction.
     */
    public void approvePoi(String poiId, Date localDate, final GetCallback<PellefenPOI> callback) {
        callPoiAction("approvePOI", poiId, localDate, callback);
    }

    public void cancelPoi(String poiId, Date localDate, final GetCallback<PellefenPOI> callback) {
        callPoiAction("cancelPOI", poiId, localDate, callback);
    }

    public void getPoi(String poiId, GetCallback<PellefenPOI> callback) {
        getPoiWithOptions(poiId, true, callback);
    }

    /**
     * Defers the lookup through whenDataRefreshed, so during a pending POI refresh the read
     * happens after the next DataEvent. PoiFetchTask then reads the POI, and PoiFetchCallback
     * attaches a config if one is missing.
     */
    public void getPoiWithOptions(final String poiId, final boolean forceLocal, final GetCallback<PellefenPOI> callback) {
        whenDataRefreshed(new PoiFetchTask(this, forceLocal, poiId, callback));
    }

    /**
     * Reads one POI from the "MonitoredPellefenPOI" pin and checks it against the locally stored
     * configs.
     */
    public void getMonitoredPoi(final String poiLocalId, final GetCallback<PellefenPOI> callback) {
        getFromPin(PellefenPOI.class, poiLocalId, "MonitoredPellefenPOI", new GetCallback<PellefenPOI>() {
            @Override
            public void done(final PellefenPOI object, ParseException e) {
                if (e == null) {
                    // All local configs are loaded to validate the POI against. The config query's
                    // error is what reaches the callback.
                    queryAll(POIConfig.class, true, new FindCallback<POIConfig>() {
                        @Override
                        public void done(List<POIConfig> objects, ParseException e) {
                            PellefenPOI.validatePoiConfig(object, objects);
                            callback.done(object, e);
                        }
                    });
                } else {
                    handleGetError(callback, e);
                }
            }
        });
    }

    public void findMonitoredPois(final FindCallback<PellefenPOI> callback) {
        // Applies the same validation to every POI in the monitored pin, up to 1000.
        findFromPin(PellefenPOI.class, "MonitoredPellefenPOI", new FindCallback<PellefenPOI>() {
            @Override
            public void done(final List<PellefenPOI> objects, ParseException e) {
                if (e == null) {
                    queryAll(POIConfig.class, true, new FindCallback<POIConfig>() {
                        @Override
                        public void done(List<POIConfig> configs, ParseException e) {
                            PellefenPOI.validatePoiConfigs(objects, configs);
                            callback.done(objects, e);
                        }
                    });
                } else {
                    handleFindError(callback, e);
                    callback.done(objects, e);
                }
            }
        });
    }

    public void findNotificationDeliveriesPaged(int page, FindCallback<NotificationDelivery> callback) {
        findLocalNotificationDeliveries(page, 30, callback);
    }

    /**
     * Proximity areas live in their own pin and are read back by id here or in full by
     * findProximityGeofenceAreas.
     */
    public void getProximityGeofenceArea(String areaId, GetCallback<GeofenceArea> callback) {
        getFromPin(GeofenceArea.class, areaId, "ProximityGeofenceAreas", callback);
    }

    public void findProximityGeofenceAreas(FindCallback<GeofenceArea> callback) {
        findFromPin(GeofenceArea.class, "ProximityGeofenceAreas", callback);
    }

    /**
     * After any pending refresh, loads the enabled configs and collects their types. It then
     * returns valid POIs from the poiClassName pin whose type is among those types, validated
     * against the configs. The refresh error passed to the listener is not used, and a config
     * query error reaches the callback with a null list.
     */
    public void findVisiblePoisWithConfig(final FindCallback<PellefenPOI> callback) {
        whenDataRefreshed(new CommonUtils.DataRefreshListener() {
            @Override
            public void onDataRefreshed(Exception error) {
                findEnabledPoiConfigs(new FindCallback<POIConfig>() {
                    @Override
                    public void done(final List<POIConfig> configs, ParseException e) {
                        if (e == null) {
                            final List<Integer> enabledConfigTypes = new ArrayList<Integer>();

                            // For example, enabled configs of types 2 and 5 give [2, 5], so only
                            // POIs of those two types are read. No enabled configs give an empty
                            // list, which matches no POIs.
                            for (POIConfig config : configs) {
                                enabledConfigTypes.add(config.getType());
                            }

                            ParseQuery.getQuery(PellefenPOI.class).fromLocalDatastore().whereContainedIn("type", enabledConfigTypes).whereEqualTo("isValid",
                                    true).fromPin(poiClassName).findInBackground(new FindCallback<PellefenPOI>() {
                                @Override
                                public void done(List<PellefenPOI> objects, ParseException e) {
                                    PellefenPOI.validatePoiConfigs(objects, configs);
                                    callback.done(objects, e);
                                }
                            });
                        } else {
                            callback.done(null, e);
                        }
                    }
                });
            }
        });
    }

    /**
     * getFromPin and findFromPin read only from the local datastore and only objects under the
     * named pin; findFromPin caps the result at 1000.
     */
    public <T extends ParseObject> void getFromPin(Class<T> clazz, String objectId, String pinName, GetCallback<T> callback) {
        new ParseQuery<T>(clazz).fromLocalDatastore().fromPin(pinName).getInBackground(objectId, callback);
    }

    public <T extends ParseObject> void findFromPin(Class<T> clazz, String pinName, FindCallback<T> callback) {
        new ParseQuery<T>(clazz).fromLocalDatastore().fromPin(pinName).setLimit(1000).findInBackground(callback);
    }

    public <T extends ParseObject> void pinAll(List<T> objects, String pinName, SaveCallback callback) {
        ParseObject.pinAllInBackground(pinName, objects, callback);
    }

    /**
     * Removes only the listed objects from the pin, unlike the name-only unpin used by findAndPin.
     */
    public <T extends ParseObject> void unpinAll(List<T> objects, String pinName, DeleteCallback callback) {
        ParseObject.unpinAllInBackground(pinName, objects, callback);
    }
}
