/*
 * Hosts a navigation graph of event screens and adapts one shared toolbar to whichever destination
 * is showing. On creation it injects dependencies through a lazily built component and then
 * registers a destination listener. That listener toggles the search field, its label, the title,
 * the right button and the up icon, and sets the toolbar title. The right button asks the current
 * fragment to reload, but only on the list or search destinations. Each resume flushes queued
 * tracking through the view model.
 */
package ch.tcs.android.tcsevents.ui.main.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import app.bulletins.ext.makeGone
import app.bulletins.ext.makeVisible
import app.bulletins.ext.setVisibleIf
import ch.tcs.android.modulebase.presentation.BackNavigationActivity
import ch.tcs.android.tcsevents.EventsModule
import app.ui.binding4.ElnoZaBinding
import ch.tcs.android.tcsevents.di.modules.ElnoZaActivityModule
import ch.tcs.android.tcsevents.ui.main.fragment.ElnoZaFragment
import ch.tcs.android.tcsevents.ui.search.EventsSearchFragment
import eventsresources.R
import app.ui.extensions.FragmentUtils
import com.google.android.material.appbar.AppBarLayout
import synefen.AnalyticsViewModel
import events.injection.ActivityComponent
import javax.inject.Inject

class ElnoZaActivity : BackNavigationActivity<ElnoZaBinding>() {

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  val component: ActivityComponent by lazy {
    EventsModule.getInstance().moduleComponent.createActivityComponent(ElnoZaActivityModule(this))
  }

  /**
   * The factory is a lateinit injected in onCreate, so the view model must not be touched before
   * component.inject runs.
   */
  private val viewModel by viewModels<AnalyticsViewModel> { viewModelFactory }
  val toolbar: Toolbar? by lazy { binding?.toolbarLayout?.root }
  val fragmentContainer: FrameLayout? by lazy { binding?.toolbarCollapseContainer }
  val appBarLayout: AppBarLayout? by lazy { binding?.appBar }
  val searchView: AppCompatEditText? by lazy { binding?.toolbarLayout?.searchView }
  val searchViewLabel: AppCompatTextView? by lazy { binding?.toolbarLayout?.searchViewLabel }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Injection has to come right after super.onCreate and before setupToolbar, because later code
    // relies on injected fields.
    component.inject(this)
    setupToolbar()
  }

  override fun onResume() {
    super.onResume()
    viewModel.flushTracking()
  }

  override fun getBindingInflater(): (LayoutInflater) -> ElnoZaBinding = ElnoZaBinding::inflate

  private val navController: NavController by lazy {
    Navigation.findNavController(this, R.id.aemNavHostFragment)
  }

  /**
   * Everything runs inside apply on the nullable binding, so nothing is set up when the binding is
   * null.
   */
  private fun setupToolbar() = binding?.apply {
    setSupportActionBar(toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    val rightButton = toolbarLayout.rightButton
    val searchView = this.toolbarLayout.searchView
    // NavController also calls a new listener at once with the current destination, if there is
    // one, so the toolbar is correct before any navigation.
    navController.addOnDestinationChangedListener { _: NavController, destination: NavDestination, _: Bundle? ->
      val destId = destination.id
      searchView.setVisibleIf(destId == R.id.eventsSearchFragment)
      toolbarLayout.searchViewLabel.setVisibleIf(destId == R.id.elnoZaFragment)
      supportActionBar?.setDisplayShowTitleEnabled(destId != R.id.eventsSearchFragment)
      // For example, on the search destination the search field shows, the label and title are
      // hidden, and the filter icon appears next to a back arrow.
      if (destId == R.id.elnoZaFragment || destId == R.id.eventsSearchFragment) {
        rightButton.makeVisible()
        rightButton.setImageResource(R.drawable.ic_filter_vector)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp)
      } else if (destId == R.id.filterSettingsFragment
        || destId == R.id.dateFilterFragment
        || destId == R.id.groupFilterFragment
        || destId == R.id.categoryFilterFragment
      ) {
        rightButton.makeGone()
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_black_24dp)
      } else {
        rightButton.makeGone()
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp)
      }
      updateToolbarTitle(destination)
    }

    rightButton.setOnClickListener {
      // The destination is read at click time rather than captured, so the button acts on whatever
      // screen is current.
      val currentDestinationId = navController.currentDestination?.id
      if (currentDestinationId == R.id.elnoZaFragment) {
        val fragment = FragmentUtils.findCurrentFragment(supportFragmentManager)
        // If the found fragment is not of the expected type, the click does nothing.
        if (fragment is ElnoZaFragment) {
          fragment.refreshEvents()
        }
      } else if (currentDestinationId == R.id.eventsSearchFragment) {
        val fragment = FragmentUtils.findCurrentFragment(supportFragmentManager)
        if (fragment is EventsSearchFragment) {
          fragment.reloadFromFilters()
        }
      }
    }
  }

  /**
   * Only two destinations get a title; every other destination clears it to an empty string.
   */
  private fun updateToolbarTitle(destination: NavDestination) {
    when (destination.id) {
      R.id.eventDetailsContainerFragment -> toolbar?.title = getString(R.string.EventsModuleSearchResults)
      R.id.dateFilterFragment -> toolbar?.title = getString(R.string.EventsDateFilterTitle)
      else -> toolbar?.title = ""
    }
  }
}
