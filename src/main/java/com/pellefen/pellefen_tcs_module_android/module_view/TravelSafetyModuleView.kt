package com.pellefen.pellefen_tcs_module_android.module_view

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.Switch
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.core.Logger2
import app.tracking.TrackingState
import app.tracking2.TrackingAction
import com.pellefen.pellefen_tcs_module_android.R
import pellefen.core.PellefenController

/**
 * Coordinator layout based view which exhibits the most usable widgets, elements for travel safety
 * module.
 *
 */
class TravelSafetyModuleView : CoordinatorLayout {

    /**
     * Activity context, passed on to the collapsed and expanded views.
     *
     */
    var activityContext: Context? = null
        set(value) {
            // Store the value before passing it on, so both child views get the same context the
            // getter returns.
            field = value
            collapsedView?.activityContext = field
            expandedView?.setActivityContext(field)
        }
    private var onViewClicked: OnClickListener? = null
    private var collapsedView: TravelSafetyModuleCollapsedView? = null
    private var expandedView: TravelSafetyModuleExpandedView? = null
    private var termsView: TravelSafetyModuleTermsView? = null
    /**
     * Starts true because init adds and shows the expanded view.
     */
    private var isExpanded = true
    private var isTermsShown = false

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, onViewClicked: OnClickListener) : super(context) {
        init(context, onViewClicked)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init(context, null)
    }

    private fun createExpandedView() {
        Logger2.logDebug("TravelSafetyModuleView","createExpandedView")
        // The tracking container clicks are wired here, not in the expanded view itself, because
        // they need collapsedView and updateState from this class.
        expandedView = TravelSafetyModuleExpandedView(context, onViewClicked).apply {
                findViewById<LinearLayout>(R.id.trackingContainer)?.setOnClickListener {
                    // Turn the collapsed view's tracking switch off so it matches, then collapse.
                    collapsedView!!.findViewById<Switch>(R.id.activeTrackingSwitch).isChecked = false
                    updateState(false)
                }
            }
    }

    /**
     * Initializes layout by calling [View.inflate] method, creates the collapsed and expanded
     * views and shows the expanded one.
     *
     * @param context
     */
    fun init(context: Context, onViewClicked: OnClickListener?) {
        this.onViewClicked = onViewClicked
        // Inflate first: the wrapper lookup below needs the inflated layout.
        inflate(context, R.layout.module_view_layout, this)
        // Both child views are built up front; only the expanded one is added to the wrapper at
        // first.
        collapsedView = TravelSafetyModuleCollapsedView(context)
        createExpandedView()
        findViewById<ConstraintLayout>(R.id.wrapper).addView(expandedView)
        width
        findViewById<ConstraintLayout>(R.id.wrapper).width
        expandedView?.viewShown()
    }

    /**
     * Logs the attachment and marks the expanded view as shown when expanded.
     *
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Logger2.logDebug("TravelSafetyModuleView","onAttachedToWindow")
        // Re-attaching counts as being shown again, but only when the expanded view is the one on
        // screen.
        if(isExpanded) expandedView?.viewShown()
    }

    /**
     * Called by the host when the dashboard is destroyed; only logs.
     *
     */
    fun onDashboardDestroy() {
        Logger2.logDebug("TravelSafetyModuleView","onDashboardDestroy")
    }

    /**
     * Called by the host when the dashboard is low on memory; only logs.
     *
     */
    fun onDashboardLowMemory() {
        Logger2.logDebug("TravelSafetyModuleView","onDashboardLowMemory")
    }

    /**
     * Called by the host when the dashboard pauses; marks the expanded view as hidden.
     *
     */
    fun onDashboardPause() {
        Logger2.logDebug("TravelSafetyModuleView","onDashboardPause")
        // viewShown and viewHidden are only sent while expanded, since the collapsed view is the
        // one visible otherwise.
        if(isExpanded) expandedView?.viewHidden()
    }

    /**
     * Called by the host when the dashboard resumes; marks the expanded view as shown.
     *
     */
    fun onDashboardResume() {
        Logger2.logDebug("TravelSafetyModuleView","onDashboardResume")
        if(isExpanded) expandedView?.viewShown()
    }

    /**
     * Called by the host when the dashboard saves its instance state; only logs.
     *
     */
    fun onDashboardSavedInstanceState(outState: Bundle?) {
        Logger2.logDebug("TravelSafetyModuleView","onDashboardSavedInstanceState")
    }

    /**
     * Called by the host when the dashboard starts; only logs.
     *
     */
    fun onDashboardStart() {
        Logger2.logDebug("TravelSafetyModuleView","onDashboardStart")
    }

    /**
     * Called by the host when the dashboard stops; only logs.
     *
     */
    fun onDashboardStop() {
        Logger2.logDebug("TravelSafetyModuleView","onDashboardStop")
    }

    /**
     * On detached from its parent, marks the expanded view as hidden when expanded and logs the
     * process.
     *
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if(isExpanded) expandedView?.viewHidden()
        Logger2.logDebug("TravelSafetyModuleView","onDetachedFromWindow")
    }

    /**
     * Restores the latest state of [TravelSafetyModuleView] and logs it.
     *
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(state)
        Logger2.logDebug("TravelSafetyModuleView","onRestoreInstanceState")
    }

    /**
     * Only make a log.
     *
     */
    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        Logger2.logDebug("TravelSafetyModuleView","onViewRemoved")
    }

    /**
     * Toggle the [.termsView]
     *
     * @param showTerms if true shows the terms view
     */
    fun toggleTermsView(showTerms: Boolean) {
        // Repeated calls with the same value are ignored, so the same view is never added twice.
        if (isTermsShown == showTerms)
            return
        isTermsShown = showTerms
        if (isTermsShown) {
            findViewById<ConstraintLayout>(R.id.wrapper).apply {
                // Remove whichever of the two views is on screen now; the terms view takes its
                // place.
                removeView(if (isExpanded) expandedView else collapsedView)
                // The terms view is built on first use and reused after that.
                if (termsView == null)
                    termsView = TravelSafetyModuleTermsView(context, onViewClicked)
                // The terms span the card: added without layout parameters, they were only as wide as a short line.
                addView(termsView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            }
        } else {
            findViewById<ConstraintLayout>(R.id.wrapper).removeView(termsView)
            // Force is needed because isExpanded has not changed, yet the wrapper is empty after
            // the terms view is removed. The current view must be added back.
            updateState(isExpanded, true)
        }
    }

    /**
     * This method is trying to update the state of the module view which is [.isExpanded] and
     * based on that value updates the view's each view's visibility depending on that value.
     *
     * @param isExpand this value is updating the value of [.isExpanded].
     * @param force applies the state even when it did not change
     */
    fun updateState(isExpand: Boolean, force: Boolean = false) {
        Logger2.logDebug("TravelSafetyModuleView", "updateState $isExpand force $force")
        // While the terms view is shown, only remember the wanted state. It is applied when the
        // terms view is hidden.
        if (isTermsShown) {
            isExpanded = isExpand
            return
        }
        // With no change and no force, the wrapper is left alone, so the same child is not added
        // twice.
        if (isExpanded != isExpand || force) {
            if (!isExpand) {
                findViewById<ConstraintLayout>(R.id.wrapper).apply {
                    removeView(expandedView)
                    addView(collapsedView)
                }
                expandedView?.viewHidden()
            } else if (isExpand) {
                findViewById<ConstraintLayout>(R.id.wrapper).apply {
                    removeView(collapsedView)
                    addView(expandedView)
                }
                expandedView?.viewShown()
                // The tracking container is only visible while active tracking has started. This
                // is checked each time the view expands.
                if(PellefenController.getSdk().getState(TrackingAction.ACTIVE_TRACKING)== TrackingState.STARTED)
                    expandedView?.findViewById<LinearLayout>(R.id.trackingContainer)
                        ?.visibility = VISIBLE
                else
                    expandedView?.findViewById<LinearLayout>(R.id.trackingContainer)
                        ?.visibility = GONE
            }
        }
        // Recorded even when nothing changed, so isExpanded always holds the last state asked for.
        isExpanded = isExpand

    }
}
