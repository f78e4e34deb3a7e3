/*
 * Extends BookingSettingsActivity so that it gets its services and its view before the base class
 * uses them, through the AndroidAnnotations view-notifier API. onCreate makes this activity's own
 * notifier the current one, and then init_ registers the activity and fills storageManager and
 * bookingService. The base onCreate runs next, and the previous notifier is restored.
 * setContentView then fires onViewChanged, which binds the travel card RecyclerView and calls
 * afterViews. IntentBuilder_ starts the activity from a Context, a platform Fragment or a support
 * Fragment.
 */
package com.bratatix.sdk.booking;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bratatix.sdk.R;
import com.bratatix.sdk.utils.storage.StorageManager_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.PostActivityStarter;

public final class BookingSettingsActivity_ extends BookingSettingsActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    /**
     * Must run while onViewChangedNotifier_ is the current notifier, so that registering this
     * listener attaches it to this activity's own notifier.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        storageManager = StorageManager_.getInstance_(this);
        bookingService = BookingService_.getInstance_(this);
    }

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current before, and it is put back after
        // super.onCreate, so listeners created later are not registered on this activity.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the services are set, and the setContentView override then calls
        // onViewChanged, so afterViews sees both the services and the bound view.
        setContentView(R.layout.booking_settings_activity);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null when the layout has no view with this id, and the field then
        // stays null for afterViews.
        trainTravelCardRecyclerView = (RecyclerView)hasViews.internalFindViewById(R.id.travelcard_recycler_view);
        afterViews();
    }

    @Override
    public void setContentView(int i) {
        super.setContentView(i);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment fragmentSupport) {
        return new IntentBuilder_(fragmentSupport);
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
     * Returns null for a class that was never passed to putBean; the cast is unchecked.
     */
    public <T> T getBean(Class<T> beanClass) {
        return (T)beans_.get(beanClass);
    }

    @Override
    public <T extends View> T internalFindViewById(int i) {
        return findViewById(i);
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public static class IntentBuilder_ extends org.androidannotations.api.builder.ActivityIntentBuilder<IntentBuilder_> {

        private androidx.fragment.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, com.bratatix.sdk.booking.BookingSettingsActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), com.bratatix.sdk.booking.BookingSettingsActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragmentSupport) {
            super(fragmentSupport.getActivity(), com.bratatix.sdk.booking.BookingSettingsActivity_.class);
            fragmentSupport_ = fragmentSupport;
        }

        /**
         * Picks the first target present: the support fragment, then the platform fragment, then
         * an Activity context. Any other Context gets a plain startActivity, which drops the
         * request code. The support-fragment call does not pass lastOptions.
         */
        @Override
        public PostActivityStarter startForResult(int i) {
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, i);
            } else if (fragment_ != null) {
                fragment_.startActivityForResult(intent, i, lastOptions);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity)context, intent, i, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }
    }

}
