/*
 * Shows one module as a settings row with an icon, a name and a single action icon that adds or
 * removes the module. The owner sets addListener and removeListener. bind picks which of them the
 * action icon calls from the isAdded flag.
 */
package hd

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding2.SettingsItemRowBinding
import ch.tcs.android.tcsframework.presentation.TCSModule
import com.valneZa.tcs.R
import parking.swipe.ActionItemViewHolder

class ModuleViewHolder(
    context: Context,
    parent: ViewGroup
) : ActionItemViewHolder<TCSModule, SettingsItemRowBinding>(
    SettingsItemRowBinding.inflate(
        LayoutInflater.from(context),
        parent,
        false
    )
) {

    var addListener: ((TCSModule) -> Unit)? = null
    var removeListener: ((TCSModule) -> Unit)? = null

    fun bind(tcsModule: TCSModule, isAdded: Boolean) {
        currentItem = tcsModule
        binding.rsiModuleIconImageView.setImageDrawable(tcsModule.icon)
        binding.rsiModuleTitleTextView.text = tcsModule.name
        // Puts a recycled row's container back to its resting horizontal position.
        binding.rsiModuleRowContainer.translationX = 0f
        val clickAction: () -> Unit
        val actionIconResId: Int

        // If the module is added, the icon shows the remove drawable and calls removeListener; if
        // not, it shows the add drawable and calls addListener. The lambdas read the listener
        // field at click time, so a listener set after bind still fires.
        if (isAdded) {
            clickAction = { this.removeListener?.invoke(tcsModule) }
            actionIconResId = R.drawable.ic_settings_remove
        } else {
            clickAction = { this.addListener?.invoke(tcsModule) }
            actionIconResId = R.drawable.ic_settings_add
        }
        binding.rsiActionIconImageView.setOnClickListener { invokeClickAction(clickAction, it) }
        binding.rsiActionIconImageView.setImageResource(actionIconResId)
    }

    private fun invokeClickAction(clickAction: () -> Unit, view: View) {
        clickAction()
    }
}
