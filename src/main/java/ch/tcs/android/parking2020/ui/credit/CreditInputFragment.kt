/*
 * Shows a screen where the user enters or scans a code and asks the view model to activate it. The
 * field starts with the navigation argument and is later overwritten by each code the view model
 * emits after resolving a scanned QR payload. A loading flag from the view model swaps the content
 * for a progress bar and disables the button.
 */
package ch.tcs.android.parking2020.ui.credit

import app.parking.analytics.AnalyticsNames
import app.parking.map.CreditModule
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.di9.ParkingComponent
import app.credit.CreditInputFragmentArgs
import app.credit.CreditInputViewModel
import app.ui.binding5.CreditInputBinding
import app.util3.setVisibleIf
import parking.fragment.BaseParkingFragment
import javax.inject.Inject
import app.qrscan.QrScanContract
import app.qrscan.QrScanResult

class CreditInputFragment : BaseParkingFragment<CreditInputBinding>() {

    private val viewModel by viewModels<CreditInputViewModel> { viewModelFactory }

    override fun injectParkingFragmentComponent(activityComponent: ParkingComponent) {
        activityComponent.creditInjector(CreditModule()).injectCreditInput(this)
    }

    private val args: CreditInputFragmentArgs by navArgs()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> CreditInputBinding =
            CreditInputBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the base fragment skips its usual screen tracking when the screen
        // starts.
        shouldTrackScreenOnStart = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            binding.codeInput.setText(args.code)

            binding.activateButton.setOnClickListener {
                // A null text is passed on as null rather than turned into an empty string.
                viewModel.onActivateClicked(binding.codeInput.text?.toString())
            }

            // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
            // binding is not touched after that.
            viewModel.loading.observe(viewLifecycleOwner) { loading ->
                binding.content.setVisibleIf(!loading)
                binding.progressBar.setVisibleIf(loading)

                binding.activateButton.isEnabled = !loading
            }
            binding.codeInputLayout.setEndIconOnClickListener {
                parkingAnalyticsTracker.trackEventWithParams("parking_qr_scan", null, null)
                // The scan outcome comes back through handleResult, not here.
                qrCodeLauncher.launch(null)
            }

            viewModel.creditCodeEvent.observe(viewLifecycleOwner){ code ->
                binding.codeInput.setText(code)
            }
        }
    }

    /**
     * Registered as a property initializer, so the launcher exists before the fragment is created,
     * as the Activity Result API requires.
     */
    private val qrCodeLauncher = registerForActivityResult(QrScanContract(), ::handleResult)

    private fun handleResult(result: QrScanResult) {
        // Only a successful scan does anything, and its code reaches the field later through
        // creditCodeEvent.
        when (result) {
            QrScanResult.Cancelled,
            is QrScanResult.QRError -> Unit
            is QrScanResult.QRSuccess -> viewModel.resolveDeepLink(
                result.content)
            QrScanResult.Dismissed -> Unit
        }
    }

    override fun getScreenName(): String = AnalyticsNames.creditInput()
}
