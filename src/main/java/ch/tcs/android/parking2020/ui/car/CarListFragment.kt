/*
 * Lists the user's vehicles in a RecyclerView, followed by a description row and a footer row.
 * onActivityCreated sets up the recycler, shows the empty list, observes carsViewModel's vehicles
 * and loading data, and starts a refresh; swipe-to-refresh triggers refresh as well. Tapping a row
 * hands its vehicle to the navigator.
 */
package ch.tcs.android.parking2020.ui.car

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.di9.ParkingComponent
import app.parking.analytics.AnalyticsNames
import app.navigation.ParkingNavigator
import app.parking.map.CarListModule
import app.ui.binding5.FragmentCarListBinding
import ch.tcs.android.parking2020.data.api.VehicleApi
import parking.fragment.BaseParkingFragment
import parking.vehicle.CarDescriptionItem
import parking.vehicle.CarFooterItem
import parking.vehicle.CarItem
import parking.vehicle.CarListAdapter
import parking.vehicle.CarListItem
import javax.inject.Inject

class CarListFragment : BaseParkingFragment<FragmentCarListBinding>() {

    @Inject
    lateinit var navigator: ParkingNavigator
    /**
     * Rebuilt from scratch on every update.
     */
    private val items = mutableListOf<CarListItem>()
    /**
     * Created on first use with openVehicle as the row callback.
     */
    private val adapter by lazy { CarListAdapter(this::openVehicle) }

    private fun buildItems(vehicles: List<VehicleApi>) {
        items.clear()
        vehicles.forEach { items += CarItem(it) }
        // Always appended after the vehicles, so an empty list still shows these two rows.
        items += CarDescriptionItem
        items += CarFooterItem
    }

    private fun showVehicles(vehicles: List<VehicleApi>) {
        buildItems(vehicles)
        adapter.items.clear()
        adapter.items += items
        // Redraws the whole list on every update.
        adapter.notifyDataSetChanged()
    }

    private fun setupRecycler() {
        binding?.fclRecyclerView?.layoutManager = LinearLayoutManager(requireContext())
        binding?.fclRecyclerView?.adapter = adapter
    }

    override fun injectParkingFragmentComponent(activityComponent: ParkingComponent) {
        val injector = activityComponent.carListInjector(CarListModule())
        injector.inject(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupRecycler()
        // Shows the description and footer before any data arrives.
        showVehicles(emptyList())
        carsViewModel.vehicles.observe(viewLifecycleOwner) {
            showVehicles(it)
        }
        carsViewModel.loading.observe(viewLifecycleOwner) {
            // Keeps the pull-to-refresh spinner in step with the loading state.
            binding?.swipeRefreshLayout?.isRefreshing = it
        }
        binding?.swipeRefreshLayout?.setOnRefreshListener {
            carsViewModel.refresh()
        }
        // Starts the first load once the observers are attached.
        carsViewModel.refresh()
    }

    /**
     * Passes the vehicle on unchanged, including null.
     */
    private fun openVehicle(vehicle: VehicleApi?) {
        navigator.openVehicle(vehicle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentCarListBinding =
        FragmentCarListBinding::inflate
    override fun getScreenName() = AnalyticsNames.carList

}
