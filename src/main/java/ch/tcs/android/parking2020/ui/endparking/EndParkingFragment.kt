/*
 * Shows the result screen for a finished parking session. On activity creation it asks the shared
 * main view model to reload meters, picks the one for this session, and hands it with the current
 * language to EndParkingViewModel. The fragment then observes viewData to fill the layout, and
 * three flags to set button visibility. Button clicks are forwarded to the view model. An ERROR
 * status from the main view model leaves the screen.
 */
package ch.tcs.android.parking2020.ui.endparking

import android.os.Bundle
import app.parking.map.EndParkingModule
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.parking.analytics.AnalyticsNames
import ch.tcs.android.parking2020.R
import app.ui.binding5.ParkingResultFragmentBinding
import ch.tcs.android.parking2020.misc.enums.Status
import ch.tcs.android.tcsframework.misc.language.LocaleManager
import parking.fragment.BaseParkingFragment
import app.di9.ParkingComponent
import app.parking2.EndParkingFragmentArgs
import app.parking2.EndParkingViewData
import app.parking2.EndParkingViewModel
import app.util3.hide
import app.util3.setVisibleIf
import app.util3.show

class EndParkingFragment : BaseParkingFragment<ParkingResultFragmentBinding>() {

    /**
     * Navigation arguments for this destination; only parkingSessionId is read, to find the meter
     * of the session.
     */
    private val sessionViewModel: EndParkingFragmentArgs by navArgs()
    /**
     * The delegate builds the view model from the injected viewModelFactory on first access, so
     * injection has to have run before this property is first read.
     */
    private val endParkingViewModel: EndParkingViewModel by viewModels { viewModelFactory }

    /**
     * Read anew on each access, so prepareContent gets the language selected at the moment meters
     * arrive.
     */
    private val selectedLanguage: String
        get() = LocaleManager.getSelectedLanguage(requireContext())

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ParkingResultFragmentBinding =
        ParkingResultFragmentBinding::inflate

    override fun injectParkingFragmentComponent(activityComponent: ParkingComponent) {
        activityComponent.endParkingInjector(EndParkingModule()).inject(this)
    }

    override fun getScreenName(): String =
        AnalyticsNames.screenName()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Starts loading content; its result reaches the screen only through viewData below.
        observeMeters()
        // renderState is the only place that shows contentLayout and hides progressBar, so the progress
        // view stays up until the first viewData value arrives.
        endParkingViewModel.viewData.observe(viewLifecycleOwner, ::renderState)
        endParkingViewModel.showDownloadButton.observe(viewLifecycleOwner, ::applyEndButtonEnabled)
        endParkingViewModel.showExtendButton.observe(viewLifecycleOwner, ::applyMoveButtonEnabled)
        endParkingViewModel.showRecipeButton.observe(viewLifecycleOwner, ::applyCancelButtonEnabled)
        // checkInButton and downloadCheckInButton both request a receipt; only the second passes
        // true.
        binding?.checkInButton?.setOnClickListener(this::onEndParkingClick)
        binding?.downloadCheckInButton?.setOnClickListener(this::onExtendClick)
        binding?.webControlButton?.setOnClickListener(this::onParkingDetailsClick)
        mainViewModel.getStatus().observe(viewLifecycleOwner, ::handleStatus)
        binding?.historyButton?.setOnClickListener(this::onRefreshClick)
    }

    private fun applyEndButtonEnabled(it: Boolean) {
        binding?.checkInButton?.setVisibleIf(it)

    }

    private fun applyMoveButtonEnabled(it: Boolean) {
        binding?.downloadCheckInButton?.setVisibleIf(it)

    }

    private fun applyCancelButtonEnabled(it: Boolean) {
        binding?.webControlButton?.setVisibleIf(it)

    }

    /**
     * Only Status.ERROR reacts; every other status, and null, is ignored.
     */
    private fun handleStatus(it: Status?) {
        if (it == Status.ERROR) {
            mainActivity?.onBackPressed()
        }
    }

    /**
     * An empty address or price hides its view rather than showing blank text; for example, price
     * "" hides priceGroup, and any non-empty price sets priceValue and shows it.
     */
    private fun renderState(data: EndParkingViewData) {
        binding?.run {
            contentLayout.show()
            progressBar.hide()
            parkingTitle.text = data.parkingTitle

            if (data.parkingAddress.isNotEmpty()) {
                parkingAddress.text = data.parkingAddress
                parkingAddress.show()
            } else {
                parkingAddress.hide()
            }

            carName.text = data.vehicleName
            checkinValue.text = data.checkInDate
            checkoutValue.text = data.checkOutDate
            if (data.price.isEmpty()) {
                priceGroup.hide()
            } else {
                priceValue.text = data.price
                priceGroup.show()
            }
            durationValue.text = data.duration
        }

        // Icons are only ever switched to the roof drawable here, never back, so a later value
        // with isParcandi false keeps the roof icons if they were set before.
        if (data.isParcandi) {
            binding?.run {
                val resId = R.drawable.ic_parking_end_roof
                carIcon.setImageResource(resId)
                checkinIcon.setImageResource(resId)
                checkoutIcon.setImageResource(resId)
                priceIcon.setImageResource(resId)
                durationIcon.setImageResource(resId)
                parkingTitleIcon.setImageResource(resId)
            }
        }
    }

    /**
     * The unused view parameter lets this function serve as a View.OnClickListener method
     * reference.
     */
    private fun onEndParkingClick(view: View) {
        endParkingViewModel.requestReceipt()
    }

    private fun onExtendClick(view: View) {
        endParkingViewModel.requestReceipt(true)
    }

    private fun onParkingDetailsClick(view: View) {
        endParkingViewModel.onParkingDetailsClicked()
    }

    private fun onRefreshClick(view: View) {
        endParkingViewModel.onHistoryClicked()
    }

    // Picks the meter of this parking session and loads its content
    private fun observeMeters() {
        mainViewModel.reloadMeters { allMeters ->
            val meter = allMeters.firstOrNull { sessionViewModel.parkingSessionId == it.parkingSessionId }
            endParkingViewModel.prepareContent(meter, selectedLanguage)
        }
    }
}
