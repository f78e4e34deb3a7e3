/*
 * Shows the check-in screen for one parking as a RecyclerView list built by CheckInViewModel from
 * the navigation arguments, and routes list taps, picker changes and vehicle choices back to that
 * view model. One mutable list, items, is shared by the adapter and the divider decoration; it is
 * refilled in place whenever the view model publishes new rows. Events from the view model,
 * vehicle and ticket updates and the two dialog choices mostly end in updateState, which asks the
 * view model to rebuild the rows. The list must be wired in setupRecyclerView before the observers
 * start delivering rows.
 */
package ch.tcs.android.parking2020.ui.checkin

import android.content.DialogInterface
import app.parking.map.ParkingCheckInModule
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import ch.tcs.android.parking2020.data.api.VehicleApi
import ch.tcs.android.parking2020.data.domain.Vehicle
import ch.tcs.android.parking2020.domain.model.CheckInDailyRVItemModel
import ch.tcs.android.parking2020.domain.model.CheckInPickerRVItemModel
import ch.tcs.android.parking2020.domain.model.CheckInVehiclesVItemModel
import ch.tcs.android.parking2020.domain.model.ParkingRVItemModel
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider
import app.parking.analytics.AnalyticsNames
import parking.checkin.BackEvent
import parking.checkin.CheckInAdapter
import parking.checkin.CheckInViewModel
import parking.checkin.ConfirmEvent
import parking.checkin.DismissEvent
import parking.checkin.DurationEvent
import parking.checkin.EstimateEvent
import parking.checkin.MessageEvent
import parking.checkin.NavEvent
import parking.checkin.ParkingCheckInFragmentArgs
import parking.checkin.VehicleListDecoration
import com.google.android.material.snackbar.Snackbar
import app.parking.map2.DialogPresenter
import app.parking.map2.ParkingAppState
import app.ui.binding5.CheckInListBinding
import app.di9.ParkingComponent
import app.bulletins.ext.getDrawableCompat
import app.bulletins.ext.registerPermissionLauncher
import app.bulletins.ext.requestNotificationPermission
import androidx.core.view.doOnLayout
import parking.fragment.BaseParkingFragment
import javax.inject.Inject
import parking.isWebCheckin
import app.resources7.AddPaymentListNavIds
import app.resources7.DimenIds
import app.resources7.Drawables
import app.resources7.StringResources2
import app.checkin.CheckInPickerViewHolder as CheckInPickerVH

class ParkingCheckInFragment : BaseParkingFragment<CheckInListBinding>() {

    @Inject
    lateinit var componentsProvider: TCSComponentsProvider

    @Inject
    lateinit var userPreferenceManager: ParkingAppState

    @Inject
    lateinit var jobHelper: DialogPresenter

    /**
     * Holds the navigation arguments (parking, isRefeedCase, parkingSessionId), read through
     * checkInViewModel_ everywhere else.
     */
    private val checkInViewModel: ParkingCheckInFragmentArgs by navArgs()
    @get:JvmName("lazyParkingViewModel")
    private val parkingViewModel by viewModels<CheckInViewModel> { viewModelFactory }
    /**
     * The same instance is handed to both the adapter and VehicleListDecoration, so it must be
     * mutated, never reassigned.
     */
    private val items = mutableListOf<ParkingRVItemModel>()

    @get:JvmName("lazyUserComponent")
    private val userComponent by lazy {
        componentsProvider.provideUserComponent()
    }

    private fun getUserComponent() = userComponent

    @get:JvmName("lazyAdapter")
    private val adapter by lazy {
        CheckInAdapter(
            items = items,
            onStartMeterClick = ::startParking,
            onDurationPicked = { minutes, price -> getParkingViewModel().setDuration(minutes, price) },
            onPickerChange = { radius ->
                getParkingViewModel().setDurationOption(radius)
                parkingAnalyticsTracker.trackTimePickerChanged(radius)
            },
            wheelTouchCallback = {
                binding?.recyclerView?.requestDisallowInterceptTouchEvent(true)
            },
            onVehicleSelected = ::selectVehicle,
            onAddVehicleClick = ::checkIn,
            onPromoClick = { getParkingViewModel().openCreditInput() },
            onDailyTicketChanged = { type -> getParkingViewModel().setDailyTicketType(type) }
        )
    }

    private fun getAdapter() = adapter

    private val checkInViewModel_: ParkingCheckInFragmentArgs
        get() = checkInViewModel
    /**
     * Kept as a field so the same callback can be handed to showCarDataTransition and run after
     * the highlight animation.
     */
    private val scrollToDaily: () -> Unit = { scrollToDailyItem() }
    /**
     * Guards the duration tutorial so it is shown at most once per fragment instance, even though
     * onItemsChanged runs on every refresh.
     */
    private var tutorialShown = false

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> CheckInListBinding {
        return { inflater, parent, attach ->
            CheckInListBinding.inflate(inflater,parent,attach)

        }
    }

    private fun getParkingViewModel(): CheckInViewModel {
        return parkingViewModel

    }

