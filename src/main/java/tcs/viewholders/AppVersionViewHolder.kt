/*
 * Settings row that shows the app version text and forwards row taps to a replaceable callback;
 * bindVersionText must be called to attach the tap listener and fill the text.
 */
package tcs.viewholders

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.bulletins.ext.getAppVersionCode
import app.bulletins.ext.getAppVersionName
import app.ui.binding2.SettingsRowBinding
import ch.tcs.android.modulebase.presentation.base.BindingViewHolder

class AppVersionViewHolder(context: Context, parent: ViewGroup) : BindingViewHolder<Unit, SettingsRowBinding>(
        SettingsRowBinding.inflate(LayoutInflater.from(context), parent, false)
) {

    private var clickAction: (() -> Unit)? = null

    fun bindVersionText() {
        itemView.setOnClickListener {
            clickAction?.invoke()
        }

        with(itemView.context) {
            // Shows the version name, then the name joined to the code, e.g. name 2.1 and code 45
            // give "2.1 / 2.1.45".
            binding.rwSettingsBuildVersionTextView.text = "${getAppVersionName()} / ${getAppVersionName()}.${getAppVersionCode()}"
        }
    }

    fun setClickAction(onClickAction: (() -> Unit)?) {
        this.clickAction = onClickAction
    }
}
