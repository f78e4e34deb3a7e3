/*
 * Confirms registration of a journey for monitoring. The journey, the push flag, the managers and
 * registerText are supplied from outside. afterViews swaps in the alternate text when push
 * notifications are disabled. onRegister registers the journey with FavoriteManager, shows a toast
 * and closes.
 */
package com.bratatix.sdk.ui.favorite;

import android.app.Activity;
import android.widget.TextView;

import com.bratatix.sdk.R;
import com.bratatix.sdk.models.search.search_results.journey_set.Journey;
import com.bratatix.sdk.utils.helpers.DisplayNotifications;
import com.bratatix.sdk.utils.services.FavoriteManager;
import com.bratatix.sdk.utils.storage.StorageManager;

public class RegisterJourneyActivity extends Activity {

    StorageManager storageManager;
    FavoriteManager favoriteManager;
    DisplayNotifications displayNotifications;

    Journey journey;
    boolean pushNotificationEnabled;

    TextView registerText;

    void afterViews() {
        // With push disabled, the layout's default text is replaced before the user sees it.
        if(!pushNotificationEnabled) {
            registerText.setText(R.string.com_bratatix_sdk_register_journey_text_no_push_notification);
        }
    }
    void onRegister() {
        favoriteManager.registerJourney(journey);

        displayNotifications.usingToast(getApplicationContext().getString(R.string.com_bratatix_sdk_register_journey_notification));
        this.finish();
    }



}
