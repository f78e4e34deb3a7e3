/*
 * Subclass of RequestOndemandTripActivity that supplies its collaborators, binds its views, runs
 * onRequest off the main thread and offers a builder for starting it. onCreate swaps in this
 * instance's notifier while init_ registers the activity and fills apiManager and
 * displayNotifications, then restores the previous notifier before inflating the layout. Every
 * setContentView variant fires the notifier, which calls onViewChanged to attach the request
 * button handler and then afterViews. IntentBuilder_ starts the activity from a plain context, a
 * framework fragment or an androidx fragment.
 */
package com.bratatix.sdk.ui.ondemand;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.bratatix.sdk.R;
import com.bratatix.sdk.utils.helpers.DisplayNotifications_;
import com.bratatix.sdk.utils.services.APIManager_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.PostActivityStarter;

public final class RequestOndemandTripActivity_ extends RequestOndemandTripActivity implements HasViews, OnViewChangedListener {

    /**
     * Owned by this instance: init_ registers the activity on it, and each setContentView variant
     * fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * One bean per class: putBean replaces any earlier bean for that class, and getBean returns
     * null for a class never put, through an unchecked cast.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        apiManager = APIManager_.getInstance_(this);
        displayNotifications = DisplayNotifications_.getInstance_(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener attaches to whichever notifier is current, so swapping
        // first ties this activity to onViewChangedNotifier_; restoring afterwards hands the
        // previous notifier back to whoever set it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating after super.onCreate means the view wiring and afterViews run only once the
        // parent's onCreate has finished.
        setContentView(R.layout.request_ondemand_trip_dialog);
    }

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

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // If the layout has no request_btn, no click handler is set, but afterViews still runs.
        View view_requestBtn = hasViews.internalFindViewById(R.id.request_btn);
        if (view_requestBtn != null) {
            view_requestBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onRequest();
                }
            });
        }
        afterViews();
    }

    public <T> T getBean(Class<T> clazz) {
        return (T)(beans_ .get(clazz));
    }

    public <T> void putBean(Class<T> clazz, T bean) {
        beans_ .put(clazz, bean);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    void onRequest() {
        // The parent's onRequest runs on a background thread, not the UI thread; any Throwable is
        // passed to the default uncaught exception handler rather than being dropped with the
        // worker's task.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    RequestOndemandTripActivity_.super.onRequest();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class IntentBuilder_
        extends org.androidannotations.api.builder.ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, RequestOndemandTripActivity_.class);
        }

        /**
         * Starts from the androidx fragment first (without lastOptions), then the framework
         * fragment, then an Activity context through ActivityCompat; a non-Activity context falls
         * back to startActivity, which ignores requestCode, so no result is delivered.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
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

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity becomes the builder's context, and the fragment is kept so
            // startForResult routes the result back to it.
            super(fragment.getActivity(), RequestOndemandTripActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), RequestOndemandTripActivity_.class);
            fragmentSupport_ = fragment;
        }

    }

}
