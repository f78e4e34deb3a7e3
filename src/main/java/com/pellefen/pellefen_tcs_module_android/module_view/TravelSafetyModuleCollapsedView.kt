/*
 * Shows a compact travel-safety panel whose labels, icons and visible rows follow the SDK's
 * enabled flag, travel mode and active-tracking state, plus a list of up to four recent
 * notifications. Construction inflates the layout, wires the tracking switch and a country
 * listener, then runs refreshState, which picks setEnabled or setDisabled and calls
 * loadActivities. The switch listener starts or stops active tracking and calls refreshState
 * again. The view also refreshes on each visibility change and, when its context is an Activity,
 * on each country change. The activities list, adapter and activityLoading flag are shared between
 * loadActivities and loadActivitiesView.
 */
package com.pellefen.pellefen_tcs_module_android.module_view

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Switch
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.pellefen.pellefen_sdk_android.parse_models.Notification
import com.pellefen.pellefen_sdk_android.parse_models.NotificationDelivery
import com.pellefen.pellefen_sdk_android.utils.ui.EnhancedRecyclerView
import com.pellefen.pellefen_sdk_android.utils.ui.IconTextView
import com.pellefen.pellefen_tcs_module_android.R
import com.pellefen.pellefen_tcs_module_android.module_activity.TravelSafetyActivityListDecorator
import com.pellefen.pellefen_tcs_module_android.utils.TravelSafetyModuleUtils

import app.activity.ActivityItem
import app.activity.ActivityListAdapter
import app.core.CommonUtils
import app.parse.ParseController
import app.tracking.TrackingState
import app.tracking2.TrackingAction
import country.CountryChangeListener
import pellefen.core.PellefenController

import kotlin.math.min

/**
 * All three constructors end in init, so every instance is wired the same way whichever
 * constructor creates it.
 */
