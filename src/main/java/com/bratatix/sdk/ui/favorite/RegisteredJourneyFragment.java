/*
 * Shows the one registered journey kept by StorageManager: departure and arrival times, restyled
 * vehicle icons and its monitoring notifications. Tapping it opens journey details. The fragment
 * observes FavoriteManager only between onResume and onPause. onResume reloads the journey and
 * either draws it or hides the layout. update acts on three string arguments: one refreshes only
 * the notifications, one reloads and redraws, and one hides and clears. The notification setters
 * log their own exceptions instead of throwing.
 */
package com.bratatix.sdk.ui.favorite;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.bratatix.sdk.R;
import com.bratatix.sdk.models.notification.MonitoredJourneyNotification;
import com.bratatix.sdk.models.search.search_results.journey_set.Journey;
import com.bratatix.sdk.ui.searches.JourneyDetailsActivity_;
import com.bratatix.sdk.utils.Constants;
import com.bratatix.sdk.utils.helpers.DateHelpers;
import com.bratatix.sdk.utils.helpers.Layout;
import com.bratatix.sdk.utils.services.FavoriteManager;
import com.bratatix.sdk.utils.services.SearchManager;
import com.bratatix.sdk.utils.storage.StorageManager;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class RegisteredJourneyFragment extends Fragment implements Observer{

    FavoriteManager favoriteManager;
    StorageManager storageManager;

    SearchManager searchManager;

    TextView departureTime;
    TextView arrivalTime;
    LinearLayout vehicleIconLayout;


    TextView importantNotificationView;

    ConstraintLayout simpleNotificationLayout;

    TextView simpleNotificationText;

    RelativeLayout registeredJourneyLayout;

    LinearLayout importantNotificationsLayout;


    private Journey journey = null;

    /**
     * journey is null when nothing is registered, so the tap does nothing. Otherwise the selection
     * goes to SearchManager before the details activity starts.
     */
    void onRegisteredJourneyClick() {
        if(this.journey!=null) {
            searchManager.setSelectedJourney(this.journey);
            startActivity(new Intent(getContext(), JourneyDetailsActivity_.class));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Observing starts on resume and stops in onPause, so notifications arrive only while the
        // fragment is in the foreground.
        favoriteManager.addObserver(this);
        if(storageManager.getRegisteredJourney() != null) {
            this.journey = storageManager.getRegisteredJourney();
            // A rendering failure is printed rather than allowed to crash onResume.
            try {
                updateUI();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else{
            registeredJourneyLayout.setVisibility(View.GONE);
            this.journey = null;
        }

    }

    @Override
    public void onPause() {
        favoriteManager.deleteObserver(this);
        super.onPause();
    }


    /**
     * The journey's notification list is read directly. For example, with 3 notifications, get(2)
     * is shown, and the message lines for it are joined with newlines. A null or empty list clears
     * the text. A null journey leaves the view unchanged.
     */
    void setImportantNotifications() {
        try{
            if(this.journey!=null) {
                List<MonitoredJourneyNotification> importantNotifications = this.journey.getMonitoringNotifications();
                if (importantNotifications != null && importantNotifications.size() > 0) {
                    // Only the latest notification is shown
                    MonitoredJourneyNotification displayedNotification = importantNotifications.get(importantNotifications.size()-1);
                    List<String> displayedStrings = FavoriteManager.buildNotificationMessage(displayedNotification, getContext());
                    importantNotificationView.setText(TextUtils.join("\n", displayedStrings));
                } else {
                    importantNotificationView.setText("");
                }
            }
        }
        catch (Exception e) {
            // getMessage can be null, so a fixed fallback text is logged instead.
            Log.w("SET_NOTIFICATION", e.getMessage() != null ? e.getMessage() : "Failed to set notification");
        }
    }

    /**
     * The box is shown only for a non-null, non-empty simple message; otherwise it is hidden if
     * the layout is bound. A null journey leaves it untouched.
     */
    void setSimpleNotification() {
            try{
                if(this.journey!=null) {
                    MonitoredJourneyNotification simpleNotification = this.journey.getSimpleNotification();
                    if (simpleNotification != null && simpleNotification.getSimpleMessage() != null && !simpleNotification.getSimpleMessage().equals("")) {
                        simpleNotificationLayout.setVisibility(View.VISIBLE);
                        simpleNotificationText.setText(simpleNotification.getSimpleMessage());

                    } else if (simpleNotificationLayout != null) {
                        simpleNotificationLayout.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                Log.w("SET_NOTIFICATION", e.getMessage() != null ? e.getMessage(): "Failed to set notification");
            }
    }

    @Override
    public void update(Observable o, Object arg) {

        // A null argument is ignored. Each of the three checks is independent, and any other
        // argument does nothing.
        if(arg == null) {
            return;
        }
        if(arg.equals("REGISTERED_JOURNEY_NOTIFIED")) {
            try{
                // Only the journey and both notification views are refreshed here; times and icons
                // are not redrawn.
                this.journey = storageManager.getRegisteredJourney();
                setImportantNotifications();
                setSimpleNotification();
            } catch (Exception e) {
                Log.w("SET NOTIFICATION",e.getMessage());
            }

        }
        if(arg.equals("JOURNEY_REGISTERED")) {
            try {
                this.journey  = storageManager.getRegisteredJourney();
                updateUI();
            } catch (Exception e) {
                Log.w("JOURNEY REGISTERED",e.getMessage());
            }
        }
        if(arg.equals("REGISTERED_JOURNEY_DELETED")) {
            try {
                registeredJourneyLayout.setVisibility(View.GONE);
                // Clearing journey makes later taps and updateUI calls do nothing until a journey
                // is registered again.
                this.journey = null;
            } catch (Exception e) {
                Log.w("JOURNEY REGISTERED",e.getMessage());
            }
        }
    }




    void updateUI() {
        // updateUI returns quietly if the views are not bound yet or no journey is registered.
        if(registeredJourneyLayout!=null && journey!=null) {
            registeredJourneyLayout.setVisibility(View.VISIBLE);
            departureTime.setText(DateHelpers.formatTime(journey.getDepartureTime()));
            arrivalTime.setText(DateHelpers.formatTime(journey.getArrivalTime()));
            // This fills vehicleIconLayout with child views, each expected to contain an icon and
            // a badge; the loop then restyles every child.
            Layout.setVehiclesViewFromJourney(vehicleIconLayout, journey, getContext(), Constants.DEFAULT_DIRECTION);
            for (int i = 0; i < vehicleIconLayout.getChildCount(); i++) {
                View v = vehicleIconLayout.getChildAt(i);
                View icon = v.findViewById(R.id.icon);
                icon.setBackgroundColor(getResources().getColor(R.color.com_bratatix_sdk_colorSecondary));
                // The icon may not be a TextView. A failed cast is swallowed, so that icon keeps
                // only the secondary background color.
                try {
                    ((TextView) icon).setTextColor(Color.WHITE);
                    ((TextView) icon).setTextSize(15);
                } catch (Exception e) {}
                TextView badge = v.findViewById(R.id.badge);
                badge.setVisibility(View.GONE);

            }
            // Both notification areas are redrawn after the times and icons, so a full refresh
            // also brings the notifications up to date.
            setSimpleNotification();
            setImportantNotifications();
        }
    }

}
