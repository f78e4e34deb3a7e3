/*
 * RecyclerView adapter that maps each ListItem subtype to its own view type and holder: ToggleItem
 * to a switcher, RepeatCountItem to a repeat-count row, and SeparatorItem to an audio info row.
 * Items are compared through ListItemDiffCallback when a new list is submitted. The two
 * constructor callbacks are handed to the holders when they are created, so taps on a switch or on
 * the repeat count reach the owner.
 */
package app.traffic6

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.settings.list.RepeatCountViewHolder
import app.settings.list.SwitcherViewHolder
import app.settings.list.TrafficAudioInfoViewHolder

class TrafficAdapter(
    private val toggleSwitcherCallback: (toggleItem: ToggleItem?) -> Unit,
    private val toggleRepeatCountCallback: () -> Unit
) : ListAdapter<ListItem, RecyclerView.ViewHolder>(ListItemDiffCallback) {

    companion object {
        private const val VIEW_TYPE_SWITCHER = 0
        private const val VIEW_TYPE_REPEAT_COUNT = 1
        private const val VIEW_TYPE_AUDIO_INFO = 2
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        // The when is exhaustive over the sealed ListItem, so a new subtype needs its own view
        // type both here and in onCreateViewHolder.
        return when (item) {
            is ToggleItem -> VIEW_TYPE_SWITCHER
            is RepeatCountItem -> VIEW_TYPE_REPEAT_COUNT
            is SeparatorItem -> VIEW_TYPE_AUDIO_INFO
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SwitcherViewHolder) {
            val item = getItem(position)
            holder.bindSwitcher(item as? ToggleItem)
        } else if (holder is RepeatCountViewHolder) {
            val item = getItem(position)
            holder.bindRepeatCount(item as? RepeatCountItem)
        } else if (holder is TrafficAudioInfoViewHolder) {
            val item = getItem(position)
            holder.bindAudioInfo(item as? SeparatorItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_SWITCHER -> SwitcherViewHolder(parent, toggleSwitcherCallback)
            VIEW_TYPE_REPEAT_COUNT -> RepeatCountViewHolder(parent, toggleRepeatCountCallback)
            VIEW_TYPE_AUDIO_INFO -> TrafficAudioInfoViewHolder(parent)
            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
    }
}