class TravelSafetyModuleCollapsedView : CoordinatorLayout {
    /**
     * Replaced by a new list of at most four items after each completed load; the adapter receives
     * that list through setItems.
     */
    var activities: MutableList<ActivityItem> = mutableListOf()
    /**
     * Created in loadActivitiesView; while null, a finished load only updates activities.
     */
    var adapter: ActivityListAdapter? = null
    /**
     * When set, used as the context for the tracking confirmation dialog instead of the view's own
     * context.
     */
    var activityContext: Context? = null
    /**
     * True from the start of loadActivities until its inner callback runs, so overlapping calls
     * return at once instead of issuing new queries.
     */
    var activityLoading: Boolean = false

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    /**
     * Handles toggles of the active tracking switch; setEnabled detaches it while setting the
     * switch itself, so only user changes and the resets made here reach it.
     */
    val trackingSwitchOnCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            if (isChecked) {
                // Turning tracking on needs a network; otherwise the switch is flipped back and an
                // error alert is shown.
                if (CommonUtils.isNetworkAvailable(context)) {
                    // Tracking starts only after OK in a non-cancelable dialog; the view is then
                    // refreshed so its labels match the new state.
                    AlertDialog.Builder(activityContext ?: context).setCancelable(false)
                        .setTitle(R.string.collapsed_view_tracking_enabled_alert_title)
                        .setMessage(R.string.collapsed_view_tracking_enabled_alert_message)
                        .setPositiveButton(android.R.string.ok) { dialog, which ->
                            PellefenController.getSdk().start(TrackingAction.ACTIVE_TRACKING)
                            refreshState()
                            dialog.dismiss()
                        }.setNegativeButton(android.R.string.cancel) { dialog, which ->
                            findViewById<Switch>(R.id.activeTrackingSwitch).isChecked = false
                            dialog.dismiss()
                        }.show()
                } else {
                    // As on cancel, resetting the switch re-enters this listener with false, so
                    // the stop and refresh run too.
                    findViewById<Switch>(R.id.activeTrackingSwitch).isChecked = false
                    CommonUtils.showAlertDialogWithResId(context, null, R.string.common_network_error)
                }
            } else {
                // Unchecking stops active tracking right away, with no confirmation.
                PellefenController.getSdk().stop(TrackingAction.ACTIVE_TRACKING)
                refreshState()
            }
        }

    /**
     * Every later step looks up views by id, so the inflate call must come first.
     */
    fun init(context: Context) {
        inflate(context, R.layout.module_view_collapsed_layout, this)
        findViewById<Switch>(R.id.activeTrackingSwitch)
            .setOnCheckedChangeListener(trackingSwitchOnCheckedChangeListener)
        // On a country change, refreshState is posted to the Activity's UI thread; with a context
        // that is not an Activity, country changes leave the view as it is.
        PellefenController.getSdk().addCountryListener(object : CountryChangeListener {
            override fun onCountryChanged(
                previous: String,
                from: String,
                to: String,
                toLocation: Location,
                viaCheckinCountrySelector: Boolean
            ) {
                if (context is Activity) {
                    (context as Activity).runOnUiThread { refreshState() }
                }
            }

            // Detection without a change leaves the view as it is.
            override fun onCountryDetected(
                country: String,
                location: Location,
                viaCheckinCountrySelector: Boolean
            ) {
            }
        })
        refreshState()
        loadActivitiesView()
        // refreshState has already started a load, so this call returns at once if that load is
        // still pending.
        loadActivities()
    }

    /**
     * Chooses the enabled or disabled layout from the SDK's enabled flag for this context, then
     * reloads the activity list in both cases.
     */
    internal fun refreshState() {
        if (PellefenController.isSdkEnabled(context)) setEnabled() else setDisabled()
        loadActivities()
    }

    /**
     * Queries local deliveries, then, inside that callback, remote deliveries, both with arguments
     * 0 and 4, and merges them into the shown list. Example: 3 local and 4 remote results give 7
     * deliveries; if 6 have a Notification with a date2, they are sorted by ActivityComparator and
     * the first min(6, 4) = 4 are kept.
     */
    fun loadActivities() {
        if (activityLoading) {
            return
        }
        activityLoading = true
        findViewById<ProgressBar>(R.id.progressActivity).setVisibility(VISIBLE)
        val _this = this
        // The progress bar stays shown and activityLoading stays true until the second query's
        // callback runs; a null result list adds nothing to the merge.
        ParseController.getInstance().findLocalNotificationDeliveries(
            0, 4
        ) { results, e ->
            ParseController.getInstance().findNotificationDeliveries(
                0, 4
            ) { results2, e2 ->
                _this.activities.clear()
                val allItems: MutableList<NotificationDelivery> = mutableListOf()
                if (results != null) {
                    allItems.addAll(results)
                }
                if (results2 != null) {
                    allItems.addAll(results2)
                }
                val items: MutableList<ActivityItem> = mutableListOf()
                for (delivery in allItems) {
                    var item: ActivityItem? = null
                    // Deliveries whose notification is not a Notification, or has no date2, are
                    // skipped.
                    if (delivery.notification is Notification &&
                        (delivery.notification as Notification).date2 != null
                    ) {
                        item = ActivityItem(delivery.notification as Notification)
                    }
                    if (item == null) {
                        continue
                    }
                    items.add(item)
                }
                // subList needs an end no larger than the size, hence min; with zero items the
                // result is empty.
                val sorted: MutableList<ActivityItem> =
                    items.sortedWith(ActivityItem.ActivityComparator())
                        .subList(0, min(items.size, 4))
                        .toMutableList()
                // Assigns a fresh list rather than filling the old one, so the adapter sees it
                // only through the setItems call below.
                _this.activities = sorted
                if (_this.adapter != null) {
                    _this.adapter!!.setItems(sorted)
                }
                findViewById<ProgressBar>(R.id.progressActivity).setVisibility(GONE)
                // Cleared last so the next loadActivities call can start a new load.
                _this.activityLoading = false
            }
        }
    }

    /**
     * Builds the adapter over the current activities list and attaches it with a vertical layout
     * and divider lines; init calls this before loadActivities so a finished load finds the
     * adapter.
     */
    fun loadActivitiesView() {
        adapter = ActivityListAdapter(
            activities, TravelSafetyActivityListDecorator()
        )
        findViewById<EnhancedRecyclerView>(R.id.recyclerActivity)
            .setLayoutManager(LinearLayoutManager(context))
        findViewById<EnhancedRecyclerView>(R.id.recyclerActivity).adapter = adapter
        findViewById<EnhancedRecyclerView>(R.id.recyclerActivity).addItemDecoration(
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        )
    }

    /**
     * Any visibility change of this view or an ancestor re-reads the SDK state and reloads
     * activities.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        refreshState()
    }

    /**
     * Shared by setDisabled and the travel-mode branch of setEnabled: hides the state icon,
     * country icon, second and third sections and the activity list, and turns the country text
     * into a blue link to the terms URL.
     */
    private fun handleDisabledMode(view: TravelSafetyModuleCollapsedView) {
        view.findViewById<ImageView>(R.id.moduleStateIv).visibility = GONE
        view.findViewById<TextView>(R.id.currentCountryTextView).setText(
            TravelSafetyModuleUtils.compatFromHtml(
                view.getContext().getString(R.string.terms_module_view_link_text)
            )
        )
        view.findViewById<TextView>(R.id.currentCountryTextView)
            .setTextColor(ContextCompat.getColor(view.getContext(), R.color.link_blue))
        view.findViewById<TextView>(R.id.currentCountryTextView)
            .setOnClickListener { l: View? ->
                val browserIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(view.getContext().getString(R.string.terms_module_view_link_url))
                )
                // The view's context need not be an Activity, and starting an activity from a
                // context that is not an Activity requires a new task.
                browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ContextCompat.startActivity(view.getContext(), browserIntent, null)
            }
        view.findViewById<IconTextView>(R.id.currentCountryItv).visibility = GONE
        view.findViewById<View>(R.id.separator2).visibility = GONE
        view.findViewById<LinearLayout>(R.id.thirdContainer).visibility = GONE
        view.findViewById<View>(R.id.separator3).visibility = GONE
        view.findViewById<EnhancedRecyclerView>(R.id.recyclerActivity).visibility = GONE
    }

    /**
     * Used when the SDK is not enabled: HTML off-state text, a red off icon, and the reduced
     * layout from handleDisabledMode.
     */
    fun setDisabled() {
        findViewById<TextView>(R.id.moduleStateTextView).setText(
            TravelSafetyModuleUtils.compatFromHtml(
                getContext().getString(R.string.collapsed_view_module_state_off)
            )
        )
        findViewById<IconTextView>(R.id.offIcon).visibility = VISIBLE
        findViewById<IconTextView>(R.id.offIcon).setTextColor(
            ContextCompat.getColor(context, R.color.red_emergency)
        )
        handleDisabledMode(this)
    }

    /**
     * Three cases: travel mode off with active tracking started, travel mode off with it not
     * started, and travel mode on, which shows the inactive text with the reduced layout.
     */
    fun setEnabled() {
        if (!PellefenController.getSdk().isTravelModeOn) {
            // Started tracking shows the on help text, hides the country icon and prompts to slide
            // off; otherwise the current country name is shown with a prompt to slide on.
            if (PellefenController.getSdk().getState(TrackingAction.ACTIVE_TRACKING) == TrackingState.STARTED) {
                findViewById<TextView>(R.id.moduleStateTextView).setText(
                    getContext().getString(R.string.collapsed_view_module_state_on)
                )
                findViewById<ImageView>(R.id.moduleStateIv).visibility = VISIBLE
                findViewById<TextView>(R.id.currentCountryTextView).setText(
                    getContext().getString(R.string.collapsed_view_module_state_on_help)
                )
                findViewById<IconTextView>(R.id.currentCountryItv).setVisibility(GONE)
                findViewById<TextView>(R.id.alertActivationText).setText(
                    getContext().getString(R.string.collapsed_view_module_state_slide_off)
                )
                findViewById<ImageView>(R.id.alertActivationIv).setVisibility(GONE)
                // The listener is removed before setChecked and put back after, so syncing the
                // switch to the SDK state does not open the dialog or stop tracking.
                findViewById<Switch>(R.id.activeTrackingSwitch)
                    .setOnCheckedChangeListener(null as CompoundButton.OnCheckedChangeListener?)
                findViewById<Switch>(R.id.activeTrackingSwitch)
                    .setChecked(true)
                findViewById<Switch>(R.id.activeTrackingSwitch)
                    .setOnCheckedChangeListener(trackingSwitchOnCheckedChangeListener)
            } else {
                findViewById<TextView>(R.id.moduleStateTextView).setText(
                    getContext().getString(
                        R.string.collapsed_view_current_country,
                        CommonUtils.getCountryName(PellefenController.getSdk().getCurrentCountry())
                    )
                )
                findViewById<ImageView>(R.id.moduleStateIv).visibility = GONE
                findViewById<TextView>(R.id.currentCountryTextView).setText(
                    getContext().getString(R.string.collapsed_view_module_state_on_travel)
                )
                findViewById<IconTextView>(R.id.currentCountryItv).setVisibility(VISIBLE)
                findViewById<TextView>(R.id.alertActivationText).setText(
                    getContext().getString(R.string.collapsed_view_module_state_slide_on)
                )
                findViewById<ImageView>(R.id.alertActivationIv).setVisibility(VISIBLE)
                findViewById<Switch>(R.id.activeTrackingSwitch)
                    .setOnCheckedChangeListener(null as CompoundButton.OnCheckedChangeListener?)
                findViewById<Switch>(R.id.activeTrackingSwitch)
                    .setChecked(false)
                findViewById<Switch>(R.id.activeTrackingSwitch)
                    .setOnCheckedChangeListener(trackingSwitchOnCheckedChangeListener)
            }
            // Restores the rows that handleDisabledMode hides, so the view recovers after a
            // disabled state.
            findViewById<IconTextView>(R.id.offIcon).visibility = GONE
            findViewById<TextView>(R.id.alertActivationText).setVisibility(VISIBLE)
            findViewById<Switch>(R.id.activeTrackingSwitch).setVisibility(VISIBLE)
            findViewById<TextView>(R.id.currentCountryTextView).setVisibility(VISIBLE)
            findViewById<TextView>(R.id.currentCountryTextView)
                .setTextColor(ContextCompat.getColor(context, R.color.black))
            // Turns off taps on the country text, so the terms link listener left by
            // handleDisabledMode does not open the browser here.
            findViewById<TextView>(R.id.currentCountryTextView).setClickable(false)
            findViewById<View>(R.id.separator1).visibility = VISIBLE
            findViewById<View>(R.id.separator2).visibility = VISIBLE
            findViewById<LinearLayout>(R.id.thirdContainer).visibility = VISIBLE
            findViewById<View>(R.id.separator3).visibility = VISIBLE
            findViewById<EnhancedRecyclerView>(R.id.recyclerActivity)
                .setVisibility(VISIBLE)
        } else {
            // Travel mode on: the off icon is hidden, unlike in setDisabled, and the reduced
            // layout is used.
            findViewById<TextView>(R.id.moduleStateTextView).setText(
                TravelSafetyModuleUtils.compatFromHtml(
                    getContext().getString(R.string.collapsed_view_module_state_inactive)
                )
            )
            findViewById<IconTextView>(R.id.offIcon).visibility = GONE
            handleDisabledMode(this)
        }
    }
}
