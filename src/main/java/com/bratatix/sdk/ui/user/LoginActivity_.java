/*
 * Wires LoginActivity at runtime: onCreate fetches the authentication, notification, network and
 * storage services, then setContentView loads login_activity and, through this activity's own
 * notifier, calls onViewChanged to bind the two input fields, attach the login and register click
 * handlers, and call afterViews. loginClicked is moved onto a background executor and
 * dismissActivity back onto the main thread. IntentBuilder_ starts this activity from a context, a
 * framework fragment or a support fragment, choosing the matching startActivityForResult.
 */
package com.bratatix.sdk.ui.user;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.bratatix.sdk.R;
import com.bratatix.sdk.utils.helpers.DisplayNotifications_;
import com.bratatix.sdk.utils.helpers.NetworkHelpers_;
import com.bratatix.sdk.utils.services.AuthenticationService_;
import com.bratatix.sdk.utils.storage.StorageManager_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public final class LoginActivity_
    extends LoginActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this activity; each setContentView overload fires it, so views are rebound
     * whenever the content is replaced.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    /**
     * Registers this as listener on whichever notifier is current, which onCreate arranges to be
     * onViewChangedNotifier_.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        auth = AuthenticationService_.getInstance_(this);
        displayNotifications = DisplayNotifications_.getInstance_(this);
        networkHelpers = NetworkHelpers_.getInstance_(this);
        storage = StorageManager_.getInstance_(this);
    }

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: services are set before super.onCreate, the global notifier is restored
        // afterward, and setContentView comes last, so onViewChanged runs with services in place
        // and the layout is set when afterViews looks up the toolbar.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.login_activity);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both lookups use findViewById on the activity, so they are null only if the layout lacks
        // these ids.
        emailView = hasViews.internalFindViewById(R.id.login_input_email);
        passwordView = hasViews.internalFindViewById(R.id.login_input_password);
        View view_login_btn_login = hasViews.internalFindViewById(R.id.login_btn_login);
        View view_login_link_register = hasViews.internalFindViewById(R.id.login_link_register);
        if (view_login_btn_login!= null) {
            view_login_btn_login.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    LoginActivity_.this.loginClicked();
                }

            }
            );
        }
        if (view_login_link_register!= null) {
            view_login_link_register.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    LoginActivity_.this.registerClicked();
                }

            }
            );
        }
        afterViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static IntentBuilder_ intent(android.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Posted to the main thread because loginClicked, which calls it, runs on a background thread
     * here.
     */
    @Override
    void dismissActivity() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                LoginActivity_.super.dismissActivity();
            }

        }
        , 0);
    }

    public<T >T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    /**
     * Unlike the fragment's version there is no null guard: findViewById searches the activity's
     * window, which setContentView has filled before the notifier fires.
     */
    @Override
    public<T extends View >T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    /**
     * Login runs on a BackgroundExecutor thread so auth.login does not block the main thread; any
     * Throwable reaches the default uncaught exception handler.
     */
    @Override
    void loginClicked() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    LoginActivity_.super.loginClicked();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public<T >void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<LoginActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, LoginActivity_.class);
        }

        /**
         * Chooses how to start: a support fragment, then a framework fragment, then an Activity
         * context get the result back; any other context starts the activity plainly and
         * requestCode is dropped, since only an Activity can receive a result.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment's activity serves as the context, so the fragment must be attached when
            // the builder is created.
            super(fragment.getActivity(), LoginActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), LoginActivity_.class);
            fragmentSupport_ = fragment;
        }

    }

}
