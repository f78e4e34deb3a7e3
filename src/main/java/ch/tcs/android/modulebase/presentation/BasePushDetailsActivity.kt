/*
 * Shows a push notification's title from the launching intent in the binding's text view and turns
 * on the action bar's up arrow.
 */
package ch.tcs.android.modulebase.presentation

import android.os.Bundle
import android.view.LayoutInflater
import app.ui.binding3.PushNotificationDetailsBinding
import app.traffic.keys.TrafficKeys

class BasePushDetailsActivity : BackNavigationActivity<PushNotificationDetailsBinding>() {

    override fun getBindingInflater(): (LayoutInflater) -> PushNotificationDetailsBinding =
        PushNotificationDetailsBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.extras?.also {
            // Values that aren't Strings are ignored, leaving the layout's own text in place.
            it.get(TrafficKeys.notificationTitleKey)?.also { title ->
                if (title is String) binding?.text?.text = title
            }
        }

        supportActionBar?.also {
            it.setDisplayHomeAsUpEnabled(true)
        }
    }
}
