/*
 * Hosts the dashboard screen, which has a drawer with a navigation menu, a list of module cards
 * and a notification panel, and forwards user actions to the injected presenter. The presenter
 * calls back through the ParkingView methods to render cards, the account label, the server name
 * and dialogs. onCreate must inject first, then wire the drawer and menu, attach the view, and
 * pass the launching intent's extras and data URI to the presenter; onNewIntent repeats that
 * intent handling. Module-visibility reporting shares the listReady flag: onResume schedules a
 * delayed pass that reports visible rows and sets the flag, attach events then report rows one by
 * one, and onPause clears it.
 */
package ch.tcs.android.presentation.main.activities

import adapters.CardViewAdapter
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ch.tcs.android.TCSApplication
import app.ui.binding2.MainActivityBinding
import ch.tcs.android.domain.model.CardViewItem
import ch.tcs.android.misc.swipemenu.SwipeMenu
import ch.tcs.android.modulebase.presentation.list.SafeIndexLinearLayoutManager
import ch.tcs.android.presentation.base.AppShakeBaseActivity
import ch.tcs.android.tcsframework.domain.model.login.Account
import com.valneZa.tcs.R
import app.bulletins.config.LoginConfig
import app.schemes.CustomSchemeHandler
import app.di4.ActivityComponent
import app.di5.ActivityModule2
import javax.inject.Inject
import obremex.ModulesPresenter
import app.contracts.CommonPreferenceManager
import app.spacing.SpacingItemDecoration
import app.strings2.StringResources
import app.view.ParkingView

class MainActivity : AppShakeBaseActivity<MainActivityBinding>(), ParkingView {

    /**
     * Set by injectDependencies in onCreate; any access before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mainActivityPresenter: ModulesPresenter

    /**
     * Assigned only in showCards, so refreshModules before the first showCards throws.
     */
    private lateinit var modulesAdapter: CardViewAdapter
    /**
     * Assigned only when applicationContext is a TCSApplication; otherwise the inject call in
     * injectDependencies reads it uninitialized and throws.
     */
    lateinit var activityComponent: ActivityComponent

    private var stopped                 = false
    /**
     * Gates per-row reporting in the attach listener: false until the delayed reportVisibleItems
     * pass runs, and reset to false in onPause.
     */
    private var listReady               = false
    /**
     * The previous decoration and listener are kept so that a repeated showCards can remove them
     * before adding new ones, which stops spacing from stacking and rows from being reported
     * twice.
     */
    private var spacingDecoration: RecyclerView.ItemDecoration? = null
    private var childAttachListener: RecyclerView.OnChildAttachStateChangeListener? = null

    @Inject
    lateinit var commonPreferenceManager: CommonPreferenceManager

    override fun getBindingInflater(): (LayoutInflater) -> MainActivityBinding = MainActivityBinding::inflate

