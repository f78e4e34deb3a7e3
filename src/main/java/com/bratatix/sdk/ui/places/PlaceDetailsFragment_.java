/*
 * Subclass that the fragment is created as through builder(), supplying what the base class's
 * annotations ask for. onCreate injects the manager beans; onCreateView inflates the layout; after
 * onViewCreated every annotated view is looked up, the direction button is wired to
 * startSearchToCurrentPlace, and afterView runs. onDestroyView clears the view fields again.
 * Overrides of @Background methods rerun the base method on BackgroundExecutor and @UiThread ones
 * on UiThreadExecutor, so their callers return at once.
 */
package com.bratatix.sdk.ui.places;

import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratatix.sdk.R;
import com.bratatix.sdk.utils.helpers.DisplayNotifications_;
import com.bratatix.sdk.utils.services.APIManager_;
import com.bratatix.sdk.utils.services.POIManager_;
import com.bratatix.sdk.utils.services.SearchManager_;
import com.bratatix.sdk.utils.storage.StorageManager_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;

public final class PlaceDetailsFragment_ extends PlaceDetailsFragment implements HasViews, OnViewChangedListener {


    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's own notifier current while registering it as listener, then
        // restores the previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.searchManager = SearchManager_.getInstance_(getActivity());
        this.storageManager = StorageManager_.getInstance_(getActivity());
        this.poiManager = POIManager_.getInstance_(getActivity());
        this.api = APIManager_.getInstance_(getActivity());
        this.displayNotifications = DisplayNotifications_.getInstance_(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies no view here, so the layout is inflated with attachToRoot false
        // and added to the container by the fragment manager.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.place_details_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Clearing the fields lets updateUI's address check and the mapView checks in onDestroy
        // and onLowMemory see that the view is gone.
        super.onDestroyView();
        contentView_ = null;
        frameLayout = null;
        poiCard = null;
        address = null;
        mail = null;
        phone = null;
        image = null;
        mapView = null;
        addressIcon = null;
        phoneIcon = null;
        mailIcon = null;
        infoButton = null;
        buttonDirection = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup goes through internalFindViewById, which returns null while contentView_ is
        // null.
        frameLayout = hasViews.internalFindViewById(R.id.frameLayout);
        poiCard = hasViews.internalFindViewById(R.id.place_card);
        address = hasViews.internalFindViewById(R.id.place_address);
        mail = hasViews.internalFindViewById(R.id.place_mail);
        phone = hasViews.internalFindViewById(R.id.place_phone);
        image = hasViews.internalFindViewById(R.id.place_image);
        mapView = hasViews.internalFindViewById(R.id.mapView);
        addressIcon = hasViews.internalFindViewById(R.id.place_address_icon);
        phoneIcon = hasViews.internalFindViewById(R.id.place_phone_icon);
        mailIcon = hasViews.internalFindViewById(R.id.place_mail_icon);
        infoButton = hasViews.internalFindViewById(R.id.info_button);
        buttonDirection = hasViews.internalFindViewById(R.id.button_direction);
        View view_button_direction = buttonDirection;
        if (view_button_direction != null) {
            view_button_direction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PlaceDetailsFragment_.this.startSearchToCurrentPlace();
                }
            });
        }
        // afterView runs only after every view field is set and the click listener attached.
        afterView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the view lookups in onViewChanged now that the inflated view exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    void createSearch() {
        // Errors thrown in the background task go to the default uncaught-exception handler
        // instead of being swallowed.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    PlaceDetailsFragment_.super.createSearch();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    @Override
    void getPlaceFromLocation(final Location location) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    PlaceDetailsFragment_.super.getPlaceFromLocation(location);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Looks only inside this fragment's inflated view and returns null when there is none.
        return (T) (contentView_ == null ? null : contentView_.findViewById(id));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void setImage() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    PlaceDetailsFragment_.super.setImage();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void setImageSize() {
        // Runs the base method on the UI thread with zero delay, since it reads the window and the
        // card size.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                PlaceDetailsFragment_.super.setImageSize();
            }
        }, 0);
    }

    @Override
    public void setImageUI(final Bitmap bmp) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                PlaceDetailsFragment_.super.setImageUI(bmp);
            }
        }, 0);
    }

    @Override
    public void updateUI() {
        // Lets setPlace and afterView call updateUI from any thread while the view updates happen
        // on the UI thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                PlaceDetailsFragment_.super.updateUI();
            }
        }, 0);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, PlaceDetailsFragment> {

        @Override
        public PlaceDetailsFragment build() {
            // Always builds this subclass, so the injection and view binding above take effect,
            // and passes on the arguments collected by the builder.
            PlaceDetailsFragment_ fragment_ = new PlaceDetailsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
