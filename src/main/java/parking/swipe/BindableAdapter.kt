/*
 * Adapter base that calls bind when a bindable holder is bound and unbind when it is recycled.
 */
package parking.swipe

import androidx.recyclerview.widget.RecyclerView

abstract class BindableAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Other holder types are left untouched here.
        when (holder) {
            is BindableViewHolder<*> -> holder.bind()
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        when (holder) {
            is BindableViewHolder<*> -> holder.unbind()
        }
    }
}