    /**
     * Returns null without wiring anything when the binding is absent. The menu button toggles the
     * start drawer, and open/close events reach the presenter.
     */
    private fun initDrawer() : MainActivityBinding?{
        val binding = this.binding ?: return null
        binding.contentView.dashboard.menuButton.setOnClickListener {view:View ->
            val isDrawerOpen = binding.drawer.isDrawerOpen(GravityCompat.START)
            if (isDrawerOpen) {
                binding.drawer.closeDrawer(GravityCompat.START)
            } else {
                binding.drawer.openDrawer(GravityCompat.START)
            }
        }
        binding.drawer.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerOpened(drawerView: View) {
                mainActivityPresenter.onDrawerVisibilityChanged(true)
            }

            override fun onDrawerClosed(drawerView: View) {
                mainActivityPresenter.onDrawerVisibilityChanged(false)
            }

            override fun onDrawerStateChanged(newState: Int) {}

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
        })
        binding.loginContainer.profileButton.setOnClickListener {
            mainActivityPresenter.onProfileClicked()
        }
        return binding
    }

    /**
     * The menu listener defers navigation until the drawer has fully closed. It adds a one-shot
     * drawer listener that sends the mapped screen code in onDrawerClosed and then removes itself,
     * and returning false leaves the tapped item unselected.
     */
    private fun initNavigation() : MainActivityBinding? {
        val binding = this.binding
        binding?.run {
            navigationView.elevation =0f
            navigationView.itemIconTintList = null

            navigationView.setNavigationItemSelectedListener{menuItem->
                drawer.addDrawerListener(object : DrawerLayout.DrawerListener {
                    override fun onDrawerOpened(drawerView: View) {
                        mainActivityPresenter.onDrawerVisibilityChanged(true)
                    }

                    override fun onDrawerClosed(drawerView: View) {
                        mainActivityPresenter.onNavigationItemSelected(mapNavItemToScreen(menuItem.itemId))
                        drawer.removeDrawerListener(this)
                    }

                    override fun onDrawerStateChanged(newState: Int) {}

                    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
                })
                drawer.closeDrawer(GravityCompat.START)
                false
            }
            // The drawer panel is sized to 86% of the screen width, truncated; for example 1080 px
            // gives 928.8, stored as 928.
            var screenWidth = resources.displayMetrics.widthPixels.toDouble()
            screenWidth *= 0.86
            val layoutParams = drawerMenuContainer.layoutParams
            layoutParams.width = screenWidth.toInt()
            drawerMenuContainer.layoutParams = layoutParams
        }
        return binding
    }

    /**
     * Acts only on first app launch: it hides the soft keyboard and shows the usage-advice dialog
     * one second later.
     */
    private fun hideKeyboard(){
        if(commonPreferenceManager.isFirstAppLaunch()){
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding?.navigationView?.windowToken, 0)
            Handler().postDelayed({
                dialogHelper.showAdviceAppUsageDialog()
            }, 1000)
        }
    }

    /**
     * Fallback used when the resolver yields no URI: it forwards the intent's raw data URI to the
     * presenter, if there is one.
     */
    private fun handleCustomSchemeUri(intent : Intent?){
        var scheme : Uri? = intent?.data
        if(scheme != null)mainActivityPresenter.openLink(scheme)
    }

    /**
     * Uses the given intent or, if null, the activity's own intent, and returns early when it
     * carries no data. On a resolved URI the data is cleared, so a later pass over the same intent
     * object stops at that early return.
     */
    private fun handleIntent(newIntent: Intent?){
        val customSchemeIntent = newIntent ?: getIntent()

        val customSchemeHandler = CustomSchemeHandler()
        val data = customSchemeIntent?.data ?: return
        customSchemeHandler.resolve(this, data) {uri ->
            if(uri != null){
                mainActivityPresenter.openLink(uri)
                newIntent?.data = null
            }else handleCustomSchemeUri(customSchemeIntent)
        }
    }
    private fun injectDependencies() {
        (applicationContext as? TCSApplication)?.run {
            activityComponent = appComponent.createActivityComponent(ActivityModule2(this@MainActivity))
        }
        activityComponent.inject(this)
    }

    /**
     * Rebuilds the adapter with the new module list on every call, routes each card callback to
     * the presenter, and installs a fresh layout manager, spacing decoration and attach listener.
     */
    override fun showCards(modules: List<CardViewItem>) {
        modulesAdapter = CardViewAdapter(this, modules)
        modulesAdapter.setOnSettingsClick {
            mainActivityPresenter.onSettingsClicked()
        }
        modulesAdapter.setOnModuleClick {
            mainActivityPresenter.onModuleClicked(it)
        }
        modulesAdapter.setOnModuleSettingsClick{
            mainActivityPresenter.onModuleSettingsClicked(it)
        }
        modulesAdapter.setOnEmergencyClick { mainActivityPresenter.onEmergencyClicked() }
        modulesAdapter.setOnPreviewClick { mainActivityPresenter.onDestroyed() }
        modulesAdapter.setOnPreviewDismiss { mainActivityPresenter.clearCache() }
        modulesAdapter.setOnPreviewLoaded { mainActivityPresenter.onPreviewLoaded() }
        binding?.contentView?.modulesRecyclerView?.adapter = modulesAdapter
        val layoutManager: LinearLayoutManager = SafeIndexLinearLayoutManager(this)
        binding?.contentView?.modulesRecyclerView?.let {
            it.layoutManager = layoutManager
            spacingDecoration?.let { old -> it.removeItemDecoration(old) }
            val decoration = SpacingItemDecoration(it.resources.getDimension(R.dimen.dashboard_modules_inter_item_space).toInt())
            spacingDecoration = decoration
            it.addItemDecoration(decoration)
            layoutManager.findFirstVisibleItemPosition()
            childAttachListener?.let { old -> it.removeOnChildAttachStateChangeListener(old) }
            it.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(view: View) {
                    reportVisible(view)
                }
                override fun onChildViewDetachedFromWindow(view: View) {
                    view.setTag(R.string.module_visible_in_viewport, false)
                }
                // Attach events are ignored until listReady is set. The view tag marks a row as
                // reported, so each row triggers onModuleShown once per attach, and detaching
                // clears the tag.
                private fun reportVisible(view: View) {
                    if(!listReady){ return }
                    val position: Int = it.getChildAdapterPosition(view)
                    // Skips a position equal to itemCount, one past the last adapter index.
                    if(position == it.adapter?.itemCount){ return }
                    val visibleInViewPort: Boolean? = view.getTag(R.string.module_visible_in_viewport) as? Boolean
                    if (visibleInViewPort == null || !visibleInViewPort) {
                        mainActivityPresenter.onModuleShown(position)
                        view.setTag(R.string.module_visible_in_viewport, true)
                    }
                }
            }.also { listener -> childAttachListener = listener })
        }
    }


    /**
     * Translates menu item ids to the screen codes the presenter expects; unknown ids fall back to
     * codeOne, the same code as nav_support.
     */
    private fun mapNavItemToScreen(itemId:Int):Int{
        return when(itemId){
            R.id.nav_server-> LoginConfig.codeNine

            R.id.nav_my_tcs-> LoginConfig.codeNone
            R.id.nav_language-> LoginConfig.codeFour
            R.id.nav_translation-> LoginConfig.codeTwo
            R.id.nav_settings-> LoginConfig.codeThree
            R.id.nav_legal-> LoginConfig.codeFive
            R.id.nav_app_intro-> LoginConfig.codeSeven
            R.id.nav_support-> LoginConfig.codeOne
            R.id.nav_erase-> LoginConfig.codeTen

            R.id.nav_logging-> LoginConfig.codeEight
            R.id.nav_custom_dimension_id-> LoginConfig.codeTwelve
            R.id.nav_inapp_messaging_id-> LoginConfig.codeEleven
            R.id.nav_logout-> LoginConfig.codeSix
            else -> {LoginConfig.codeOne}
        }
    }

    /**
     * A null account shows the localized Login string; otherwise it shows first and last name
     * joined by one space.
     */
    override fun showAccount(account: Account?) {
        val label = if(account == null)
            StringResources.getInstance().getString2(R.string.Login)
        else
            "${account.firstName} ${account.lastName}"
        binding?.loginContainer?.profileButton?.text = label

    }

    /**
     * Picks entry 0 of server_names for live and entry 1 otherwise, so the array needs at least
     * two entries; it returns silently if the menu lacks the server item.
     */
    override fun showServerName(isLive: Boolean) {
        val serverNames = resources.getStringArray(R.array.server_names)
        val serverIndex = if(isLive) 0 else 1
        val navItem = binding?.navigationView?.menu?.findItem(R.id.nav_server) ?: return
        navItem.title = String.format(getString(R.string.ServerURL), serverNames[serverIndex])
    }
    /**
     * The visibility change is posted on the navigation view and applied 600 ms later; if the
     * logout item is missing, nothing happens.
     */
    override fun setLogoutVisible(state: Boolean) {
        binding?.navigationView?.run {
            val item = menu.findItem(R.id.nav_logout)
                    ?: return
            postDelayed({ item.isVisible = state }, 600)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes resultCode before requestCode, in that order, to the presenter.
        mainActivityPresenter.onActivityResult(resultCode, requestCode)
    }

    /**
     * A collapse to minimum height counts as closed and shows the shadow, and an expansion hides
     * it; any interaction shows the shadow until the gesture completes.
     */
    private val swipeMenuListener  = object : SwipeMenu.SwipeListener {
        override fun onComplete(atMinimumHeight: Boolean) {
            val opened = !atMinimumHeight
            mainActivityPresenter.onExpandedChanged(opened)
            binding?.contentView?.shadowView?.let {it.visibility = if (opened) View.GONE else View.VISIBLE
            }
        }

        override fun onInteract() {
            binding?.contentView?.shadowView?.let{ it.visibility = View.VISIBLE }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Saved fragment state is stripped before super.onCreate, so fragments are not restored.
        super.onCreate(clearFragmentState(savedInstanceState))
        injectDependencies()
        initDrawer()
        initNavigation()

        mainActivityPresenter.setView(this)
        // Starts the notification panel with the swipe listener; onDestroy resets it.
        binding?.contentView?.notificationCenter?.root?.beginAnimation(swipeMenuListener)
        handleIntentExtras(intent)
        handleIntent(intent)
    }

    override fun onDestroy() {
        binding?.contentView?.notificationCenter?.root?.reset()
        // The notification panel is reset and the view detached before super.onDestroy, so the
        // presenter stops calling into a dying activity.
        mainActivityPresenter.clearView()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntentExtras(intent)
        // Here the new intent is passed, so its data is cleared after a successful resolve.
        handleIntent(intent)
    }

    // Drops saved fragment state so fragments are not restored on recreation
    fun clearFragmentState(bundle: Bundle?): Bundle? {
        // A null bundle passes through unchanged; otherwise the same bundle is modified in place
        // and returned.
        bundle?.run {
            remove("android:support:fragments")
            remove("android:fragments")
        }
        return bundle
    }

    override fun onPause() {
        super.onPause()
        // Stops per-row reporting until the next resume's delayed pass sets the flag again.
        listReady = false
    }


    /**
     * Each resume reloads data, schedules the one-second visibility report and may show the
     * first-launch advice.
     */
    override fun onResume() {
        super.onResume()
        mainActivityPresenter.loadData()
        scheduleScrollReport()
        hideKeyboard()
    }

    override fun onStop() {
        super.onStop()
        stopped = true
    }
    private fun scheduleScrollReport() {
        binding?.contentView?.modulesRecyclerView?.run {
            // The one-second delay gives the list time to lay out before visible positions are
            // read.
            postDelayed({ reportVisibleItems() }, 1000)
        }
    }
    /**
     * Reports every position from first to last visible, for example first 2 and last 4 gives 2, 3
     * and 4. It then sets listReady so the attach listener reports rows that appear later.
     */
    private fun reportVisibleItems() {
        var firstVisibleItem = -1
        var lastVisibleItem = -1
        val layoutManager = binding?.contentView?.modulesRecyclerView?.layoutManager
        if (layoutManager is LinearLayoutManager) {
            firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        }
        if (firstVisibleItem <= lastVisibleItem) {
            for (position in firstVisibleItem..lastVisibleItem) {
                mainActivityPresenter.onModuleShown(position)
            }
        }
        listReady = true
    }

    private fun handleIntentExtras(intent: Intent?) {
        // Hands the intent's extras, possibly null, to the presenter to restore its state.
        mainActivityPresenter.restoreState(intent?.extras)
    }

    override fun showProgress() {
        // Subscribes to language messages from the dialog helper and forwards each selected
        // language to the presenter.
        dialogHelper.observeMessage { language->mainActivityPresenter.onLanguageSelected(language) }
    }

    override fun clearDialogs() {
        dialogHelper.clearDialogs()
    }

    override fun refreshModules() {
        // Delegates to the current adapter, which showCards must have created.
        modulesAdapter.refreshModules()
    }

    override fun showEmptyState() {
        // Shows the upsell dialog, whose action opens app info through the presenter.
        dialogHelper.showUpsellDialog({ mainActivityPresenter.openAppInfo() })
    }

    override fun hideEmptyState() {
        // Shows the rating dialog, whose action opens permissions through the presenter.
        dialogHelper.showRatingDialog({ mainActivityPresenter.openPermissions() })
    }

    override fun getContext(): Context {
        return this
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun setPushEnabled(enabled: Boolean) {
        // The progress dialog's state follows enabled, and its callback calls the presenter's
        // onResume.
        dialogHelper.showProgress(enabled, { mainActivityPresenter.onResume() })
    }

    override fun hideDebugSection() {
        // Hides the debug group in the drawer menu; this does nothing if the binding or the item
        // is absent.
        val item = binding?.navigationView?.menu?.findItem(R.id.debugSection)
        item?.isVisible = false
    }

    override fun onResume2() {
        // Routes the dialog helper's login-state changes to the presenter as server selection.
        dialogHelper.setLoginStateListener { loginVisible-> mainActivityPresenter.onServerSelected(loginVisible) }
    }


    override fun onPause2() {
        dialogHelper.dismissDialog()
    }

    companion object
}