    override fun getScreenName(): String {
        return AnalyticsNames.checkInScreen()
    }

    override fun injectParkingFragmentComponent(activityComponent: ParkingComponent) {
        activityComponent.parkingCheckInInjector(ParkingCheckInModule()).inject(this)
    }

    /**
     * Order matters: the adapter is attached before any rows arrive, and an initial updateState
     * asks for the first rows before the observers are attached.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupRecyclerView()

        updateState()

        getParkingViewModel().getItems().observe(viewLifecycleOwner, ::onItemsChanged)
        getParkingViewModel().getEvents().observe(viewLifecycleOwner, ::handleCheckInEvent)

        // In the refeed case vehicle and ticket changes are not observed, so they never trigger a
        // rebuild.
        if (checkInViewModel_.isRefeedCase.not()) {
            carsViewModel.vehicles.observe(viewLifecycleOwner, ::onVehiclesLoaded)
            mainViewModel.ticketSelected.observe(viewLifecycleOwner, ::onFlagChanged)
        }
        carsViewModel.loading.observe(viewLifecycleOwner, ::onLoadingChanged)
        mainViewModel.loading.observe(viewLifecycleOwner, ::onMainLoadingChanged)

        // Retries the parking backend login when the last attempt failed but the user is still
        // logged in to the account component.
        if (mainViewModel.isLoginFailed() && getUserComponent().isLoggedIn()) {
            mainViewModel.loginToParkingBackend(true)
        }

    }

    /**
     * Only acts if the picker row is currently bound to a view holder; an off-screen picker gives
     * null and nothing is shown.
     */
    private fun scrollToPicker() {
        binding?.let {
            val position = items.indexOfFirst { it is CheckInPickerRVItemModel }
            if (position != RecyclerView.NO_POSITION) {
                val pickerVH =
                    it.recyclerView?.findViewHolderForAdapterPosition(position) as? CheckInPickerVH
                pickerVH?.showFeesIfVisible()
            }
        }

    }

    override fun onPause() {
        // Cleared before pausing so the activity does not call back into a fragment that is no
        // longer in front; onResume sets it again.
        mainActivity?.setScrollCallback(null)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        getParkingViewModel().startLocationTracking()
        mainActivity?.setScrollCallback { scrollToPicker() }
    }

    private fun setupRecyclerView() {
        with(binding) {
            this?.recyclerView?.adapter = getAdapter()
            val divider = requireContext().getDrawableCompat(Drawables.parking_list_divider)
            val bottomMargin =
                requireContext().resources.getDimension(DimenIds.details_margin).toInt()
            this?.recyclerView?.addItemDecoration(
                VehicleListDecoration(
                    items,
                    divider,
                    bottomMargin
                )
            )
        }

    }

    /**
     * Copies the new rows into the shared list and redraws everything. Without auto pay, a parking
     * that is not web check-in gets the one-time tutorial; with auto pay the missing-field
     * highlight runs instead.
     */
    private fun onItemsChanged(items: List<ParkingRVItemModel>) {
        this.items.clear()
        this.items.addAll(items)
        adapter.notifyDataSetChanged()

        if (userPreferenceManager.isAutoPayEnabled.not()) {
            if (checkInViewModel_.parking.isWebCheckin().not()) {
                showDatePickerTutorial()
            }
        } else {
            highlightMissingFields()
        }

    }

    /**
     * Estimate, dismiss and duration events rebuild the rows, a confirm first reloads the meters,
     * and any other event type is ignored.
     */
    private fun handleCheckInEvent(navEvent: NavEvent) {
        when (navEvent) {
            is EstimateEvent,
            DismissEvent -> updateState()
            is DurationEvent -> updateState()
            is ConfirmEvent -> loadMeters()
            is MessageEvent -> showSnackbar(navEvent.message)
            is BackEvent -> activity?.requestNotificationPermission(permissionLauncher)
            else -> {}
        }
    }

    /**
     * Created when the fragment is constructed, so it already exists when a BackEvent asks for the
     * notification permission.
     */
    private val permissionLauncher = registerPermissionLauncher()

    /**
     * Preselects the first vehicle only when none is selected yet; for [A, B] with no selection A
     * is chosen. An empty list selects nothing but still rebuilds.
     */
    private fun onVehiclesLoaded(vehicleApis: List<VehicleApi>) {
        if (vehicleApis.isNotEmpty() && getParkingViewModel().getSelectedVehicle() == null) {
            getParkingViewModel().onVehicleSelected(vehicleApis.first())
        }
        updateState()
    }

    private fun onFlagChanged(flag: Boolean) {
        getParkingViewModel().setTicketSelected(flag)
        updateState()
    }

    private fun onLoadingChanged(loading: Boolean) {
        setLoading(loading)
    }

    /**
     * Both loading sources drive the same progress indicator, so whichever emits last decides
     * whether it is shown.
     */
    private fun onMainLoadingChanged(loading: Boolean) {
        setLoading(loading)
    }

