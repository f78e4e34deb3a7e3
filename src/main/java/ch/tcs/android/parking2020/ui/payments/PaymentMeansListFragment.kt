/*
 * Shows the user's payment means in a pull-to-refresh list backed by PaymentMeansListViewModel.
 * After injection supplies the factory, onActivityCreated attaches the adapter, whose add and
 * delete callbacks go straight to the view model. It then observes the loading and items LiveData
 * to drive the spinner and the rows. onResume leaves the screen when a return visit finds no
 * payment means left.
 */
package ch.tcs.android.parking2020.ui.payments

import android.os.Bundle
import app.parking.map.PaymentMeansListModule
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.parking.analytics.AnalyticsNames
import app.ui.binding5.PaymentsListFragmentBinding
import app.di9.ParkingComponent
import app.bulletins.ext.getColorCompat
import parking.fragment.BaseParkingFragment
import app.resources7.ColorResources

class PaymentMeansListFragment : BaseParkingFragment<PaymentsListFragmentBinding>() {

    /**
     * The delegate reads viewModelFactory on first access, so injectParkingFragmentComponent must
     * have set it by then.
     */
    private val viewModel: PaymentMeansListViewModel by viewModels { viewModelFactory }
    /**
     * The method references bind to the view model when the adapter is first built in
     * setupAdapter.
     */
    private val adapter by lazy {
        PaymentMeansListAdapter(
                onAddPaymentClick = viewModel::addPaymentClick,
                onDeleteClick = viewModel::showDeleteConfirmationDialog
        )
    }

    /**
     * When the binding is null, nothing is set up and null is returned.
     */
    private fun setupAdapter(): PaymentsListFragmentBinding? = binding?.apply {
        fpmlRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        fpmlRecyclerView.adapter = adapter
        requireContext().apply {
            @ColorInt val color = getColorCompat(ColorResources.color_blue)
            // The same colour is passed three times, so every step of the refresh animation uses
            // it.
            refreshLayout.setColorSchemeColors(color, color, color)
        }
        refreshLayout.setOnRefreshListener {
            // A swipe only starts the reload, and the loading observer later stops the spinner.
            viewModel.loadPaymentMeans()
        }
    }

    private fun subscribeToViewModel() {
        with(viewModel) {
            loading.observe(viewLifecycleOwner) { isLoading ->
                binding?.refreshLayout?.isRefreshing = isLoading
            }
            // errors are observed but not shown on this screen
            errors.observe(viewLifecycleOwner) { }

            // A null emission leaves the shown rows unchanged, because setItems ignores null.
            items.observe(viewLifecycleOwner) { items ->
                adapter.setItems(items)
            }
        }
    }

    override fun injectParkingFragmentComponent(activityComponent: ParkingComponent) {
        activityComponent.paymentMeansListInjector(PaymentMeansListModule())
                .inject(this)
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> PaymentsListFragmentBinding =
        PaymentsListFragmentBinding::inflate

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupAdapter()
        subscribeToViewModel()
    }

    override fun onResume() {
        super.onResume()
        // The first resume only marks the view model as initiated. On any later resume with no
        // payment means, the screen navigates up instead of showing an empty list.
        if (!viewModel.hasPaymentMeans()) {
            if (viewModel.isInitiated) {
                viewModel.navigator.navigateUp()
            }
        }
        // The flag lives in the view model, so it is kept when the fragment's view is recreated.
        viewModel.isInitiated = true
    }

    companion object {
        const val TAG = "PaymentMeansFragment"
    }

    override fun getScreenName() = AnalyticsNames.paymentMeansScreen()
}
