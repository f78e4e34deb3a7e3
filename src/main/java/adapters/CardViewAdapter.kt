/*
 * Maps each CardViewItem to its own holder type and binds it with the handlers the host registered
 * through the setters. Handlers reach holders in two ways. Module cards and the preview banner
 * read the adapter's fields when clicked. The emergency and settings holders receive a field's
 * value at bind time, so a handler set later reaches them only after their next bind.
 * refreshModules flags every module item and rebinds the whole list, and every module holder that
 * was bound is unbound again when recycled.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.PreviewBannerBinding
import ch.tcs.android.domain.model.CardViewItem
import ch.tcs.android.domain.model.EmergencyItem
import ch.tcs.android.domain.model.EmptyItem
import ch.tcs.android.domain.model.PreviewItem
import ch.tcs.android.domain.model.SettingsItem
import ch.tcs.android.domain.model.TCSModuleItem
import ch.tcs.android.tcsframework.presentation.TCSModule
import tcs.viewholders.ActionsViewHolder
import tcs.viewholders.EmergencyViewHolder
import tcs.viewholders.EmptyCardViewHolder
import tcs.viewholders.ModuleViewHolder

/**
 * The dashboard's cards: the emergency button, the preview banner, one card per active module, a
 * placeholder when there is none, and the settings row at the end.
 */
class CardViewAdapter(
    private val context: Context,
    private val items: List<CardViewItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every handler starts null; a null handler is never called from here, and the emergency and
     * settings holders receive it as null.
     */
    private var onSettingsClick: (() -> Unit)? = null
    private var onModuleClick: ((TCSModule) -> Unit)? = null
    private var onModuleSettingsClick: ((TCSModule) -> Unit)? = null
    private var onEmergencyClick: (() -> Unit)? = null
    private var onPreviewClick: (() -> Unit)? = null
    private var onPreviewDismiss: (() -> Unit)? = null
    private var onPreviewLoaded: (() -> Unit)? = null

    fun setOnSettingsClick(listener: () -> Unit) {
        onSettingsClick = listener
    }

    fun setOnModuleClick(listener: (TCSModule) -> Unit) {
        onModuleClick = listener
    }

    fun setOnModuleSettingsClick(listener: (TCSModule) -> Unit) {
        onModuleSettingsClick = listener
    }

    fun setOnEmergencyClick(listener: () -> Unit) {
        onEmergencyClick = listener
    }

    fun setOnPreviewClick(listener: () -> Unit) {
        onPreviewClick = listener
    }

    fun setOnPreviewDismiss(listener: () -> Unit) {
        onPreviewDismiss = listener
    }

    fun setOnPreviewLoaded(listener: () -> Unit) {
        onPreviewLoaded = listener
    }

    /** Binds every card again, so each module shows its current content. */
    fun refreshModules() {
        // The flag is set on the items themselves before the rebind, so updateCard receives items
        // that already carry it.
        items.filterIsInstance<TCSModuleItem>().forEach { it.isNeedToDisplayFreshContent = true }
        // A full rebind also binds the preview banner again, which calls the preview-loaded
        // handler once more.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * The when has no else branch, so it compiles only while its cases cover every CardViewItem
     * subtype; a new subtype needs its own view type here.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is EmergencyItem -> TYPE_EMERGENCY
        is PreviewItem -> TYPE_PREVIEW
        is TCSModuleItem -> TYPE_MODULE
        is EmptyItem -> TYPE_EMPTY
        is SettingsItem -> TYPE_SETTINGS
    }

    /**
     * TYPE_EMPTY and any unknown view type fall to the else branch and get the empty card.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_EMERGENCY -> EmergencyViewHolder(context, parent)
        TYPE_PREVIEW -> PreviewViewHolder(PreviewBannerBinding.inflate(LayoutInflater.from(context), parent, false))
        TYPE_MODULE -> ModuleViewHolder(context, parent)
        TYPE_SETTINGS -> ActionsViewHolder(parent)
        else -> EmptyCardViewHolder(context, parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class decides the binding; the empty card has no branch and is never bound.
        when (holder) {
            is EmergencyViewHolder -> holder.setClickAction(onEmergencyClick)
            is PreviewViewHolder -> holder.bind()
            is ModuleViewHolder -> {
                // The cast holds because only TCSModuleItem positions get TYPE_MODULE and thus a
                // ModuleViewHolder.
                val item = items[position] as TCSModuleItem
                // bind() runs before updateCard, and each bind is paired with the unbind() in
                // onViewRecycled.
                holder.bind()
                holder.updateCard(item)
                // The listener is set again on every bind because a recycled holder may now show
                // another module; the item captured here is the one the tap reports.
                holder.itemView.setOnClickListener {
                    onModuleSettingsClick?.invoke(item.tcsModule)
                    onModuleClick?.invoke(item.tcsModule)
                }
            }
            is ActionsViewHolder -> holder.setFirstClickAction(onSettingsClick)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Releases what bind() set up before the holder is reused for another position; other
        // holder types need no cleanup.
        if (holder is ModuleViewHolder) holder.unbind()
        super.onViewRecycled(holder)
    }

    /**
     * An inner class, so its clicks read the adapter's current handler fields rather than values
     * taken when the holder was created.
     */
    private inner class PreviewViewHolder(private val binding: PreviewBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            binding.root.setOnClickListener { onPreviewClick?.invoke() }
            binding.closeButton.setOnClickListener { onPreviewDismiss?.invoke() }
            // Fires on every bind, not only the first, for example after refreshModules or
            // whenever RecyclerView binds the banner again.
            onPreviewLoaded?.invoke()
        }
    }

    private companion object {
        /**
         * The view type values only need to be distinct from one another.
         */
        const val TYPE_EMERGENCY = 0
        const val TYPE_PREVIEW = 1
        const val TYPE_MODULE = 2
        const val TYPE_EMPTY = 3
        const val TYPE_SETTINGS = 4
    }
}
