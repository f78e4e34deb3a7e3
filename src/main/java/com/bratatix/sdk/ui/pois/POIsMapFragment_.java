/*
 * Adds AndroidAnnotations wiring to POIsMapFragment. In onCreate it fills api and poiManager from
 * their getInstance_ factories and registers itself on this fragment's own view-change notifier.
 * onViewCreated then fires that notifier, and onViewChanged binds mapView before running
 * afterViews. Four of its overrides move the superclass bodies off the caller's thread: markers,
 * camera moves and map updates run on the main thread, while getPlaceFromLocation runs on a
 * background executor. onDestroyView drops the root view and mapView, so lookups return null until
 * a new view exists.
 */
package com.bratatix.sdk.ui.pois;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.MapView;
import com.bratatix.sdk.R;
import com.bratatix.sdk.models.pois.POI;
import com.bratatix.sdk.utils.services.APIManager_;
import com.bratatix.sdk.utils.services.POIManager_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;

public final class POIsMapFragment_
    extends POIsMapFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this fragment; onCreate makes it the current notifier so that the registration in
     * init_ lands here and not on another component.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Keyed by class: putBean replaces any earlier bean of the same class, and getBean returns
     * null for a class that was never put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView_;

    public static POIsMapFragment_.FragmentBuilder_ builder() {
        return new POIsMapFragment_.FragmentBuilder_();
    }

    /**
     * Needs onViewChangedNotifier_ to be current, as onCreate arranges; otherwise the listener is
     * added to whichever notifier is current at that moment.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        api = APIManager_.getInstance_(getActivity());
        poiManager = POIManager_.getInstance_(getActivity());
    }

    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the previous notifier keeps components created later from registering on this
        // fragment.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Used only when the superclass supplies no view; it is inflated unattached because
            // the fragment manager adds it to container itself.
            contentView_ = inflater.inflate(R.layout.pois_map_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Releases the destroyed MapView so that no use before the next onViewChanged touches it.
        mapView = null;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no root, so every lookup yields null
        // instead of throwing.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Reached through the notifier from onViewCreated, so mapView is set before afterViews
        // uses it.
        mapView = ((MapView) hasViews.internalFindViewById(R.id.mapView));
        afterViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    void addPOIsToMap(final List<POI> pois) {
        // Hands the superclass body to the main thread with no delay; the caller does not wait, so
        // markers can appear after this returns.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                POIsMapFragment_.super.addPOIsToMap(pois);
            }

        }
        , 0);
    }

    @Override
    void getPlaceFromLocation(final Location location) {
        // Runs the superclass lookup on a BackgroundExecutor thread without blocking the caller;
        // any Throwable goes to the default uncaught exception handler instead of vanishing in the
        // pool.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    POIsMapFragment_.super.getPlaceFromLocation(location);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    void moveCamera() {
        // Same main-thread hand-off as addPOIsToMap.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                POIsMapFragment_.super.moveCamera();
            }

        }
        , 0);
    }

    @Override
    void updateMap() {
        // Same main-thread hand-off as addPOIsToMap.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                POIsMapFragment_.super.updateMap();
            }

        }
        , 0);
    }

    /**
     * build returns this wired subclass, typed as POIsMapFragment, carrying the arguments
     * collected by the builder.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<POIsMapFragment_.FragmentBuilder_, POIsMapFragment>
    {


        @Override
        public POIsMapFragment build() {
            POIsMapFragment_ fragment_ = new POIsMapFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
