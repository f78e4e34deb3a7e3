/*
 * Confirmation screen: onRemove deletes the registered journey through FavoriteManager, reports it
 * with a toast and closes itself.
 */
package com.bratatix.sdk.ui.favorite;

import android.app.Activity;

import com.bratatix.sdk.R;
import com.bratatix.sdk.utils.helpers.DisplayNotifications;
import com.bratatix.sdk.utils.services.FavoriteManager;

public class DeleteRegisteredJourneyActivity extends Activity {

    FavoriteManager favoriteManager;

    DisplayNotifications displayNotifications;

    void onRemove(){
        favoriteManager.removeRegisteredJourney();
        // The toast text is read from string resources through the application context before the
        // screen is closed.
        displayNotifications.usingToast(getApplicationContext().getString(R.string.com_bratatix_sdk_unregister_journey_notification));
        finish();
    }

}
