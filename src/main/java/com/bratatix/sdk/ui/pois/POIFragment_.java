/*
 * Injects the POI screen's managers into POIFragment in onCreate and keeps the inflated root so
 * views can be found. In onViewCreated it binds fifteen view fields, wires the info and direction
 * buttons and calls afterView. setImage and getPlaceFromLocation move onto background tasks, with
 * failures sent to the default uncaught-exception handler, while setImageUI is posted to the main
 * thread so a loaded bitmap reaches the views from there. builder() instantiates this subclass, so
 * fragments built through it get this wiring.
 */
package com.bratatix.sdk.ui.pois;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratatix.sdk.R;
import com.bratatix.sdk.utils.helpers.DisplayNotifications_;
import com.bratatix.sdk.utils.services.APIManager_;
import com.bratatix.sdk.utils.services.POIManager_;
import com.bratatix.sdk.utils.services.SearchManager_;
import com.bratatix.sdk.utils.storage.StorageManager_;
import com.google.android.gms.maps.MapView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that injects the POI screen's beans, binds its views and clicks, loads the image on a
 * background thread and shows it on the UI thread. Build it through builder().
 */
public final class POIFragment_
    extends POIFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Root from onCreateView; outside the view lifetime it is null, and every lookup then returns
     * null.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this fragment's notifier lets init_ register the fragment with it; the old
        // notifier returns once super.onCreate has run.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // The managers are assigned before super.onCreate, so the base class finds them set from
        // its own onCreate onward.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        displayNotifications = DisplayNotifications_.getInstance_(getActivity());
        storageManager = StorageManager_.getInstance_(getActivity());
        searchManager = SearchManager_.getInstance_(getActivity());
        poiManager = POIManager_.getInstance_(getActivity());
        api = APIManager_.getInstance_(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // When the base class supplies no view, poi_fragment is inflated without attaching it, and
        // the fragment manager attaches it.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.poi_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // All fifteen view fields are cleared with the root, so a fragment that outlives its view
        // does not keep the old view tree, MapView included.
        super.onDestroyView();
        contentView_ = null;
        frameLayout = null;
        poiCard = null;
        poiCompetitions = null;
        poiImage = null;
        mapView = null;
        infoButton = null;
        poiAddress = null;
        poiPhone = null;
        poiMail = null;
        addressIcon = null;
        phoneIcon = null;
        mailIcon = null;
        competitionsList = null;
        separation = null;
        buttonDirection = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The notify call must come after the view exists; it is the only path into onViewChanged
        // and therefore into afterView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static POIFragment_.FragmentBuilder_ builder() {
        return new POIFragment_.FragmentBuilder_();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        // Unchecked cast: the caller's target type decides T, and a mismatch appears as a
        // ClassCastException where the result is cast.
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup gives null when the layout lacks that id; only the two buttons are
        // null-checked before use here.
        frameLayout = ((FrameLayout) hasViews.internalFindViewById(R.id.poi_frame_layout));
        poiCard = ((RelativeLayout) hasViews.internalFindViewById(R.id.poi_card));
        poiCompetitions = ((RelativeLayout) hasViews.internalFindViewById(R.id.poi_competitions));
        poiImage = ((ImageView) hasViews.internalFindViewById(R.id.poi_image));
        mapView = ((MapView) hasViews.internalFindViewById(R.id.poi_map));
        infoButton = ((Button) hasViews.internalFindViewById(R.id.poi_info_btn));
        poiAddress = ((TextView) hasViews.internalFindViewById(R.id.poi_address));
        poiPhone = ((TextView) hasViews.internalFindViewById(R.id.poi_phone));
        poiMail = ((TextView) hasViews.internalFindViewById(R.id.poi_mail));
        addressIcon = ((TextView) hasViews.internalFindViewById(R.id.poi_address_icon));
        phoneIcon = ((TextView) hasViews.internalFindViewById(R.id.poi_phone_icon));
        mailIcon = ((TextView) hasViews.internalFindViewById(R.id.poi_mail_icon));
        competitionsList = ((RecyclerView) hasViews.internalFindViewById(R.id.poi_competitions_list));
        separation = hasViews.internalFindViewById(R.id.poi_separation);
        buttonDirection = ((Button) hasViews.internalFindViewById(R.id.poi_direction_btn));
        if (infoButton != null) {
            infoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The clicks go straight to the base methods and run on the main thread.
                    POIFragment_.this.infoClicked();
                }
            });
        }
        if (buttonDirection != null) {
            buttonDirection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    POIFragment_.this.startSearchToCurrentPoi();
                }
            });
        }
        // afterView runs on every onViewCreated, after all views are bound and both listeners are
        // set.
        afterView();
    }

    @Override
    public void setImage() {
        // The base setImage runs as a background task and the caller returns at once; views must
        // not be touched from that thread, and setImageUI below is the route back to the main
        // thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    POIFragment_.super.setImage();
                } catch (final Throwable e) {
                    // Errors go to the default uncaught-exception handler instead of vanishing on
                    // the worker thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void setImageUI(final Bitmap bmp) {
        // The runnable captures bmp and hands it unchanged to the base method on the main thread,
        // after anything already queued there.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                POIFragment_.super.setImageUI(bmp);
            }
        }, 0L);
    }

    @Override
    void getPlaceFromLocation(final android.location.Location location) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    POIFragment_.super.getPlaceFromLocation(location);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * This builder adds no setters of its own: args holds whatever the base builder's methods put
     * there, and build() attaches it to a new POIFragment_.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<POIFragment_.FragmentBuilder_, POIFragment>
    {

        @Override
        public POIFragment build() {
            POIFragment_ fragment_ = new POIFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
