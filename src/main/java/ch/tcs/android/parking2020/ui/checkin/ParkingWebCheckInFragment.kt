/*
 * Shows a web-based check-in for one parking, taking the parking, vehicle and optional session id
 * from the navigation arguments. It fills a title with a roof or no-roof icon and the address, a
 * vehicle spinner and an optional promotion banner. The view model is given the session and asked
 * for a check-in URL; its events are turned into web view loads or spinner selections. The web
 * view's callbacks reload meters, request a fresh URL, open the running session or go back.
 */
package ch.tcs.android.parking2020.ui.checkin

import android.os.Bundle
import app.parking.map.ParkingWebCheckInModule
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.parking.analytics.AnalyticsNames
import ch.tcs.android.parking2020.R
import ch.tcs.android.parking2020.data.domain.Vehicle
import app.ui.binding5.FragmentWebParkingCheckinBinding
import ch.tcs.android.tcsframework.misc.language.LocaleManager
import parking.checkin.NavEvent
import parking.checkin.ParkingWebCheckInFragmentArgs
import parking.checkin.ParkingWebCheckInViewModel
import parking.checkin.UrlEvent
import parking.checkin.VehicleArrayAdapter
import parking.checkin.VehicleEvent
import app.di9.ParkingComponent
import parking.fragment.BaseParkingFragment
import javax.inject.Inject
import parking.getFormattedAddress
import parking.isOffstreet
import app.parking3.PromotionStore
import app.parking.map2.PriceFormatter
import app.util3.hide
import app.util3.show

