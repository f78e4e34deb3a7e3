/*
 * Subclass of HereNowPlaceDetailsActivity that fills the base fields from intent extras and
 * creates its DirectionService_. It then sets herenow_place_details_activity as its content and
 * locates the embedded details fragment through its view-changed listener. handleAppLink is moved
 * onto a background executor and setUI onto the UI thread, so the stop lookup runs off the main
 * thread while the toolbar and fragment are updated on it. IntentBuilder_ offers typed setters for
 * the four extras that injectExtras_ reads back.
 */
package com.bratatix.sdk.ui.hereandnow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.bratatix.sdk.R;
import com.bratatix.sdk.models.hereandnow.INearbyTransportDetails;
import com.bratatix.sdk.models.hereandnow.NearByTransport;
import com.bratatix.sdk.models.places.Place;
import com.bratatix.sdk.models.search.search_results.TransportType;
import com.bratatix.sdk.utils.services.DirectionService_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public final class HereNowPlaceDetailsActivity_
    extends HereNowPlaceDetailsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra keys: injectExtras_ reads them and the IntentBuilder_ setters write them, so both
     * sides must go through these constants.
     */
    public static final String PLACE_EXTRA = "PLACE";
    public static final String CATEGORY_EXTRA = "PLACE_CATEGORY";
    public static final String TRANSPORT_TYPE_EXTRA = "TRANSPORT_TYPE";
    public static final String INFO_EXTRA = "INFO";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in around init_ and super.onCreate so that init_ registers this
        // activity on its own notifier; the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifer = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifer);
        // The content is set only after super.onCreate. This works because the setUI call made
        // inside the superclass onCreate is posted to the UI thread by the override below. It
        // therefore runs after this line has attached the layout and onViewChanged has found
        // placeDetailsFragment.
        setContentView(R.layout.herenow_place_details_activity);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies after attaching, so onViewChanged runs again whenever the
        // content is replaced.
        onViewChangedNotifier_.notifyViewChanged(this);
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

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(android.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The fragment is looked up by id after each content change; the field becomes null if the
        // layout holds no fragment with that id.
        placeDetailsFragment = ((HereNowPlaceDetailsFragment) findSupportFragmentById(R.id.herenow_place_details_fragment));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are injected before super.onCreate, so place, category, transport type and info
        // are already set when the base onCreate decides what to do.
        injectExtras_();
        // A new DirectionService_ is created for each activity with this activity as its context.
        directionService = new DirectionService_(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Extras are read again for a replacement intent.
        super.setIntent(newIntent);
        injectExtras_();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // Each field is overwritten only when its key is present, so a key missing from the
            // extras leaves the earlier value in place.
            if (extras_.containsKey(PLACE_EXTRA)) {
                place = (Place)extras_.getSerializable(PLACE_EXTRA);
            }
            if (extras_.containsKey(CATEGORY_EXTRA)) {
                category = (NearByTransport.Category)extras_.getSerializable(CATEGORY_EXTRA);
            }
            if (extras_.containsKey(TRANSPORT_TYPE_EXTRA)) {
                transportType = (TransportType)extras_.getSerializable(TRANSPORT_TYPE_EXTRA);
            }
            if (extras_.containsKey(INFO_EXTRA)) {
                info = (INearbyTransportDetails)extras_.getSerializable(INFO_EXTRA);
            }
        }
    }

    private Fragment findSupportFragmentById(int supportId) {
        return getSupportFragmentManager().findFragmentById(supportId);
    }

    @Override
    void handleAppLink(final Intent intent) {
        // The superclass body, including the direction-service lookup, runs on a background thread
        // with an empty id and serial and no delay. Its closing setUI call is moved back to the UI
        // thread by the override below.
        org.androidannotations.api.BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    HereNowPlaceDetailsActivity_.super.handleAppLink(intent);
                } catch (Throwable e) {
                    // Any Throwable that escapes the superclass body is handed to the default
                    // uncaught-exception handler, as it would be on an ordinary thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void setUI() {
        // The superclass setUI touches views, so it is always posted to the UI thread's queue with
        // no delay, even when the call is already on that thread.
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {

            public void run() {
                HereNowPlaceDetailsActivity_ .super.setUI();
            }
        }, 0);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, HereNowPlaceDetailsActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), HereNowPlaceDetailsActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), HereNowPlaceDetailsActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Same launch order as the other builders: support fragment, then platform fragment, then
         * Activity context, then plain startActivity for any other Context.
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
                        final Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * The typed setters store values under the extra keys above, and injectExtras_ reads them
         * back with getSerializable.
         */
        public IntentBuilder_ place(Place place) {
            return super.extra(PLACE_EXTRA, place);
        }

        public IntentBuilder_ category(NearByTransport.Category Category) {
            return super.extra(CATEGORY_EXTRA, Category);
        }

        public IntentBuilder_ transportType(TransportType transportType) {
            return super.extra(TRANSPORT_TYPE_EXTRA, transportType);
        }

        public IntentBuilder_ info(INearbyTransportDetails info) {
            return super.extra(INFO_EXTRA, info);
        }

    }

}
