/*
 * Shows the notification center list inside a swipe menu and forwards user actions to the
 * presenter. beginAnimation injects dependencies, stores the caller's listener and attaches this
 * view to the presenter. showNotifications then builds the adapter and the swipe helper, while the
 * clear, empty and removal callbacks only notify that adapter. When the menu finishes animating, a
 * notification left swiped open in the list is deleted. onFinishInflate must have run before
 * showNotifications or any touch handling, since both use binding.
 */
package ch.tcs.android.presentation.main.views.impl

import adapters.NotificationAdapter
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core2.NotificationSwipeCallback
import ch.tcs.android.domain.model.NotificationItem
import ch.tcs.android.domain.model.notifications.GeneralNotificationItem
import ch.tcs.android.misc.swipemenu.SwipeMenu
import ch.tcs.android.modulebase.presentation.list.SafeIndexLinearLayoutManager
import ch.tcs.android.presentation.main.activities.MainActivity
import com.valneZa.tcs.R
import app.ui.binding2.NotificationCenterBinding
import app.di5.NotificationsCenterModule
import app.swipe.SwipeTouchHelper
import ui.list.ListItemListener
import obremex.NotificationItemPresenter
import parking.swipe.ItemProvider
import app.listeners.ItemViewHolder
import app.deviceinfo.SwipeDeleteAnimator
import tcs.viewholders.GeneralNotificationViewHolder
import app.view.NotificationsView

class NotificationsCenterViewImpl: SwipeMenu, NotificationsView {

    /**
     * beginAnimation calls injectDependencies, which only injects when the view is hosted by
     * MainActivity. Both lateinit fields must be set before showNotifications runs.
     */
    lateinit var presenter: NotificationItemPresenter
    lateinit var swipeToDeleteUtils: SwipeDeleteAnimator
    private lateinit var notificationsAdapter: NotificationAdapter

    private val swipeListener = SwipeAnimationListener(this)
    /**
     * Internal so that SwipeAnimationListener can forward collapse events to it. It is null after
     * reset.
     */
    internal var animationListener: SwipeMenu.SwipeListener? = null

    private lateinit var binding: NotificationCenterBinding

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun injectDependencies() {
        if (context is MainActivity) {
            (context as MainActivity).activityComponent
                    .add(NotificationsCenterModule())
                    .inject(this)
        }
    }

    /**
     * After reset, collapse events from swipeListener reach no listener until beginAnimation sets
     * one again.
     */
    fun reset() {
        presenter.clearView()
        animationListener = null
    }

    override fun setSwipeMenuListener(callback: (SwipeMenu, View, RecyclerView, ItemViewHolder) -> Unit) {
        // Outside MainActivity the callback is never called, so no swipe menu wiring happens.
        if (context is MainActivity) {
            val activity = (context as MainActivity?)!!
            val dashboardMenuView = activity.findViewById<View>(R.id.macDashboardView)
            val recyclerView = activity.findViewById<RecyclerView>(R.id.macModulesRecyclerView)
            callback.invoke(this, dashboardMenuView, recyclerView, swipeListener)
        }
    }

    override fun showNotifications(notificationItems: List<NotificationItem>) {
        notificationsAdapter = NotificationAdapter(context, notificationItems)

        // Declared before it is created so that the listeners below can capture it. It is assigned
        // further down, before the list is attached.
        var itemTouchHelper: SwipeTouchHelper? = null

        binding.removeAllTextView.setOnClickListener { onClearAllClicked(it) }
        setCompleteAnimationListener(object : SwipeMenu.SwipeListener {            override fun onComplete(finished: Boolean) {
            animationListener?.onComplete(finished)
            // Only a finished animation scrolls to the top and deletes the item whose row is still
            // swiped open.
            if (finished) {
                binding.notificationsRecyclerView.scrollToPosition(0)
                val viewHolder = itemTouchHelper?.getSwipedViewHolder()
                if (viewHolder != null) {
                    itemTouchHelper?.clearSwipedView()
                    if (viewHolder is ItemProvider<*>) {
                        val item = (viewHolder as ItemProvider<Any>).getItem()
                        // The cast throws ClassCastException if the row holds any other item type.
                        presenter.deleteItem(item as GeneralNotificationItem)
                    }
                }
                itemTouchHelper?.swipeViewHolder(null, false)
            }
        }
            override fun onInteract() {
                animationListener?.onInteract()
            }
        })

        val onTouchListener = object : ListItemListener<GeneralNotificationItem> {
            override fun onItemRemoved(item: GeneralNotificationItem) {
                // Items that are not in the list passed to this call are ignored. If the swiped
                // row shows the deleted item, its swipe is reset after deletion.
                if (notificationItems.contains(item)) {
                    presenter.deleteItem(item)
                    val viewHolder = itemTouchHelper?.getSwipedViewHolder()
                    if (viewHolder is GeneralNotificationViewHolder && viewHolder.getItem() == item) {
                        itemTouchHelper?.resetSwipe()
                    }
                }
            }

            override fun onItemSelected(item: GeneralNotificationItem) {
                presenter.openItem(item)
            }
        }

        itemTouchHelper = SwipeTouchHelper(NotificationSwipeCallback(onTouchListener, swipeToDeleteUtils))
        itemTouchHelper.attachToRecyclerView(binding.notificationsRecyclerView)

        binding.notificationsRecyclerView.adapter = notificationsAdapter
        binding.notificationsRecyclerView.layoutManager = SafeIndexLinearLayoutManager(context)

        // The primary action deletes, the secondary archives and the tertiary marks as read. The
        // first two also clear the swiped row state.
        notificationsAdapter.setPrimaryActionListener {

            itemTouchHelper.clearSwipedView()
            presenter.deleteItem(it)
        }
        notificationsAdapter.setSecondaryActionListener {
            presenter.archiveItem(it)
            itemTouchHelper.releaseViewHolder(null)
        }
        notificationsAdapter.setTertiaryActionListener { notification -> presenter.markRead(notification) }
    }

    override fun setItemClickListener(range: IntRange) {
        // For example, range 2..4 with five items notifies removal of three rows from index 2,
        // while with two items nothing is notified. This needs showNotifications to have set the
        // adapter.
        if(range.first < notificationsAdapter.itemCount)
        notificationsAdapter.notifyItemRangeRemoved(range.first, range.count())
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding to this view needs its children inflated, so it happens here rather than in a
        // constructor.
        binding = NotificationCenterBinding.bind(this)
        layoutParams.height = 0
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            // Touches on the clear-all view are left to that view
            val clearAllRect = Rect()
            binding.removeAllTextView.getDrawingRect(clearAllRect)
            offsetDescendantRectToMyCoords(binding.removeAllTextView, clearAllRect)

            // The bounds are strict, so a touch exactly on the rect's edge is still passed to
            // super. A touch inside returns false, so the clear-all view receives it.
            if (event.x > clearAllRect.left && event.x < clearAllRect.right && event.y > clearAllRect.top && event.y < clearAllRect.bottom)
                return false
        }
        return super.onInterceptTouchEvent(event)
    }

    fun beginAnimation(listener: SwipeMenu.SwipeListener) {
        injectDependencies()
        animationListener = listener
        presenter.setView(this)
    }

    private fun onClearAllClicked(view: View) {
        presenter.clearAll()
    }

    override fun clearNotifications() {
        // Both the clear and the empty state only tell the adapter to redraw from its current
        // data.
        notificationsAdapter.notifyDataSetChanged()
    }

    override fun showEmptyView() {
        notificationsAdapter.notifyDataSetChanged()
    }
}
