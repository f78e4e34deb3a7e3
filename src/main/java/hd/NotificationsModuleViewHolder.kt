/*
 * Binds one module's notification state to a row with a title, an on/off switch, an optional
 * push-status text and a settings icon. Taps are passed out through two listeners the owner sets.
 * The switch calls toggleListener, and both the status text and the settings icon call
 * detailsListener.
 */
package hd

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding2.SettingsNotificationsItemBinding
import ch.tcs.android.domain.model.NotificationsModuleState
import ch.tcs.android.modulebase.presentation.base.BindingViewHolder

class NotificationsModuleViewHolder(
    context: Context,
    parent: ViewGroup
) : BindingViewHolder<NotificationsModuleState?, SettingsNotificationsItemBinding>(
    SettingsNotificationsItemBinding.inflate(
        LayoutInflater.from(context),
        parent,
        false
    )
) {

    var toggleListener: ((NotificationsModuleState) -> Unit)? = null
    var detailsListener: ((NotificationsModuleState) -> Unit)? = null

    override fun onBind(item: NotificationsModuleState?) {
        super.onBind(item)

        // A null item leaves whatever the recycled row last showed, after the base binding has
        // run.
        if (item == null) return

        binding.rsniTitleTextView.text = item.moduleDisplayPushTitle
        binding.rsniSwitchView.isChecked = item.isNotificationsEnabled
        binding.rsniPushStatusTextView.apply {
            this.text = item.modulePushStatus
            // Inside apply, text is the value just set, so an empty status hides the view
            // entirely.
            this.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
            this.setOnClickListener {
                onDetailsClick(item, it)
            }
        }

        // A click listener is used rather than a checked-change listener, so setting isChecked
        // above does not fire toggleListener.
        binding.rsniSwitchView.setOnClickListener { onToggleClick(item, it) }
        binding.rsniSettingsImageView.setOnClickListener { onSecondaryClick(item, it) }
    }

    private fun onDetailsClick(item: NotificationsModuleState, view: View) {
        this.detailsListener?.invoke(item)
    }

    private fun onToggleClick(item: NotificationsModuleState, view: View) {
        // With no toggle listener set, the tap does nothing beyond the switch's own visual change.
        val toggleListener = this.toggleListener ?: return
        toggleListener.invoke(item)
    }

    private fun onSecondaryClick(item: NotificationsModuleState, view: View) {
        this.detailsListener?.invoke(item)
    }
}
