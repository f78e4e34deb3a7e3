/*
 * Concrete SwissPassActivity that connects the AndroidAnnotations runtime to the base screen.
 * onCreate obtains the SwissPassService and then sets the layout. Every setContentView fires
 * onViewChangedNotifier_, whose callback onViewChanged binds the view fields, attaches the click
 * listeners and finally calls afterViews. The two view-update methods are overridden to post the
 * base logic to the UI thread, so the visibility changes run on the main thread whichever thread
 * delivers a service notification. The nested IntentBuilder_ starts this activity from a Context
 * or from either kind of Fragment, with or without a result.
 */
package com.bratatix.sdk.swisspass;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.bratatix.sdk.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public final class SwissPassActivity_
    extends SwissPassActivity
    implements HasViews, OnViewChangedListener
{


    /**
     * Notifier owned by this instance. It holds the listener registered in init_ and is fired from
     * each setContentView.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Per-activity store keyed by class; getBean and putBean read and write it.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();

    private void init_(Bundle savedInstanceState) {
        // The static call registers with whichever notifier is installed at that moment, and
        // onCreate has just installed onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Obtains the service before super.onCreate and before any view binding, so afterViews
        // finds it set.
        swissPassService = SwissPassService_.getInstance_(this);
    }

    /**
     * Each intent overload returns a builder that targets SwissPassActivity_ from the given
     * launcher.
     */
    public static SwissPassActivity_.IntentBuilder_ intent(Context context) {
        return new SwissPassActivity_.IntentBuilder_(context);
    }

    public static SwissPassActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new SwissPassActivity_.IntentBuilder_(fragment);
    }

    public static SwissPassActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new SwissPassActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this instance's notifier only around init_ and super.onCreate and then restores
        // the previous one, so registrations made in that window land on onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Comes last, after the service exists; the override below fires the notifier, which binds
        // the views and runs afterViews.
        setContentView(R.layout.swisspass_activity);
    }

    /**
     * Every overload notifies after the layout is in place, so onViewChanged and afterViews run
     * again on each call.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    void updateLoginLogoutView() {
        // Posts the base method to the UI thread with zero delay; the empty string is the task id.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                // The qualified super call reaches SwissPassActivity's version from inside the
                // Runnable.
                SwissPassActivity_.super.updateLoginLogoutView();
            }
        }, 0L);
    }

    @Override
    void updateSwissPassMobileView() {
        // Same posting as updateLoginLogoutView, for the SwissPass Mobile groups.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SwissPassActivity_.super.updateSwissPassMobileView();
            }
        }, 0L);
    }

    /**
     * Lets the notifier look up views through HasViews by delegating to findViewById.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * Returns null when nothing is stored for the class. The cast is unchecked, so a mismatched
     * value only fails where it is used.
     */
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    /**
     * A second put for the same class replaces the earlier bean.
     */
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Binds the four groups that updateLoginLogoutView and updateSwissPassMobileView switch
        // between.
        notLoggedInVisibleGroup = hasViews.internalFindViewById(R.id.not_logged_in_visible);
        loggedInVisibleGroup = hasViews.internalFindViewById(R.id.logged_in_visible);
        swissPassMobileDeactivatedVisibleGroup = hasViews.internalFindViewById(R.id.swisspass_mobile_deactivated_visible);
        swissPassMobileActivatedVisibleGroup = hasViews.internalFindViewById(R.id.swisspass_mobile_activated_visible);
        View view_login = hasViews.internalFindViewById(R.id.login);
        View view_register = hasViews.internalFindViewById(R.id.register);
        View view_logout = hasViews.internalFindViewById(R.id.logout);
        View view_accountManagement = hasViews.internalFindViewById(R.id.account_management);
        View view_loginDataManagement = hasViews.internalFindViewById(R.id.login_data_management);
        View view_swissPassInfo = hasViews.internalFindViewById(R.id.swisspass_info);
        View view_AboInfo = hasViews.internalFindViewById(R.id.abo_info);
        View view_linkCard = hasViews.internalFindViewById(R.id.link_card);
        View view_activateSwissPassMobile = hasViews.internalFindViewById(R.id.activate_swisspass_mobile);
        View view_swissPassMobileShow = hasViews.internalFindViewById(R.id.show_swisspass_mobile);
        View view_swissPassMobileCardShow = hasViews.internalFindViewById(R.id.show_swisspass_mobile_card);
        View view_deactivateSwissPassMobile = hasViews.internalFindViewById(R.id.deactivate_swisspass_mobile);
        View view_contact = hasViews.internalFindViewById(R.id.contact);
        // A missing id yields null, and that button then gets no listener.
        if (view_login!= null) {
            view_login.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    SwissPassActivity_.this.onLogin();
                }
            });
        }
        if (view_register!= null) {
            view_register.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    SwissPassActivity_.this.onRegister();
                }
            });
        }
        if (view_logout!= null) {
            view_logout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    SwissPassActivity_.this.onLogout();
                }
            });
        }
        if (view_accountManagement!= null) {
            view_accountManagement.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    SwissPassActivity_.this.onAccountManagement();
                }
            });
        }
        if (view_loginDataManagement!= null) {
            view_loginDataManagement.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    SwissPassActivity_.this.onLoginDataManagement();
                }
            });
        }
        if (view_swissPassInfo!= null) {
            view_swissPassInfo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    SwissPassActivity_.this.onSwissPassInfo();
                }
            });
        }
        if (view_AboInfo!= null) {
            view_AboInfo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    SwissPassActivity_.this.onAboInfo();
                }
            });
        }
        if (view_linkCard!= null) {
            view_linkCard.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    SwissPassActivity_.this.onLinkCard();
                }
            });
        }
        if (view_activateSwissPassMobile!= null) {
            view_activateSwissPassMobile.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    SwissPassActivity_.this.onActivateSwissPassMobile();
                }
            });
        }
        if (view_swissPassMobileShow!= null) {
            view_swissPassMobileShow.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Here view is the clicked view passed to onClick, not an outer variable.
                    SwissPassActivity_.this.onSwissPassMobileShow(view);
                }
            });
        }
        if (view_swissPassMobileCardShow!= null) {
            view_swissPassMobileCardShow.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    SwissPassActivity_.this.onSwissPassMobileShowCard(view);
                }
            });
        }
        if (view_deactivateSwissPassMobile!= null) {
            view_deactivateSwissPassMobile.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    SwissPassActivity_.this.onDeactivateSwissPassMobile();
                }
            });
        }
        if (view_contact!= null) {
            view_contact.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    SwissPassActivity_.this.onContact();
                }
            });
        }
        // Runs last so afterViews sees every field bound and every listener attached.
        afterViews();
    }

    /**
     * Builds the launch Intent for SwissPassActivity_ and keeps the fragment that made it, if any,
     * so startForResult can send the result back to that caller.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<SwissPassActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, SwissPassActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's activity as the context; the fragment itself is kept for
            // startForResult.
            super(fragment.getActivity(), SwissPassActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), SwissPassActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Order of preference: support Fragment, then platform Fragment, then an Activity
            // context; only these paths deliver a result to the caller.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A Context that is not an Activity cannot receive a result, so the
                        // activity is started plainly and requestCode goes unused.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returns a new PostActivityStarter on the same context whichever branch ran.
            return new PostActivityStarter(context);
        }

    }

}
