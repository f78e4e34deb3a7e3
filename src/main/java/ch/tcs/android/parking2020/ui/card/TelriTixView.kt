/*
 * Renders a card that combines a parking map, a nearby-parking list and an ongoing-meter
 * container, all fed from TelriTixViewModel. Dependencies are injected in the constructor, view
 * binding happens in onFinishInflate, and bind subscribes to the view model's LiveData streams for
 * status, map parkings, nearby items and meters. Bounds that the map emits through requestParkings
 * are turned into nearby-parking requests using their centre and the selected language. On resume
 * the map is attached once, tracked by a flag on the view model, and later resumes only refresh
 * it; destroy detaches it and clears the view model's subscriptions.
 */
package ch.tcs.android.parking2020.ui.card

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.recyclerview.widget.LinearLayoutManager

import ch.tcs.android.parking2020.ParkingModule
import ch.tcs.android.parking2020.data.domain.MeterModel
import ch.tcs.android.parking2020.data.domain.Parking
import ch.tcs.android.parking2020.ui.base.customview.MvvmConstraintLayout
import ch.tcs.android.tcsframework.misc.language.LocaleManager

import app.ui.binding5.TelriTixViewBinding

import app.aggregate.ParkingMainComponent

import app.dialogs.BaseUrlSelectionDialog

import app.cars.BoundsState

import nearby.NearbyParkingAdapter

import app.parking.map2.ParkingStatusBinder

import app.search.EmptyStatus
import app.search.ErrorStatus
import app.search.LoadingStatus
import app.search.NoParkingAreasStatus
import app.search.OfflineStatus
import app.search.TelriTixViewModel
import app.search.SearchListItem
import app.search.SearchStatus2

import app.util3.hide
import app.util3.setVisibleIf
import app.util3.show

