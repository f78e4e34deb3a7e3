/*
 * Binds a SupportContactItem to a row_support_contact layout: title, section and address text, an
 * expandable details section with a flipping arrow, and up to four clickable contact lines. Row
 * taps go to itemClickListener, which the adapter sets after each bind. Taps on a contact line go
 * to the listener's onContactTextClicked with that line's text.
 */
package app.contacts.di

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.bulletins.ext.setVisibleIf
import app.ui.binding2.RowSupportContactBinding
import ch.tcs.android.modulebase.presentation.base.BindingViewHolder
import ui.util.setClickableText

internal class SupportContactViewHolder(
    private val parent: ViewGroup,
    val listener: SupportContactsAdapter.SupportContactsListener
) : BindingViewHolder<SupportContactItem, RowSupportContactBinding>(
    RowSupportContactBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) {

    var itemClickListener: ((position: Int, item: SupportContactItem) -> Unit)? = null

    override fun onBind(item: SupportContactItem?) {
        // A null item returns before anything is bound, so the row keeps whatever the previous
        // bind left in it.
        item ?: return

        super.onBind(item)

        bindDetails(item)

        binding.rscDivider.setVisibleIf(item.showDivider)
        binding.rscTitleTextView.text = item.title
        binding.rscSectionTextView.text = item.section
        binding.rscAddressTextView.text = item.address
        bindContacts(item)

        binding.root.setOnClickListener { handleClick(item) }
    }

    private fun handleClick(item: SupportContactItem) {
        // adapterPosition is read at tap time, so rows that moved since the bind still report
        // their current position.
        itemClickListener?.invoke(adapterPosition, item)
    }

    private fun bindDetails(item: SupportContactItem) = with(binding) {
        rscDetailsSection.setVisibleIf(item.isExpanded)
        rscExpandArrow.rotationX = if (item.isExpanded) 180f else 0f
    }

    private fun bindContacts(item: SupportContactItem) {
        // Emails come before the phone, so two emails and a phone fill slots 1 to 3 and hide slot
        // 4. Entries past the fourth are never shown.
        val contactEntries = mutableListOf<String>()
        item.email?.let { contactEntries.addAll(it) }
        item.phone?.let { contactEntries.add(it) }

        // Slots past the list length are hidden, since views are reused and may hold a previous
        // bind's entries.
        listOf(
            binding.rscContact1TextView,
            binding.rscContact2TextView,
            binding.rscContact3TextView,
            binding.rscContact4TextView
        ).forEachIndexed { index, textView ->
            bindContactText(textView, contactEntries.getOrElse(index) { "" })
        }
    }

    private fun bindContactText(textView: TextView, value: String) {
        // An empty value hides the view and returns before the text or click handler is set, so
        // the hidden view keeps its old text.
        textView.setVisibleIf(value.isNotEmpty())

        if (value.isEmpty()) {
            return
        }

        textView.text = value
        textView.setClickableText(value, value, textView.currentTextColor) {
            listener.onContactTextClicked(value)
        }
    }
}
