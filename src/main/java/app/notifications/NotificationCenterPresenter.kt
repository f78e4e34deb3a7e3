/*
 * Controls the height of a swipe-menu notification panel that sits above a modules list.
 * onMenuItemSelected stores the views, measures the panel header and applies the starting height,
 * so it must run first. Before it runs, the lateinit view fields are unset and the other callbacks
 * would throw UninitializedPropertyAccessException. Opening or closing animates the panel height
 * and the list's top margin together, so the list stays directly below the panel. onMenuClosed
 * works out a maximum height from the header, each notification's measured title and the group
 * headers, capped to the screen space left beside the dashboard. onMenuItemSwiped updates the
 * count badge.
 */
package app.notifications

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.bulletins.ext.measureTextHeight
import app.deviceinfo.SwipeMenuListener
import app.listeners.ItemViewHolder
import app.notifications2.NotificationCenter
import app.utils.ScreenSize
import ch.tcs.android.domain.model.NotificationItem
import ch.tcs.android.domain.model.notifications.GeneralNotificationItem
import ch.tcs.android.domain.model.notifications.HeaderNotificationItem
import ch.tcs.android.misc.swipemenu.SwipeMenu
import com.valneZa.tcs.R
import kotlin.math.max

class NotificationCenterPresenter(
        private val activity: Activity,
        private val notificationsCenterManager: NotificationCenter,
        private val deviceUtils: ScreenSize) : SwipeMenuListener {

    /**
     * Set once in init from a dimension resource. It is passed to the panel as its collapse anchor
     * and added to every calculated maximum height.
     */
    private val collapseViewHeight: Int
    private lateinit var dashBoardView: View
    private lateinit var inAppNotificationCentercView: SwipeMenu
    private var modulesRecyclerView: RecyclerView? = null
    private var listener: ItemViewHolder? = null
    private lateinit var notificationCenterHeader: View
    /**
     * The header's natural height, measured in onMenuItemSelected. It is the height the panel
     * collapses to when notifications exist, and the fallback header height before layout.
     */
    private var headerMeasuredHeight = 0

    private fun animateTopMargin(modulesListParams: RelativeLayout.LayoutParams,
                                 notificationsCenterViewPrams: ViewGroup.LayoutParams,
                                 expandedHeight: Int) {
        // Animates from the list's current top margin to the target. Each frame writes the same
        // value to the panel height and the list margin, then reassigns both layoutParams so the
        // views lay out again.
        ValueAnimator.ofInt(modulesListParams.topMargin, expandedHeight).apply {
            addUpdateListener { valueAnimator ->
                val value = valueAnimator.animatedValue as? Int
                if (value != null) {
                    notificationsCenterViewPrams.height = value
                    modulesListParams.topMargin = value
                    modulesRecyclerView?.layoutParams = modulesListParams
                    inAppNotificationCentercView.layoutParams = notificationsCenterViewPrams
                }
            }
            duration = 250
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // The listener learns the final state only when the animation ends, for
                    // example false when the target is 0 because the list is empty.
                    listener?.setExpanded(expandedHeight > 0)
                }
            })
        }.start()
    }

    /**
     * Locks on the presenter instance.
     */
    @Synchronized
    private fun calculateMaxHeight(): Int {
        val availableHeight = deviceUtils.screenHeight
        val notificationGroupHeaderHeight = activity.resources.getDimensionPixelSize(R.dimen.notification_group_header_height)
        // Before layout the header's height is 0, so the unconstrained measured height is used in
        // its place.
        var calculatedHeight = (if (this::notificationCenterHeader.isInitialized && notificationCenterHeader.height > 0) notificationCenterHeader.height else headerMeasuredHeight) + collapseViewHeight
        var groupsCount = 0
        // Iterates a fresh list copy.
        val notifications = notificationsCenterManager.getNotifications().toList()
        // Example: header 100 plus collapse 20, two items measured 60 and 56, and one group header
        // of 40 give 276. With a screen height of 1000 and a dashboard of 800, the cap is 200, so
        // 200 is returned. Other item types add nothing.
        for (item in notifications) {
            if (item is GeneralNotificationItem) {
                calculatedHeight += measureItemHeight(item.notification.title)
            } else if (item is HeaderNotificationItem) {
                groupsCount++
            }
        }
        calculatedHeight += notificationGroupHeaderHeight * groupsCount
        val maxHeight = availableHeight - dashBoardView.height
        return if (calculatedHeight >= maxHeight) maxHeight else calculatedHeight
    }

    private fun measureItemHeight(text: String): Int {
        val defaultHeight = inAppNotificationCentercView.context.resources.getDimensionPixelSize(R.dimen.inc_notification_default_height)
        return try {
            // The title width is the screen width less the title margin on both sides. Text is
            // measured at size 17 in the default typeface.
            val itemWidth = deviceUtils.screenWidth - 2 * activity.resources.getDimensionPixelSize(R.dimen.notification_center_item_title_margin)
            val textViewHeight = TextView(activity).measureTextHeight(text, 17f, itemWidth, Typeface.DEFAULT)
            // Short titles still take at least the default row height.
            max(textViewHeight, defaultHeight)
        } catch (e: NullPointerException) {
            defaultHeight
        }
    }

    private fun updateCollapseHeight(smooth: Boolean) {
        val notifications = notificationsCenterManager.getNotifications()
        if (modulesRecyclerView == null) return
        val swipeViewParams = inAppNotificationCentercView.layoutParams
        val modulesListParams = modulesRecyclerView!!.layoutParams as RelativeLayout.LayoutParams
        // An empty list collapses the panel fully to 0. Otherwise the panel shrinks to just its
        // header.
        val expandedHeight = if (notifications.isEmpty()) 0 else headerMeasuredHeight
        if (smooth) {
            animateTopMargin(modulesListParams, swipeViewParams, expandedHeight)
        } else {
            modulesListParams.topMargin = expandedHeight
            swipeViewParams.height = expandedHeight
        }
    }

    override fun onMenuClosed() {
        val notifications = notificationsCenterManager.getNotifications()
        val maxHeight = calculateMaxHeight()
        inAppNotificationCentercView.setMaximumHeight(maxHeight)
        val height = inAppNotificationCentercView.layoutParams.height
        // The panel's laid-out height is compared with the header's laid-out height. A panel
        // taller than its header that still has notifications animates to the new maximum; any
        // other case collapses.
        if (height > notificationCenterHeader.height && !notifications.isEmpty()) {
            val notifCenterView = inAppNotificationCentercView.layoutParams
            ValueAnimator.ofInt(height, maxHeight).apply {
                addUpdateListener { valueAnimator ->
                    val animatedValue = valueAnimator.animatedValue as? Int
                    if (animatedValue != null) {
                        notifCenterView.height = animatedValue
                        inAppNotificationCentercView.layoutParams = notifCenterView
                    }
                }
                duration = 250
            }.start()
        } else {
            updateCollapseHeight(true)
        }
    }

    override fun onMenuItemSelected(notificationCenterSwipeView: SwipeMenu,
                                    dashboardView: View,
                                    modulesRecyclerView: RecyclerView,
                                    listener: ItemViewHolder) {
        this.inAppNotificationCentercView = notificationCenterSwipeView
        this.listener = listener
        notificationCenterHeader = notificationCenterSwipeView.findViewById(R.id.ncvNotificationCenterView)
        this.dashBoardView = dashboardView
        this.modulesRecyclerView = modulesRecyclerView
        notificationCenterSwipeView.setCollapseAnchorHeight(collapseViewHeight)
        // Both specs of 0 are UNSPECIFIED, so the header reports its natural size whatever its
        // parent allows.
        notificationCenterHeader.measure(0, 0)
        headerMeasuredHeight = notificationCenterHeader.measuredHeight
        notificationCenterSwipeView.minimumHeight = headerMeasuredHeight
        // Applies the starting height at once, with no animation.
        updateCollapseHeight(false)
    }

    override fun onMenuItemSwiped(notCount: Int) {
        // For example, 12 shows "9+" and 3 shows "3". A count of 0 or below leaves the badge text
        // unchanged.
        if (notCount > 9) {
            val view = inAppNotificationCentercView.findViewById<TextView>(R.id.vncNotificationsCountTextView)
            view?.text = "9+"
        } else if (notCount > 0) {
            inAppNotificationCentercView.findViewById<TextView>(R.id.vncNotificationsCountTextView).text = notCount.toString()
        }
    }

    init {
        collapseViewHeight = activity.resources.getDimensionPixelSize(R.dimen.notifications_center_collapse_view_height)
    }
}
