/*
 * Shows a section title row; a null item is passed straight to the text view, which then displays
 * nothing.
 */
package hd

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding2.SettingsSectionRowBinding
import ch.tcs.android.modulebase.presentation.base.BindingViewHolder

class StringViewHolder(
    context: Context,
    parent: ViewGroup
) : BindingViewHolder<String?, SettingsSectionRowBinding>(
    SettingsSectionRowBinding.inflate(
        LayoutInflater.from(context),
        parent,
        false
    )
) {

    override fun onBind(item: String?) {
        super.onBind(item)
        binding.sectionTitleTextView.text = item
    }
}
