/*
 * Settings screen with a list of menu items from ParkingSettingsViewModel plus two fixed rows,
 * terms and FAQ, that open links and log analytics. onViewCreated attaches the adapter, binds the
 * fixed rows, asks the view model to prepare content and then observes its items. Each non-empty
 * update fills the adapter and waits for layout, so the first row's view and the FAQ row can be
 * passed to setupTutorial. Taps on list items retry the backend login while it is marked failed,
 * and are not forwarded to the view model until then.
 */
package ch.tcs.android.parking2020.ui.settings

import android.os.Bundle
import app.parking.map.ParkingSettingsModule
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.core.view.doOnLayout
import app.bulletins.ext.getDrawableCompat
import app.decor.DividerDecoration
import app.parking.analytics.AnalyticsNames
import app.di9.ParkingComponent
import app.parking.di.ParkingMenuAdapter
import app.parking.di.ParkingSettingsViewModel
import app.resources7.Drawables
import app.resources7.StringResources2
import app.ui.binding5.ParkingSettingsFragmentBinding
import parking.fragment.BaseParkingFragment

class ParkingSettingsFragment :
    BaseParkingFragment<ParkingSettingsFragmentBinding>() {

    private val viewModel: ParkingSettingsViewModel by viewModels { viewModelFactory }

    /**
     * Built once per fragment instance and reused across view recreations, which is why
     * onDestroyView detaches it from the old RecyclerView.
     */
    private val adapter: ParkingMenuAdapter by lazy {
        ParkingMenuAdapter {
            // While login is marked failed, a tap only retries the login; the selected item is
            // dropped.
            if (mainViewModel.isLoginFailed()) {
                mainViewModel.loginToParkingBackend()
            } else {
                viewModel.onItemSelected(it)
            }
        }
    }

    override fun injectParkingFragmentComponent(activityComponent: ParkingComponent) {
        activityComponent
            .parkingSettingsInjector(ParkingSettingsModule())
            .injectSettings(this)
    }

    override fun onDestroyView() {
        binding?.fpsRecyclerView?.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        bindMenuItems()

        viewModel.prepareContent()
        // Tied to viewLifecycleOwner, so the observer ends with the view and is registered again
        // on each new view.
        viewModel.items.observe(viewLifecycleOwner, ::onItemsChanged)
    }

    private fun setupRecyclerView() {
        binding?.fpsRecyclerView?.adapter = adapter

        val dividerDrawable = requireContext().getDrawableCompat(Drawables.parking_thin_list_divider)
        binding?.fpsRecyclerView?.addItemDecoration(DividerDecoration(dividerDrawable, 0))
    }

    private fun bindMenuItems() = binding?.apply {

        fpsTos.textView.text = getString(StringResources2.TermsAndConditionsTitle)
        fpsTos.root.setOnClickListener(::onTermsClicked)

        fpsFaq.textView.text = getString(StringResources2.FaqTitle)
        fpsFaq.root.setOnClickListener(::onFaqClicked)
    }

    /**
     * The unused view parameter lets the function reference match View.OnClickListener.
     */
    private fun onTermsClicked(view: View) {
        viewModel.openSecondaryLink()
        parkingAnalyticsTracker.trackScreenOpened(AnalyticsNames.tosScreenName())
    }

    private fun onFaqClicked(view: View) {
        viewModel.openPrimaryLink()
        parkingAnalyticsTracker.trackSupportOpened()
    }

    private fun onItemsChanged(items: List<ParkingSettingsViewModel.MenuItem>) {
        adapter.setItems(items)

        // An empty list has no position 0, so no tutorial is set up.
        if (items.isNotEmpty()) {
            setupLayoutListener()
        }
    }

    private fun setupLayoutListener() = binding?.apply {
        // Runs at once if the list is already laid out, otherwise after its next layout; each
        // non-empty update adds another one-shot callback.
        fpsRecyclerView.doOnLayout {

            // Null when the first item has no laid-out view, for example when it is scrolled off,
            // and then the tutorial is skipped.
            fpsRecyclerView.layoutManager?.findViewByPosition(0)?.let {

                viewModel.setupTutorial(
                    it,
                    fpsFaq.root
                )
            }
        }
    }

    override fun getBindingInflater():
            (LayoutInflater, ViewGroup?, Boolean) -> ParkingSettingsFragmentBinding =
        ParkingSettingsFragmentBinding::inflate

    override fun getScreenName(): String = AnalyticsNames.settingsScreenName()
}
