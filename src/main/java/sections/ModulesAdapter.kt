/*
 * Lays out a header row, the active modules, a second header row, then the inactive modules.
 * getItemViewType marks positions 0 and activeModules.size + 1 as headers. onBindViewHolder turns
 * other positions into list indexes and hands each module row the stored listeners. The setters
 * only store listeners, so they reach rows bound after the call.
 */
package sections

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ch.tcs.android.tcsframework.presentation.TCSModule
import hd.ModuleViewHolder
import hd.StringViewHolder

/**
 * Manages modules in a [RecyclerView]
 *
 * sets onclick listeners for editing,adding and removing modules
 * handles module visibility
 *
 */
class ModulesAdapter(
    private val context: Context,
    private val activeModules: List<TCSModule>,
    private val inactiveModules: List<TCSModule>,
    private val sectionTitles: List<String>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var activeClickListener: ((TCSModule) -> Unit)? = null
    private var inactiveClickListener: ((TCSModule) -> Unit)? = null
    private var settingsClickListener: ((TCSModule) -> Unit)? = null
    /**
     * Passed to rows indirectly: each row's removeListener calls it with the module and that row's
     * holder.
     */
    private var holderClickListener: ((TCSModule, RecyclerView.ViewHolder) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ModuleViewHolder) {
            // Active rows are positions 1 to activeModules.size; with 3 active modules, positions
            // 1, 2 and 3 map to indexes 0, 1 and 2.
            if (position <= activeModules.size) {
                holder.bind(activeModules[position - 1], true)
            } else {
                // With 3 active modules and 2 titles, position 5 gives 5 - 3 - 2 = 0, the first
                // inactive module.
                val inactivePosition: Int = position - activeModules.size - sectionTitles.size
                holder.bind(inactiveModules[inactivePosition], false)
            }
            // primaryListener receives the listener stored by setSecondaryListener.
            holder.primaryListener = activeClickListener
            holder.secondaryListener = inactiveClickListener
            holder.addListener = settingsClickListener
            // Looks the listener up at click time, so a later setHolderClickListener call reaches
            // rows already bound.
            holder.removeListener = {
                getSecondaryListener()?.invoke(it, holder)
            }
        } else if (holder is StringViewHolder) {
            // Position 0 shows the first title, and the other header row shows the second.
            holder.onBind(sectionTitles[if (position == 0) position else 1])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) ModuleViewHolder(context, parent) else StringViewHolder(
            context,
            parent
        )
    }

    override fun getItemCount(): Int {
        // Counts every title as a row, while getItemViewType marks exactly two positions as
        // headers.
        return activeModules.size + inactiveModules.size + sectionTitles.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0 || position == activeModules.size + 1) 1 else 0
    }

    fun setSecondaryListener(listener: ((TCSModule) -> Unit)?) {
        this.activeClickListener = listener
    }

    fun getSecondaryListener(): ((TCSModule, RecyclerView.ViewHolder) -> Unit)? {
        return holderClickListener
    }

    fun setSettingsClickListener(listener: ((TCSModule) -> Unit)?) {
        this.settingsClickListener = listener
    }

    fun setInactiveClickListener(listener: ((TCSModule) -> Unit)?) {
        this.inactiveClickListener = listener
    }

     fun setHolderClickListener(listener: ((TCSModule, RecyclerView.ViewHolder) -> Unit)?) {
        this.holderClickListener = listener
    }



}
