/*
 * Hosts the parking screens. onCreate builds and injects the activity subcomponent before
 * super.onCreate, sets up the toolbar as an up-enabled action bar, starts the cars view model and
 * the backend login, and handles the launch intent once on a fresh start; later intents come
 * through onNewIntent. Back is offered to mainViewModel first, up goes to the navigation
 * controller, and the settings item goes to the navigator.
 */
package ch.tcs.android.parking2020.ui.main

import activityholder.ActivityHolder
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import app.cars.ParkingMainActivityCarsViewModel
import app.cars.ParkingMainViewModel
import app.di9.ParkingComponent
import app.navigation.ParkingNavigator
import app.resources7.AddPaymentListNavIds
import app.resources7.StringResources2
import app.ui.binding5.ActivityParkingMainBinding
import app.utils.PlacesUrlProvider
import ch.tcs.android.modulebase.presentation.base.ViewBindingBaseActivity
import ch.tcs.android.parking2020.ParkingModule
import ch.tcs.android.tcsframework.managers.permissions.TCSAndroidPermissionManager
import parking.R

/**
 * The parking screens' host: the toolbar over the parking navigation graph, whose start is the map
 * (ParkingMainFragment with its ParkingMapController2). Its component is the activity subcomponent of
 * the parking module's component; the fragments inject themselves from it. The extras of
 * ParkingMainLauncher and of the parking notifications choose the screen opened on top of the map.
 */
class ParkingMainActivity : ViewBindingBaseActivity<ActivityParkingMainBinding>() {

    lateinit var navigator: ParkingNavigator

    lateinit var permissionManager: TCSAndroidPermissionManager

    lateinit var placesUrlProvider: PlacesUrlProvider

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var parkingComponent: ParkingComponent
        private set

    /**
     * Created lazily on first access through viewModelFactory, which must be injected by then.
     */
    private val mainViewModel: ParkingMainViewModel by viewModels { viewModelFactory }

    private val carsViewModel: ParkingMainActivityCarsViewModel by viewModels { viewModelFactory }

    /**
     * Holds at most one callback; a later setScrollCallback replaces it, and null removes it.
     */
    private var scrollCallback: (() -> Unit)? = null

    val toolbar: Toolbar?
        get() = binding?.toolbar?.root

    override fun getBindingInflater(): (LayoutInflater) -> ActivityParkingMainBinding =
        ActivityParkingMainBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the lateinit fields and parkingComponent already exist
        // when the superclass and any restored fragments use them.
        parkingComponent = ParkingModule.getInstance().parkingModuleComponent.activitySubcomponent(ActivityHolder(this))
        parkingComponent.inject(this)
        super.onCreate(savedInstanceState)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A scroll request on the toolbar goes to the screen that registered for it, e.g. the
        // check-in list scrolling to its picker.
        toolbar?.setOnClickListener { scrollCallback?.invoke() }
        // This first access creates carsViewModel through the injected factory.
        carsViewModel.initialize()
        mainViewModel.loginToParkingBackend()
        // The intent navigates once the layout's NavHostFragment has its NavController (after onStart).
        if (savedInstanceState == null) binding?.root?.post { handleIntent(intent) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Every new intent is handled, whether or not the activity was restored.
        handleIntent(intent)
    }

    /**
     * The credit code link opens the credit input, a notification opens its session, and an area
     * id selects that area on the map.
     */
    private fun handleIntent(intent: Intent?) {
        intent ?: return
        // Only the first matching branch runs: the credit flag wins over a session, and a session
        // wins over an area id; with none of these extras nothing happens.
        when {
            intent.getBooleanExtra(KEY_SHOULD_OPEN_CREDIT, false) ->
                mainViewModel.openCreditInput(intent.getStringExtra(KEY_CREDIT_CODE))
            // hasExtra can be true while getStringExtra returns null, for example for a non-string
            // value; then let is skipped, and since this branch already matched, the area id is
            // not tried.
            intent.hasExtra(KEY_PARKING_SESSION) -> intent.getStringExtra(KEY_PARKING_SESSION)?.let {
                // KEY_PARKING_SESSION_DP defaults to false when it is absent.
                mainViewModel.openParkingSession(it, intent.getBooleanExtra(KEY_PARKING_SESSION_DP, false))
            }
            intent.hasExtra(KEY_PARKING_AREA_ID) -> intent.getStringExtra(KEY_PARKING_AREA_ID)?.let {
                mainViewModel.setSelectedAreaId(it)
            }
        }
    }

    /** The map's settings button: the parking settings (history, cars, payment means, credit, the user's settings). */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The item's id is the settings destination id, which onOptionsItemSelected matches
        // against.
        menu.add(Menu.NONE, R.id.parking_settings_dest, Menu.NONE, StringResources2.Settings)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any other item, including home, goes to the superclass.
        if (item.itemId != R.id.parking_settings_dest) return super.onOptionsItemSelected(item)
        navigator.navigateTo(R.id.open_parking_settings)
        return true
    }

    fun getVehicleActions(): ParkingMainActivityCarsViewModel = carsViewModel

    fun setScrollCallback(callback: (() -> Unit)?) {
        scrollCallback = callback
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The view model gets the back press first; only a press it does not consume reaches the
        // default handling.
        if (!mainViewModel.consumeBackAction()) super.onBackPressed()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up leaves the parking screens once the map is the only screen left.
        if (!findNavController(AddPaymentListNavIds.apmNavHostFragment).navigateUp()) finish()
        // Always reports the up action as handled, whether it navigated up or finished the
        // activity.
        return true
    }

    companion object {
        const val KEY_CREDIT_CODE = "KEY_CREDIT_CODE"
        const val KEY_SHOULD_OPEN_CREDIT = "KEY_SHOULD_OPEN_CREDIT"
        const val KEY_PARKING_AREA_ID = "KEY_PARKING_AREA_ID"
        const val KEY_PARKING_SESSION = "KEY_PARKING_SESSION"
        const val KEY_PARKING_SESSION_DP = "KEY_PARKING_SESSION_DP"
    }
}
