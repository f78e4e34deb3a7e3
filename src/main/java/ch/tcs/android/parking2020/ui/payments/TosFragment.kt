/*
 * Shows the terms-of-service screen, where the user must tick a checkbox before the accept button
 * is enabled. Accepting calls setReminderEnabled(true) on the app state and opens the payment
 * means list; denying navigates up. The checkbox label is an HTML string with a link to the ToS
 * URL from RemoteConfigUrls. The injected fields are lateinit, so injectParkingFragmentComponent
 * must run before onActivityCreated reads them, or reading them throws.
 */
package ch.tcs.android.parking2020.ui.payments

import app.parking.analytics.AnalyticsNames
import app.parking.map.TosModule
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import parking.fragment.BaseParkingFragment
import app.ui.binding5.FragmentTosBinding
import app.di9.ParkingComponent
import javax.inject.Inject
import app.parking3.RemoteConfigUrls
import app.navigation.ParkingNavigator
import app.resources7.ColorResources
import app.resources7.StringResources2
import app.parking.map2.ParkingAppState

class TosFragment : BaseParkingFragment<FragmentTosBinding>() {

    @Inject
    lateinit var navigator: ParkingNavigator
    @Inject
    lateinit var userPreferenceManager: ParkingAppState
    @Inject
    lateinit var firebaseConfigUrlsProvider: RemoteConfigUrls

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentTosBinding {
        return { inflater, parent, attachToParent -> FragmentTosBinding.inflate(inflater, parent, attachToParent) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // If the binding is null, nothing is set up, and the buttons have no listeners.
        binding?.let { binding ->
            binding.checkButton.isChecked = false
            binding.acceptButton.isEnabled = false

            binding.checkButton.setOnCheckedChangeListener { _, isChecked -> binding.acceptButton.isEnabled = isChecked }

            binding.acceptButton.setOnClickListener {
                // Accepting stores the terms as accepted (KEY_USER_TOS_ACCEPTED, which the check-in
                // reads) and then continues to the payment means list.
                userPreferenceManager.setReminderEnabled(true)
                navigator.openPaymentMeansList()
            }
            binding.denyButton.setOnClickListener {
                navigator.navigateUp()
            }

            val tosUrl = firebaseConfigUrlsProvider.getTosUrl()

            // The template's placeholder receives an anchor whose href is the remote-config URL,
            // and the HTML is then parsed in legacy mode.
            val text = String.format(getString(StringResources2.ParkingTOSUserAgreement), "<a href=\"$tosUrl\">ExampleCo AGB</a>")
            binding.checkButton.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
            // Without LinkMovementMethod the link is drawn but does not respond to taps.
            binding.checkButton.movementMethod = LinkMovementMethod.getInstance()
            binding.checkButton.setLinkTextColor(resources.getColor(ColorResources.color_blue))

        }
    }

    override fun getScreenName(): String {
        return AnalyticsNames.tosScreenName()
    }


    override fun injectParkingFragmentComponent(activityComponent: ParkingComponent) {
        // The fields above are filled through the component's tosInjector with a new TosModule.
        activityComponent.tosInjector(TosModule()).inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
