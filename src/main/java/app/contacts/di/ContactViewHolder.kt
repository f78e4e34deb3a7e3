/*
 * Builds a list row view holder by inflating the support contact row binding with the parent's
 * context, leaving attachment to the parent to its RecyclerView.
 */
package app.contacts.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding2.SupportContactRowBinding
import ch.tcs.android.modulebase.presentation.base.BindingViewHolder

class ContactViewHolder(parent: ViewGroup) : BindingViewHolder<SupportContactListItem, SupportContactRowBinding>(
    SupportContactRowBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false,
    ),
)
