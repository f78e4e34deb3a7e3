/*
 * Runs a settings screen where the user sorts modules into active and inactive lists, with a
 * Dashboard tab and a Notifications tab. In onCreate, injectDependencies must run before
 * super.onCreate. The activity then registers itself with the presenter through setView. From then
 * on the presenter pushes data in through setModules and reports list changes through
 * onItemInserted, onItemRemoved and onItemMoved, each of which notifies the adapter. Row taps flow
 * the other way: the adapter reaches startDragging or endDrag, which tell the presenter to detach,
 * attach, hide or show modules. The adapter and itemTouchHelper are only assigned in setModules,
 * so every path that touches them needs setModules to have run first.
 */
package ch.tcs.android.presentation.settings.activities

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deviceinfo.SwipeDeleteAnimator
import ch.tcs.android.TCSApplication
import app.ui.binding2.SettingsBinding
import ch.tcs.android.domain.model.NotificationsModuleState
import ch.tcs.android.presentation.base.BaseThemeActivity
import ch.tcs.android.tcsframework.presentation.TCSModule
import com.valneZa.tcs.R
import component.ComponentModule
import contract.ISettingsActivity
import app.bulletins.ext.addTabs
import app.bulletins.ext.isNotificationEnabled
import app.bulletins.ext.onTabSelected
import app.swipe.SwipeTouchHelper
import javax.inject.Inject
import ui.list.ListItemMoveListener
import app.di5.MainActivityModule
import app.presenters.ModulePresenter
import sections.ModulesAdapter
import app.telnolia.TelnoLiaTooltips
import ui.swipe.ModuleSwipeCallback
import app.tracking3.AnalyticsManager
import ui.util.setClickableText
import hd.ModuleViewHolder

