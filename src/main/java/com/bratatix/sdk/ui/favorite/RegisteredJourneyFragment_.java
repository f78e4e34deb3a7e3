/*
 * Subclass of RegisteredJourneyFragment that connects it to AndroidAnnotations. In onCreate it
 * installs its own OnViewChangedNotifier, registers itself as a listener and fetches the storage,
 * search and favorite manager singletons. onCreateView inflates registered_journey_fragment when
 * the superclass returns no view, and onViewCreated fires the notifier so that onViewChanged looks
 * up the child views and attaches the click handler. onDestroyView clears those view fields again.
 * The overrides of updateUI, setSimpleNotification and setImportantNotifications run the
 * superclass bodies as tasks posted to the UI thread, whichever thread calls them.
 */
package com.bratatix.sdk.ui.favorite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratatix.sdk.R;
import com.bratatix.sdk.utils.services.FavoriteManager_;
import com.bratatix.sdk.utils.services.SearchManager_;
import com.bratatix.sdk.utils.storage.StorageManager_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.FragmentBuilder;

public final class RegisteredJourneyFragment_
    extends RegisteredJourneyFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Root view returned by onCreateView. internalFindViewById searches inside it and returns null
     * while it is unset, which is before onCreateView and after onDestroyView.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Per-instance map keyed by class, written by putBean and read by getBean; nothing in this
     * class puts anything into it itself.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier slot is swapped only for the duration of init_ and super.onCreate.
        // This makes the registerOnViewChangedListener call inside init_ land on this fragment's
        // own notifier, and restoring the previous notifier afterwards keeps the swap local to
        // this call.
        OnViewChangedNotifier previousNotifer = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifer);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null view from the superclass wins; the layout resource is used only when the
        // superclass returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.registered_journey_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the view references after super.onDestroyView lets the old view hierarchy be
        // collected while the fragment instance itself may live on. onViewChanged assigns them
        // again on the next onViewCreated.
        contentView_ = null;
        registeredJourneyLayout = null;
        departureTime = null;
        arrivalTime = null;
        vehicleIconLayout = null;
        simpleNotificationLayout = null;
        simpleNotificationText = null;
        importantNotificationsLayout = null;
        importantNotificationView = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every lookup goes through internalFindViewById, so an id missing from the layout yields
        // a null field rather than an exception.
        registeredJourneyLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.registered_journey_layout);
        departureTime = (TextView) hasViews.internalFindViewById(R.id.departure_time);
        arrivalTime = (TextView) hasViews.internalFindViewById(R.id.arrival_time);
        vehicleIconLayout = (LinearLayout) hasViews.internalFindViewById(R.id.vehicle_icon_layout);
        simpleNotificationLayout = (ConstraintLayout) hasViews.internalFindViewById(R.id.simple_notification_layout);
        simpleNotificationText = (TextView) hasViews.internalFindViewById(R.id.simple_notification);
        importantNotificationsLayout = (LinearLayout) hasViews.internalFindViewById(R.id.important_notifications_layout);
        importantNotificationView = (TextView) hasViews.internalFindViewById(R.id.important_notifications);
        // The local copy is null-checked, so a layout without registered_journey_layout simply
        // gets no click listener.
        RelativeLayout registeredJourneyLayout = this.registeredJourneyLayout;
        if (registeredJourneyLayout!= null) {
            registeredJourneyLayout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onRegisteredJourneyClick();
                }

            }
            );
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after super.onViewCreated, when contentView_ is already set, so the lookups in
        // onViewChanged can find the views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        storageManager = StorageManager_.getInstance_(getActivity());
        searchManager = SearchManager_.getInstance_(getActivity());
        favoriteManager = FavoriteManager_.getInstance_(getActivity());
    }

    @Override
    void updateUI() {
        // The task is posted with delay 0 under an empty id, so the superclass updateUI body runs
        // on the main thread even when it is called from a background thread.
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {

            public void run() {
                RegisteredJourneyFragment_ .super.updateUI();
            }
        }, 0);
    }


    @Override
    void setSimpleNotification() {
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {

            public void run() {
                RegisteredJourneyFragment_ .super.setSimpleNotification ();
            }
        }, 0);
    }


    @Override
    void setImportantNotifications() {
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {

            public void run() {
                RegisteredJourneyFragment_ .super.setImportantNotifications ();
            }
        }, 0);
    }

    /**
     * Builder returned by builder(). build creates this subclass rather than the plain fragment,
     * so the onCreate and onViewChanged wiring above is in place, and it attaches any arguments
     * collected on the builder.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, RegisteredJourneyFragment>
    {


        @Override
        public RegisteredJourneyFragment build() {
            RegisteredJourneyFragment_ fragment_ = new RegisteredJourneyFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
