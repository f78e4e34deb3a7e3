/*
 * The traffic module's host activity. onCreate builds the module's component from TrafficModule
 * and injects itself, then sets up the layout. The layout's NavHostFragment supplies the
 * controller that updates the toolbar title and screen-duration tracking on every destination
 * change. Callers open it through start, optionally with an incident that requestedEvent then
 * returns.
 */
package ch.tcs.android.traffic2020.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.di3.AppComponent
import app.traffic4.ScreenDurationTracker
import app.ui.binding.MainActivityBinding
import ch.tcs.android.modulebase.data.model.TrafficEvent
import ch.tcs.android.tcsframework.managers.permissions.TCSAndroidPermissionManager
import ch.tcs.android.traffic2020.TrafficModule
import com.valneZa.tcs.R
import javax.inject.Inject
import settings.MainMenuPresenter

/**
 * The traffic module's screen: the map with the incident list, its settings, filters, webcams and
 * push subscriptions, in one navigation graph.
 */
class MainActivity : AppCompatActivity() {

    lateinit var trafficComponent: AppComponent

    @Inject
    lateinit var permissionManager: TCSAndroidPermissionManager

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var screenDurationTracker: ScreenDurationTracker

    lateinit var binding: MainActivityBinding

    /**
     * Looked up on each access and usable only after setContentView, because the NavHostFragment
     * comes from the layout; before that the cast fails.
     */
    val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.trafficNavHost) as NavHostFragment).navController

    /** The incident a notification or link asked to show, or null. */
    val requestedEvent: TrafficEvent?
        get() = intent?.getSerializableExtra(EXTRA_EVENT) as? TrafficEvent

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate, because restored fragments inject themselves from it.
        trafficComponent = TrafficModule.instance.moduleComponent.provideMainComponent(MainMenuPresenter(this))
        trafficComponent.inject(this)
        super.onCreate(savedInstanceState)
        binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        navController.addOnDestinationChangedListener { _, destination, _ ->
            supportActionBar?.title = destination.label
            screenDurationTracker.onDestinationChanged(destination)
        }
    }

    /**
     * navigateUp is false at the graph's start destination, and the default up handling then
     * applies.
     */
    override fun onSupportNavigateUp(): Boolean = navController.navigateUp() || super.onSupportNavigateUp()

    companion object {
        const val EXTRA_EVENT = "traffic_event"

        fun start(context: Context, event: TrafficEvent? = null) {
            val intent = Intent(context, MainActivity::class.java)
            // Without an event no extra is set, so requestedEvent is null.
            event?.let { intent.putExtra(EXTRA_EVENT, it) }
            context.startActivity(intent)
        }
    }
}