class TelriTixView(context: Context, attrs: AttributeSet) :
    MvvmConstraintLayout<TelriTixViewState, TelriTixViewModel>(context, attrs), DefaultLifecycleObserver {

    override fun unbind(lifecycleOwner: LifecycleOwner) {
    }

    override fun bind(lifecycleOwner: LifecycleOwner) {
        observeViewModel(lifecycleOwner)
    }

    /**
     * Accessing this before injection has set it throws UninitializedPropertyAccessException.
     */
    lateinit var telriTixViewModel: TelriTixViewModel

    lateinit var activeParkingContainerUtils: ParkingStatusBinder
    private lateinit var binding: TelriTixViewBinding

    init {
        // Runs during construction, before onFinishInflate, bind or any lifecycle callback.
        val parkingComponent = ParkingModule.getInstance().parkingModuleComponent
        val mainComponent = ParkingMainComponent()
        parkingComponent.viewInjector(mainComponent).injectTelriTixView(this)
    }

    override fun getViewModel(): TelriTixViewModel {
        return telriTixViewModel
    }

    private fun observeViewModel(owner: LifecycleOwner) {
        getViewModel().stateLiveData.observe(owner) { state ->
            renderState(state)
        }

        // Each stream is observed with the owner's lifecycle, so updates stop when that owner is
        // destroyed.
        getViewModel().activeParkingsLiveData.observe(owner, this::updateMapParkings)
        getViewModel().nearbyItemsLiveData.observe(owner, this::onItemsChanged)
        getViewModel().meterModels.observe(owner, this::renderMeters)

        binding.map.requestParkings.observe(owner, this::onRequestParkings)
        // The settings button is hidden here whatever the dev-menu setting is.
        binding.settingsButton.setVisibleIf(false)
        binding.settingsButton.setOnClickListener(this::onDevSettingsClick)
    }

    fun setActiveMode(active: Boolean) {
        getViewModel().isExpanded = active
    }

    private fun renderState(state: SearchStatus2) {
        Log.i(
            TelriTixView::class.java.simpleName,
            "state: " + state.javaClass.simpleName
        )
        // Every branch sets all four views, so nothing keeps the visibility from the previous
        // status.
        when (state) {
            ErrorStatus -> {
                binding.progressBar.hide()
                binding.map.show()
                binding.recyclerView.hide()
                binding.ongoingContainer.hide()
            }
            LoadingStatus -> {
                binding.progressBar.hide()
                binding.map.hide()
                binding.recyclerView.show()
                binding.ongoingContainer.hide()
            }
            OfflineStatus -> {
                binding.progressBar.show()
                binding.map.hide()
                binding.recyclerView.hide()
                binding.ongoingContainer.hide()
            }
            EmptyStatus -> {
                binding.ongoingContainer.show()
                binding.map.show()
                binding.progressBar.hide()
                binding.recyclerView.hide()
            }
            NoParkingAreasStatus -> {
                binding.ongoingContainer.show()
                binding.map.hide()
                binding.progressBar.hide()
                binding.recyclerView.hide()
            }
        }
    }

    private fun renderMeters(meters: List<MeterModel>?) {
        // A null or empty meter list hides the ongoing container; otherwise the container is bound
        // to the meters.
        if (meters == null || meters.isEmpty()) {
            binding.ongoingContainer.hide()
        } else {
            binding.progressBar.hide()
            activeParkingContainerUtils.bindParkings(
                binding.ongoingContainer,
                meters,
                true
            ) { model ->
                if (model != null) {
                    // Clicks forward only non-null models.
                    getViewModel().onMeterClick()
                }
            }
        }
    }

    private fun onRequestParkings(bounds: BoundsState) {
        // Bounds without a centre produce no request.
        bounds.center?.let {
            getViewModel().makeNearByParkingsRequest(it, LocaleManager.getSelectedLanguage(context))
        }
    }

    private fun onDevSettingsClick(view: View) {
        // The dialog opens only when the view sits in an Activity context.
        if (context is Activity) {
            val dialog = BaseUrlSelectionDialog(context)
            dialog.show()
        }
    }

    /**
     * Shared with the adapter by reference, so replaceItems changes it in place and then notifies
     * the adapter.
     */
    private val items = mutableListOf<SearchListItem>()

    private val adapter by lazy {
        NearbyParkingAdapter(items) { item ->
            getViewModel().onParkingItemClicked(item)
        }
    }

    private fun setupRecycler() {
        // Called from both onFinishInflate and bindView; the null check keeps the adapter and
        // layout manager from being replaced once set.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
        }
    }

    private fun replaceItems(newItems: List<SearchListItem>?) {
        // A null list keeps the current items.
        if (newItems != null) {
            items.clear()
            items.addAll(newItems)
            adapter.notifyDataSetChanged()
        }
    }

    fun setDevMenuEnabled(isEnabled: Boolean) {
        getViewModel().setDevMenuEnabled(isEnabled)
        binding.settingsButton.setVisibleIf(false)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun bindView() {
        Log.i(TelriTixView::class.java.simpleName, "bindView()")
        // The attach flag lives on the view model, so the first resume attaches the map and later
        // resumes only refresh it.
        if (!getViewModel().isMapAttached()) {
            getViewModel().setMapAttached(true)
            setupRecycler()
            binding.map.attach()
        } else {
            binding.map.refresh()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun detachView() {
        // Resetting the flag first means the next resume attaches the map again.
        getViewModel().setMapAttached(false)
        Log.i(TelriTixView::class.java.simpleName, "detachView()")
        binding.map.detach()
        getViewModel().clearSubscriptions()
    }

    override fun onResume(owner: LifecycleOwner) {
        bindView()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        detachView()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Must run before any binding access; bind or a lifecycle callback arriving earlier would
        // hit an uninitialised lateinit.
        binding = TelriTixViewBinding.bind(this)
        setupRecycler()
    }

    private fun onItemsChanged(newItems: List<SearchListItem>?) {
        replaceItems(newItems)
    }

    private fun updateMapParkings(parkings: List<Parking>?) {
        // A null list leaves the map markers unchanged.
        if (parkings != null) {
            binding.map.showParkings(parkings)
        }
    }
}
