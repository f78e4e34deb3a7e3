/*
 * A RecyclerView that lists notification module states and passes user actions to an injected
 * NotificationsPresenter. Both constructors inject through the hosting SettingsActivity's
 * component and then register this view with the presenter. Detaching from the window clears that
 * registration again. The presenter drives the list through setupRecyclerView, which installs the
 * adapter, and refreshModule, which redraws one row.
 */
package ch.tcs.android.presentation.settings.views.impl

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di5.SettingsNotificationsModule
import app.presenters.NotificationsPresenter
import ch.tcs.android.domain.model.NotificationsModuleState
import ch.tcs.android.presentation.settings.activities.SettingsActivity
import settingsview.SettingsNotificationsView
import sections.NotificationsAdapter

class SettingsNotificationsViewImpl : RecyclerView, SettingsNotificationsView {

    /**
     * Set only by the injection in attachPresenter, so the view must be inflated inside a
     * SettingsActivity before any method here reads it.
     */
    lateinit var presenter:NotificationsPresenter

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        attachPresenter()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        attachPresenter()
    }

    override fun refreshModule(position: Int) {
        adapter?.let {
                // Out-of-range positions are ignored: with itemCount 3, position 3 does nothing.
                if (position < it.itemCount) {
                    (adapter as? NotificationsAdapter)?.refreshItemAt(position)
                    // Runs for any adapter, while the refreshItemAt step above runs only when the
                    // adapter is a NotificationsAdapter.
                    adapter?.notifyItemChanged(position)
                }
            }
        }

    private fun attachPresenter(){
        // In any other context, injection and setView are skipped and presenter stays unassigned.
        if (context is SettingsActivity) {
            (context as SettingsActivity).activityComponent
                    .plus(SettingsNotificationsModule()).inject(this)

            presenter.setView(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.clearView()
    }

    override fun setupRecyclerView(moduleNotificationsStatesList: List<NotificationsModuleState>) {
                layoutManager = LinearLayoutManager(context)
                // Each call builds a new adapter, replacing the previous one together with its
                // click listeners.
                adapter = NotificationsAdapter(context, moduleNotificationsStatesList)
                (adapter as? NotificationsAdapter)?.let { notificationsAdapter ->
                    notificationsAdapter.setNotificationClickListener(object : (NotificationsModuleState) -> Unit{
                        override fun invoke(notificationModuleState: NotificationsModuleState) {
                            // Item clicks delete that module's notification, while header clicks
                            // below mark it as read.
                            presenter.deleteNotification(notificationModuleState)
                        }

                    })
                    notificationsAdapter.setHeaderClickListener(object : (NotificationsModuleState) -> Unit{
                        override fun invoke(notificationModuleState: NotificationsModuleState) {
                            presenter.markAsRead(notificationModuleState)
                        }

                    })
                }
    }

    fun reload(){
        presenter.loadNotifications()
    }

    fun getModuleNotificationsStatesList() : List<NotificationsModuleState> {
        return presenter.getNotifications()
    }

}
