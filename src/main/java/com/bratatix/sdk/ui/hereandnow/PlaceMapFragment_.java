/*
 * Extends PlaceMapFragment with its wiring: onCreate injects the API and nearby-transport
 * managers, onCreateView inflates the map layout, and onViewCreated binds the map, spinner, six
 * transport-mode rows with their icons and labels, and the location icon before calling
 * afterViews. Each mode row and the location icon forward clicks to a handler on the base class.
 * loadNearbyTransport runs on a background executor, while map, camera, marker and spinner changes
 * are posted to the main thread, so the background load can pass its results to
 * addNearByTransportsToMap and the spinner methods. View fields are cleared in onDestroyView.
 */
package com.bratatix.sdk.ui.hereandnow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.bratatix.sdk.R;
import com.bratatix.sdk.models.hereandnow.NearByTransport;
import com.bratatix.sdk.utils.services.APIManager_;
import com.bratatix.sdk.utils.services.NearByTransportManager_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;

public final class PlaceMapFragment_ extends PlaceMapFragment implements HasViews, OnViewChangedListener {

    /**
     * Root view searched by internalFindViewById; null before onCreateView and after
     * onDestroyView.
     */
    private View contentView_;

    /**
     * Notifier owned by this fragment, installed during init_ and fired from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Per-instance objects keyed by class; getBean returns null for a key never put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null when the id is missing from the layout, so each listener below is
        // attached only after a null check.
        mapView = (MapView) hasViews.internalFindViewById(R.id.mapView);
        loadingSpinner = hasViews.internalFindViewById(R.id.map_loading_spinner);
        publicTransportText = ((TextView) hasViews.internalFindViewById(R.id.public_transport_text));
        carSharingText = ((TextView) hasViews.internalFindViewById(R.id.car_sharing_text));
        carRentalText = ((TextView) hasViews.internalFindViewById(R.id.car_rental_text));
        bikeSharingText = ((TextView) hasViews.internalFindViewById(R.id.bike_sharing_text));
        eScooterText = ((TextView) hasViews.internalFindViewById(R.id.e_scooter_text));
        cargoBikeText = ((TextView) hasViews.internalFindViewById(R.id.cargo_bike_text));
        publicTransportIcon = ((ImageView) hasViews.internalFindViewById(R.id.public_transport_icon));
        carSharingIcon = ((ImageView) hasViews.internalFindViewById(R.id.car_sharing_icon));
        carRentalIcon = ((ImageView) hasViews.internalFindViewById(R.id.car_rental_icon));
        bikeSharingIcon = ((ImageView) hasViews.internalFindViewById(R.id.bike_sharing_icon));
        eScooterIcon = ((ImageView) hasViews.internalFindViewById(R.id.e_scooter_icon));
        cargoBikeIcon = ((ImageView) hasViews.internalFindViewById(R.id.cargo_bike_icon));
        carRentalView = hasViews.internalFindViewById(R.id.car_rental);
        carSharingView = hasViews.internalFindViewById(R.id.car_sharing);
        publicTransportView = hasViews.internalFindViewById(R.id.public_transport);
        bikeSharingView = hasViews.internalFindViewById(R.id.bike_sharing);
        eScooterView = hasViews.internalFindViewById(R.id.e_scooter);
        cargoBikeView = hasViews.internalFindViewById(R.id.cargo_bike);
        // The location icon is needed only for its click listener, so it stays a local and needs
        // no clearing in onDestroyView.
        View locationIcon = hasViews.internalFindViewById(R.id.location_icon);
        if (publicTransportView != null) {
            publicTransportView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PlaceMapFragment_.this.onPublicTransportClick();
                }

            }
            );
        }
        if (carSharingView != null) {
            carSharingView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PlaceMapFragment_.this.onCarSharingClick();
                }

            }
            );
        }
        if (bikeSharingView != null) {
            bikeSharingView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PlaceMapFragment_.this.onBikeSharingClick();
                }

            }
            );
        }
        if (carRentalView != null) {
            carRentalView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PlaceMapFragment_.this.onCarRentalClick();
                }

            }
            );
        }
        if (eScooterView != null) {
            eScooterView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PlaceMapFragment_.this.onEScooterClick();
                }

            }
            );
        }
        if (cargoBikeView != null) {
            cargoBikeView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PlaceMapFragment_.this.onCargoBikeClick();
                }

            }
            );
        }
        if (locationIcon != null) {
            locationIcon.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PlaceMapFragment_.this.onLocationIconClicked();
                }

            }
            );
        }
        // Runs once every field above is bound, and again each time the view is recreated.
        afterViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current so init_ registers the listener with it; the
        // previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Injection comes before super.onCreate so the managers exist when the base class's
        // onCreate code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Both managers come from getInstance_ factories using the hosting activity, which is attached
     * by the time onCreate runs.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        api = APIManager_.getInstance_(getActivity());
        nearByTransportManager = NearByTransportManager_.getInstance_(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout resource is inflated only when the base class returns no view; attachToRoot
        // is false because the fragment manager adds the view itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.place_map_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Drops every view reference so the destroyed hierarchy is not kept alive while the
        // fragment itself survives.
        super.onDestroyView();
        contentView_ = null;
        mapView = null;
        loadingSpinner = null;
        publicTransportText = null;
        carSharingText = null;
        carRentalText = null;
        bikeSharingText = null;
        eScooterText = null;
        cargoBikeText = null;
        publicTransportIcon = null;
        carSharingIcon = null;
        carRentalIcon = null;
        bikeSharingIcon = null;
        eScooterIcon = null;
        cargoBikeIcon = null;
        carRentalView = null;
        carSharingView = null;
        publicTransportView = null;
        bikeSharingView = null;
        eScooterView = null;
        cargoBikeView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged, which binds the view fields, attaches the click listeners and then
        // calls afterViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    public <T> T getBean(Class<T> key) {
        // Unchecked cast that holds as long as values only enter through putBean.
        return (T) beans_.get(key);
    }

    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    void addNearByTransportsToMap(final List<NearByTransport> nearByTransports) {
        // Posts the base call to the main thread with no delay and returns without waiting, so the
        // background load can hand over its results; the list is read only when the task runs.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PlaceMapFragment_.super.addNearByTransportsToMap(nearByTransports);
            }

        }, 0);
    }

    @Override
    void showLoadingSpinner() {
        // Same main-thread hand-off; the spinner shows only after work already queued on the main
        // looper.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PlaceMapFragment_.super.showLoadingSpinner();
            }

        }, 0);
    }

    @Override
    void hideLoadingSpinner() {
        // Same main-thread hand-off as showLoadingSpinner.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PlaceMapFragment_.super.hideLoadingSpinner();
            }

        }, 0);
    }

    @Override
    void loadNearbyTransport(final double lat, final double lon, final double radius) {
        // Runs the base load on a background executor thread and returns at once; any Throwable
        // goes to the default uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    PlaceMapFragment_.super.loadNearbyTransport(lat, lon, radius);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    void updateMap() {
        // Posted to the main thread because map changes have to run there.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PlaceMapFragment_.super.updateMap();
            }

        }, 0);
    }

    @Override
    public void moveCamera() {
        // Both moveCamera overloads post the base call to the main thread and return before the
        // camera moves.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PlaceMapFragment_.super.moveCamera();
            }

        }, 0);
    }

    @Override
    public void moveCamera(final LatLng latlng) {
        // latlng is captured and passed on when the posted task runs.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PlaceMapFragment_.super.moveCamera(latlng);
            }

        }, 0);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // No view exists before onCreateView or after onDestroyView, so lookups return null then.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    /**
     * Builds a PlaceMapFragment_ so the wiring above applies, while callers see only the base
     * type.
     */
    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, PlaceMapFragment> {

        @Override
        public PlaceMapFragment build() {
            PlaceMapFragment_ fragment_ = new PlaceMapFragment_();
            // Passes on the Bundle the builder has collected.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