class SettingsActivity :
    BaseThemeActivity<SettingsBinding>(),
    ISettingsActivity {

    companion object {
        /**
         * This is the adapter position of the row whose delete and drag icons anchor the demo
         * tooltips.
         */
        private const val TUTORIAL_MODULE_POSITION = 1
    }

    @Inject
    lateinit var settingsPresenter: ModulePresenter

    @Inject
    lateinit var deleteLayoutUtils: SwipeDeleteAnimator

    @Inject
    lateinit var firebaseAnalyticsTracker: AnalyticsManager

    @Inject
    lateinit var settingsTutorialHelper: TelnoLiaTooltips

    /**
     * This is assigned only when the application context is a TCSApplication; otherwise it stays
     * unset, and reading it in injectDependencies throws.
     */
    lateinit var activityComponent: ComponentModule

    private lateinit var adapter: ModulesAdapter

    /**
     * This is created in setModules and replaced on every later call; the swipe, drag and delete
     * paths all read it.
     */
    private lateinit var itemTouchHelper: SwipeTouchHelper

    override fun getBindingInflater() = SettingsActivityBindingInflater

    override fun showContent() {
        binding?.recyclerView?.visibility = View.VISIBLE
        binding?.pushSettingsContainer?.visibility = View.GONE
    }

    /**
     * The list is hidden either way. When notifications are enabled, the notifications view
     * replaces the title text that holds the permission hint.
     */
    override fun showEmptyState() {
        binding?.run {
            recyclerView.visibility = View.GONE
            pushSettingsContainer.visibility = View.VISIBLE

            if (this@SettingsActivity.isNotificationEnabled()) {
                titleTextView.visibility = View.GONE
                notificationsView.visibility = View.VISIBLE
            } else {
                titleTextView.visibility = View.VISIBLE
                notificationsView.visibility = View.GONE
            }
        }
    }

    override fun getNotificationsStates(): List<NotificationsModuleState> {
        // This falls back to an empty list while the binding or the notifications view is absent.
        return binding?.notificationsView?.getModuleNotificationsStatesList() ?: emptyList()
    }

    /**
     * Both icons come from the same row. Tooltips appear only if that row's view holder is bound
     * and all three views are found; otherwise nothing happens.
     */
    private fun startTutorial(activity: SettingsActivity) {
        val binding = activity.binding

        val deleteIcon = binding?.recyclerView?.findViewHolderForAdapterPosition(TUTORIAL_MODULE_POSITION)
            ?.itemView?.findViewById<View>(R.id.rsiActionIconImageView)

        val dragIcon = binding?.recyclerView?.findViewHolderForAdapterPosition(TUTORIAL_MODULE_POSITION)
            ?.itemView?.findViewById<View>(R.id.rsiDragIconImageView)

        val rightSide = binding?.toolbar?.rightTextView

        if (deleteIcon != null && dragIcon != null && rightSide != null) {
            activity.settingsTutorialHelper.showDemoTooltips(deleteIcon, dragIcon, rightSide)
        }
    }

    private fun injectDependencies() {
        (applicationContext as? TCSApplication)?.let { app ->
            activityComponent = app
                .appComponent
                .plus(MainActivityModule(this))
        }

        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first, so the injected fields are already set when the base class's
        // onCreate runs.
        injectDependencies()
        super.onCreate(savedInstanceState)

        setupClickListeners()

        settingsPresenter.setView(this)

        binding?.tabLayout?.run {
            onTabSelected { tab ->
                settingsPresenter.onTabSelected(tab.position)
            }
        }

        // Tabs are added in this order, so index 0 is Dashboard and index 1 is Notifications;
        // onResume relies on index 1.
        binding?.tabLayout?.addTabs(
            *arrayOf(getString(R.string.Dashboard), getString(R.string.Notifications))
        )

        // This only replaces the title with a settings link; showEmptyState decides whether the
        // title is actually visible.
        if (!isNotificationEnabled()) {
            showPushPermissionText()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is detached after the base teardown, so later presenter callbacks no
        // longer reach this activity.
        settingsPresenter.clearView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up is handed to the presenter instead of finishing here; the screen closes only when
        // closeScreen is called.
        if (item.itemId == android.R.id.home) {
            settingsPresenter.refreshContent()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setModules(
        activeModules: List<TCSModule>,
        inactiveModules: List<TCSModule>,
        itemTouchHelperListener: ListItemMoveListener<TCSModule>,
        sectionTitles: List<String>
    ) {
        // Each call builds a fresh adapter and a fresh swipe helper, which are attached to the
        // same recycler view.
        adapter = ModulesAdapter(this, activeModules, inactiveModules, sectionTitles)

        setupAdapterCallbacks()

        val itemTouchHelperCallback = ModuleSwipeCallback(itemTouchHelperListener, firebaseAnalyticsTracker, deleteLayoutUtils)

        itemTouchHelper = SwipeTouchHelper(itemTouchHelperCallback)
            .also {
                it.attachToRecyclerView(binding?.recyclerView)
            }

        binding?.run {
            recyclerView?.adapter = adapter
            recyclerView?.layoutManager = LinearLayoutManager(this@SettingsActivity)
        }

        // The demo tutorial runs only when the launching intent carries KEY_DEMO set to true.
        val isDemoMode = intent.getBooleanExtra("KEY_DEMO", false)
        if (isDemoMode) {
            scheduleDemoTutorial()
        }
    }

    override fun onResume() {
        super.onResume()
        // This is false when the binding is null as well as on the Dashboard tab.
        val showNotificationStateView = binding?.tabLayout?.selectedTabPosition == 1

        if (showNotificationStateView) {
            showEmptyState()
        }

        // The notifications view is reloaded on every resume, whichever tab is selected.
        binding?.notificationsView?.reload()
    }

    override fun onModuleDeleting(currentDeletingModule: TCSModule) {
        val selectedViewHolder = itemTouchHelper.getSwipedViewHolder()
        // The swipe is reset only if the swiped row shows the module being deleted. For example,
        // if row A is swiped while module B is deleted, A stays open.
        val isSameDeletingModule = selectedViewHolder is ModuleViewHolder && selectedViewHolder.getItem() == currentDeletingModule

        if (isSameDeletingModule) {
            itemTouchHelper.resetSwipe()
        }
    }

    override fun onItemInserted(position: Int) {
        adapter.notifyItemInserted(position)
    }

    override fun onItemRemoved(position: Int) {
        adapter.notifyItemRemoved(position)
    }

    override fun onItemMoved(fromPosition: Int, toPosition: Int) {
        adapter.notifyItemMoved(fromPosition, toPosition)
    }

    override fun closeScreen() {
        finish()
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        settingsPresenter.refreshContent()
    }

    private fun setupClickListeners() {
        binding?.toolbar?.run {
            leftButton.setOnClickListener { view ->
                settingsPresenter.refreshContent()
            }

            rightTextView.setOnClickListener { view ->
                settingsPresenter.onBackPressed()
            }
        }
    }

    /**
     * The swiped view is cleared before a null check, so it is cleared even when there is no
     * module to reattach.
     */
    private fun endDrag(draggableModule: TCSModule?) {
        itemTouchHelper.clearSwipedView()
        draggableModule?.let {
            settingsPresenter.attachModule(it)
        }
    }

    private fun startDragging(holder: RecyclerView.ViewHolder?, draggableModule: TCSModule) {
        if (holder is ModuleViewHolder) {
            // The module is detached before either branch. If a row is already swiped, that row is
            // swapped out by handleDropOnDelete; otherwise the drag starts at once.
            settingsPresenter.detachModule(draggableModule)

            val cancelledViewHolder = itemTouchHelper.getSwipedViewHolder()

            if (cancelledViewHolder != null) {
                handleDropOnDelete(holder)
            } else {
                itemTouchHelper.startDrag(holder)

                deleteLayoutUtils.animateSwipeOut(holder)
                settingsPresenter.hideModule(draggableModule)
                bindDeleteHandler(holder)
            }
        }
    }

    /**
     * If the callback is not a ModuleSwipeCallback, nothing is bound. When the delete menu ends,
     * endDrag receives the module it passes back.
     */
    private fun bindDeleteHandler(viewHolder: RecyclerView.ViewHolder) {
        (itemTouchHelper.callback as? ModuleSwipeCallback)?.let { cb ->
            cb.openDeleteMenu(viewHolder) {
                endDrag(it)
            }
        }
    }

    // Another module is already selected: give it back and start dragging the new one after the animation
    private fun handleDropOnDelete(holder: ModuleViewHolder) {
        // This is read before the animation starts, so the callback works on the row that was
        // swiped at the time of the tap.
        val cancelledViewHolder = itemTouchHelper.getSwipedViewHolder() as? ModuleViewHolder

        deleteLayoutUtils.animateSwipeOut(holder) {
            val draggableModule = cancelledViewHolder?.getItem()
            val deleteModule = holder.getItem()

            draggableModule?.let {
                settingsPresenter.attachModule(it)
            }

            deleteModule?.let {
                settingsPresenter.hideModule(it)
            }

            // The drag starts only after the earlier module is reattached and the new one is
            // hidden, all inside the animation's completion.
            itemTouchHelper.startDrag(holder)

            bindDeleteHandler(holder)
        }
    }

    private fun setupAdapterCallbacks() {
        adapter.setSecondaryListener { module ->
            endDrag(module)
        }

        adapter.setHolderClickListener { module, viewHolder ->
            startDragging(viewHolder, module)
        }

        adapter.setSettingsClickListener {
            settingsPresenter.replaceModule(it)
        }

        adapter.setInactiveClickListener {
            // Any held view holder is released before the inactive module is shown again.
            itemTouchHelper.releaseViewHolder(null)

            settingsPresenter.showModule(it)
        }
    }

    private fun showPushPermissionText() {
        val text = getString(R.string.NoPushPermissionSettingsText)

        val settings = getString(R.string.Settings)

        // Both placeholder forms are replaced with the localized word. For example, "Open
        // $settings$" becomes "Open " followed by that word, and only that word is made clickable.
        val textWithSettings = text
            .replace("\$settings\$", settings)
            .replace("<settings>", settings)

        binding?.titleTextView?.let {
            it.setClickableText(textWithSettings, settings) {
                settingsPresenter.openAppSettings()
            }
        }
    }


    private fun scheduleDemoTutorial() {
        // Posting defers the tutorial behind pending work on the view's queue, so the new
        // adapter's rows can be laid out before a view holder is looked up.
        binding?.recyclerView?.post {
            startTutorial(this@SettingsActivity)
        }
    }
}