    /**
     * While the backend login is in a failed state the tap starts a login instead of the
     * no-vehicle flow.
     */
    private fun checkIn() {
        if (mainViewModel.isLoginFailed()) {
            mainViewModel.loginTCS()
        } else {
            getParkingViewModel().onNoVehicles()
        }
    }

    /**
     * Same login guard as checkIn; the meter is only started when login has not failed.
     */
    private fun startParking() {
        if (mainViewModel.isLoginFailed()) {
            mainViewModel.loginTCS()
        } else {
            getParkingViewModel().startMeter(requireContext())
        }
    }

    /**
     * Not cancelable, so the user has to pick days or minutes. Days stores option 1 and minutes
     * option 0, in both the view model and the stored search radius.
     */
    private fun showDatePickerTutorial() {
        if (!tutorialShown) {
            tutorialShown = true
            AlertDialog.Builder(requireContext())
                .setTitle(StringResources2.ParkingDatePickerTutorialTitle)
                .setMessage(StringResources2.ParkingDatePickerTutorialMessage)
                .setCancelable(false)
                .setPositiveButton(
                    StringResources2.ParkingDatePickerDays
                ) { dialog, _ -> onDaysSelected(dialog) }
                .setNegativeButton(
                    StringResources2.ParkingDatePickerMinutes
                ) { dialog, _ -> onMinutesSelected(dialog) }
                .create()
                .show()
        }
    }

    /**
     * Sets the view-model option and the preference to the same value, enables location, then
     * rebuilds the rows with the new option.
     */
    private fun onMinutesSelected(dialog: DialogInterface) {
        getParkingViewModel().setDurationOption(0)
        userPreferenceManager.setSearchRadius(0)
        userPreferenceManager.setLocationEnabled(true)
        dialog.dismiss()
        updateState()
    }

    private fun onDaysSelected(dialog: DialogInterface) {
        getParkingViewModel().setDurationOption(1)
        userPreferenceManager.setSearchRadius(1)
        userPreferenceManager.setLocationEnabled(true)
        dialog.dismiss()
        updateState()
    }

    private fun setLoading(loading: Boolean) {
        if (loading) {
            getParkingViewModel().getDialogUtils().showLoading()
        } else {
            getParkingViewModel().getDialogUtils().dismissProgress()
        }
    }

    /**
     * Empty messages are dropped, and nothing is shown once the view binding is gone.
     */
    private fun showSnackbar(message: String) {
        if (message.isNotEmpty()) {
            binding?.recyclerView?.let { view ->
                Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * findViewByPosition only returns a view for a row that is laid out, so an off-screen daily
     * row leaves this a no-op.
     */
    private fun scrollToDailyItem() {
        if (checkInViewModel_.isRefeedCase.not()
            && items.isNotEmpty()
        ) {
            val dailyItem = items.firstOrNull { it is CheckInDailyRVItemModel }
            if (dailyItem != null) {
                val dailyIndex = items.indexOf(dailyItem)
                val dailyView = binding?.recyclerView?.layoutManager?.findViewByPosition(dailyIndex)

                dailyView?.let {
                    getParkingViewModel().onCarViewClicked(it)
                }
            }
        }
    }

    private fun highlightMissingFields() {

        binding?.recyclerView?.let { recyclerView ->

            recyclerView.doOnLayout {
                if (checkInViewModel_.isRefeedCase.not()
                    && items.isNotEmpty()
                    && checkInViewModel_.parking.acceptableDurations.isEmpty()
                ) {
                    // Despite its name, this looks up the first vehicles row, not the daily row.
                    val dailyItem = items.firstOrNull { it is CheckInVehiclesVItemModel }
                    val pickerItem = items.firstOrNull { it is CheckInPickerRVItemModel }
                    if (dailyItem != null && pickerItem != null) {
                        val dailyIndex = items.indexOf(dailyItem)
                        val pickerIndex = items.indexOf(pickerItem)
                        val dailyView = binding?.recyclerView?.layoutManager?.findViewByPosition(dailyIndex)
                        // Targets the data group view inside the picker row rather than the whole
                        // row.
                        val pickerView = binding?.recyclerView?.layoutManager
                            ?.findViewByPosition(pickerIndex)
                            ?.findViewById<View>(AddPaymentListNavIds.icpDataGroup)

                        // Both views must be on screen; the transition ends by calling
                        // scrollToDaily.
                        if (dailyView != null && pickerView != null) {
                            getParkingViewModel()
                                .showCarDataTransition(dailyView, pickerView, scrollToDaily)
                        }

                    }
                }
            }


        }

    }

    /**
     * Every rebuild passes the same navigation arguments again, so the view model gets the full
     * context on each call.
     */
    private fun updateState() {
        getParkingViewModel().prepareContent(
            requireContext(),
            checkInViewModel_.parking,
            checkInViewModel_.isRefeedCase,
            checkInViewModel_.parkingSessionId
        )
    }

    private fun loadMeters() {
        // The rows are rebuilt only after the meter reload calls back.
        mainViewModel.reloadMeters { updateState() }
    }

    private fun selectVehicle(vehicle: Vehicle) {
        getParkingViewModel().setSelectedVehicle(vehicle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