class ParkingWebCheckInFragment :
    BaseParkingFragment<FragmentWebParkingCheckinBinding>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentWebParkingCheckinBinding =
        FragmentWebParkingCheckinBinding::inflate

    override fun getScreenName(): String =
        AnalyticsNames.parking()

    /**
     * Formats the promotion amount shown in the banner.
     */
    @Inject lateinit var priceUtils: PriceFormatter
    /**
     * Only the first item of readOnlyItems is used, for the promotion banner.
     */
    @Inject lateinit var promotionManager: PromotionStore

    /**
     * Navigation arguments that carry the parking, the vehicle and the optional parkingSessionId.
     */
    private val checkInViewModel by navArgs<ParkingWebCheckInFragmentArgs>()
    /**
     * Fragment-scoped view model built by the inherited viewModelFactory; it supplies the URL and
     * vehicle events.
     */
    private val parkingViewModel: ParkingWebCheckInViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Screen tracking is done by hand in onActivityCreated, where the screen name depends on
        // whether a session id was passed.
        shouldTrackScreenOnStart = false
    }

    override fun injectParkingFragmentComponent(activityComponent: ParkingComponent) {
        activityComponent.parkingWebCheckInInjector(ParkingWebCheckInModule()).inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        try {
            super.onCreateView(inflater, container, savedInstanceState)
        } catch (e: RuntimeException) {
            // Report the inflation failure through the view model instead of crashing
            parkingViewModel.showError(getString(R.string.UnknownError))
        }
        // If inflation failed, binding can be null, so an empty View is returned and every later
        // binding access is null-safe.
        return binding?.root ?: View(requireContext())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val sessionId = checkInViewModel.parkingSessionId
        if (checkInViewModel.parking.isOffstreet()) {
            binding?.titleLayout?.ictIcon?.setImageResource(R.drawable.ic_parking_roof)
        } else {
            binding?.titleLayout?.ictIcon?.setImageResource(R.drawable.ic_parking_no_roof)
        }

        if (sessionId.isNullOrEmpty()) {
            parkingAnalyticsTracker.trackScreenOpened(AnalyticsNames.parking())
        } else {
            parkingAnalyticsTracker.trackScreenOpened(AnalyticsNames.parkingFinished())
        }

        val language = LocaleManager.getSelectedLanguage(requireContext())
        binding?.titleLayout?.ictText?.text = checkInViewModel.parking.getFormattedAddress(language)

        // Without a session any of the user's vehicles may be chosen, otherwise only the session's one
        val vehicles = if (sessionId.isNullOrEmpty()) {
            // A null vehicle list becomes empty, so the vehicle index below is -1 and the vehicle
            // row is hidden.
            carsViewModel.vehicles.value?.map(Vehicle.Companion::map) ?: emptyList()
        } else {
            listOf(checkInViewModel.vehicle)
        }
        // With a session the list is just the session's vehicle: the index is 0, the spinner is
        // disabled because its size is 1, and item 0 is selected. Without a session, if the
        // argument vehicle is not among the user's vehicles, the index is -1 and the row is
        // hidden.
        val vehicleIndex = vehicles.indexOf(checkInViewModel.vehicle)
        binding?.vehicleLayout?.spinner?.isEnabled = vehicles.size > 1
        binding?.vehicleLayout?.spinner?.adapter = VehicleArrayAdapter(requireContext(), vehicles)
        if (vehicleIndex == -1)
            binding?.vehicleLayout?.root?.hide()
        else
            binding?.vehicleLayout?.spinner?.setSelection(vehicleIndex)
        binding?.vehicleLayout?.spinner?.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Selections are passed on only without a session; with one, the spinner holds
                    // a single item and is disabled.
                    if (sessionId.isNullOrEmpty()) {
                        parkingViewModel.setVehicle(vehicles[position])
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

        // Sent with every URL load so the web page uses the app's selected language.
        val headers = mapOf(
            "Accept-Language" to language
        )

        // A fix that arrives replaces the default map centre for the URLs requested after it.
        parkingViewModel.startGpsTracking(requireActivity())
        // The session is handed to the view model before the observer is attached and before a URL
        // is requested.
        parkingViewModel.setParkingSession(checkInViewModel.parking, checkInViewModel.vehicle, sessionId)
        parkingViewModel.getWebCheckInEvents().observe(viewLifecycleOwner) {
            handleResult(headers, vehicles, it)
        }
        parkingViewModel.loadWebCheckInUrl()

        binding?.webView?.onCheckInSuccess = {
            mainViewModel.reloadMeters { meters ->
                val meter = meters.firstOrNull {
                    // Meters are matched to this parking by parkingAreaId; if none matches,
                    // nothing is tracked and the meters are not stored.
                    it.parking?.parkingAreaId == checkInViewModel.parking.parkingAreaId
                }
                if (meter != null) {
                    parkingAnalyticsTracker.trackParkingDetails(meter.parking)
                    mainViewModel.setMeters(meters)
                }
            }
        }

        // A new URL is requested, and it comes back as a UrlEvent through handleResult.
        binding?.webView?.onCheckInError = {
            parkingViewModel.loadWebCheckInUrl()
        }

        // Finds this parking's meter, opens its session only if it has a session id, and records
        // the error event whenever the meter is found.
        binding?.webView?.onCheckInStop = {
            mainViewModel.onActivityRecognitionDenied()
            mainViewModel.reloadMeters { meters ->
                meters.firstOrNull {
                    it.parking?.parkingAreaId == checkInViewModel.parking.parkingAreaId
                }?.let { meter ->
                    meter.parkingSessionId?.let(parkingViewModel::navigateToParkingSession)
                    parkingAnalyticsTracker.trackErrorShown(meter.parking?.parkingAreaId, meter.parkingSessionId)
                }
            }
        }

        binding?.webView?.onClose = {
            mainActivity?.onBackPressed()
        }

        // Without a promotion, show() is never called and no click listener is set.
        val promotion = promotionManager.readOnlyItems.firstOrNull()
        if (promotion != null) {
            val amount = priceUtils.format(promotion.currentAmount)
            // The amount is wrapped in bold tags, so the text goes through Html.fromHtml below.
            val promoText = "${getString(R.string.ParkingPromoAvailableAmount)}: <b>$amount</b>"
            binding?.promoLayout?.root?.text = Html.fromHtml(promoText)
            binding?.promoLayout?.root?.show()
            binding?.promoLayout?.root?.setOnClickListener {
                onPromotionClick(it)
            }
        }
    }

    private fun onPromotionClick(view: View) {
        mainViewModel.openCreditInput("")
    }

    private fun handleResult(
        headers: Map<String, String>,
        vehicles: List<Vehicle>,
        event: NavEvent
    ) {
        // Events other than UrlEvent and VehicleEvent are ignored.
        when (event) {
            is UrlEvent -> {
                // A null URL loads nothing; otherwise the language header goes with the request.
                event.url?.let { binding?.webView?.loadUrl(it, headers) }
            }
            is VehicleEvent -> {
                event.vehicle?.let {
                    // A vehicle that is not in the spinner's list leaves the current selection
                    // unchanged.
                    val index = vehicles.indexOf(it)
                    if (index != -1)
                        binding?.vehicleLayout?.spinner?.setSelection(index)
                }
            }
            else -> {}
        }
    }


}
