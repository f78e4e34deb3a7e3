package app.listing

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose rows are inflated from one layout and filled by convert; setItems replaces the rows.
 */
abstract class ActivityListUpdater<T, VH : ListViewHolder>(private val layoutResId: Int, data: List<T>) :
    RecyclerView.Adapter<VH>() {

    protected lateinit var mContext: Context
    private var items: List<T> = data

    protected abstract fun convert(helper: VH, item: T)

    fun setItems(items: List<T>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        mContext = parent.context
        return ListViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)) as VH
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        convert(holder, items[position])
    }
}
