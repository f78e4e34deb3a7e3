/*
 * The dashboard card follows its host's lifecycle as a DefaultLifecycleObserver, so the host must
 * register it before anything loads. On resume it observes the view model's markers and reloads.
 * On pause it calls refreshTraffic and then cancelJob. On destroy it removes the observer. Each
 * marker list becomes the summary line and up to MAX_ROWS incident rows.
 */
package ch.tcs.android.traffic2020.ui.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.helpers.MapMarkerFactory
import app.screen.KeepScreenOnManager
import app.service.ModuleSource
import app.ui.binding.ListItemWidgetTrafficBinding
import ch.tcs.android.modulebase.data.model.MapItemModel
import ch.tcs.android.modulebase.data.model.TrafficEvent
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider
import ch.tcs.android.traffic2020.TrafficModule
import com.valneZa.tcs.R
import traffic.TrafficCardViewModel

/**
 * The traffic card on the dashboard: how many incidents and webcams there are in Switzerland now,
 * and the first incidents, above a small map of them.
 */
class TrafficCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs), DefaultLifecycleObserver {

    lateinit var viewModel: TrafficCardViewModel

    lateinit var componentsProvider: TCSComponentsProvider

    lateinit var keepScreenOnManager: KeepScreenOnManager

    /**
     * A single observer instance, so onDestroy removes exactly what onResume added; observing
     * again with the same owner on a later resume is accepted by LiveData.
     */
    private val markersObserver = Observer<List<MapItemModel>> { showSummary(it) }

    init {
        // Injected in init, so the fields are set before any lifecycle callback can use them.
        TrafficModule.instance.moduleComponent.provideRouter(ModuleSource()).inject(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        viewModel.getMarkers().observe(owner, markersObserver)
        viewModel.reloadData()
    }

    override fun onPause(owner: LifecycleOwner) {
        viewModel.refreshTraffic()
        viewModel.cancelJob()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        viewModel.getMarkers().removeObserver(markersObserver)
    }

    private fun showSummary(markers: List<MapItemModel>) {
        // Only markers whose raw model is a TrafficEvent are counted; the others are skipped.
        val events = markers.mapNotNull { it.rawModel as? TrafficEvent }
        val webcams = events.count { it.category == MapMarkerFactory.CATEGORY_WEB_CAM }
        // Webcams are events too, so incidents are the rest: 10 events with 4 webcams give 6
        // incidents.
        val incidents = events.size - webcams
        // A missing summary view is skipped rather than failing.
        findViewById<android.widget.TextView>(R.id.tcSummary)?.text =
            context.getString(R.string.TrafficCardSummary, incidents, webcams)
        val list = findViewById<LinearLayout>(R.id.tcIncidents) ?: return
        // Rows are rebuilt each time, so rows from an earlier list do not remain.
        list.removeAllViews()
        // Keeps marker order, so with 6 incidents only the first 3 are shown.
        events.filter { it.category != MapMarkerFactory.CATEGORY_WEB_CAM }.take(MAX_ROWS).forEach { event ->
            val row = ListItemWidgetTrafficBinding.inflate(LayoutInflater.from(context), list, false)
            row.headerText.text = event.getTrackEventName()
            row.footerText.text = event.dictionary?.description.orEmpty()
            list.addView(row.root)
        }
    }

    companion object {
        const val MAX_ROWS = 3
    }
}
