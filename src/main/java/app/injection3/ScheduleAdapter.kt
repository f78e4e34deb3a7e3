/*
 * Shows a fixed list of Schedule entries in a RecyclerView, one inflated push-time row each with
 * the day name taken from a string resource and the display interval. Tapping a row passes its
 * Schedule to the optional click callback.
 */
package app.injection3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BindingViewHolder
import ch.tcs.android.pushmodulebase.data.models.Schedule
import app.ui.binding.ListItemPushTimeBinding

class ScheduleAdapter(
    private val items: List<Schedule>,
    private val onClickListener: ((Schedule) -> Unit)?,
) : RecyclerView.Adapter<ScheduleAdapter.ScheduleViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ScheduleViewHolder(parent)

    override fun onBindViewHolder(holder: ScheduleViewHolder, position: Int) {
        holder.onBind(items[position])
        // Each bind sets a new listener on the recycled view, which captures the position it was
        // bound with.
        holder.itemView.setOnClickListener {
            onClickListener?.invoke(items[position])
        }
    }

    override fun getItemCount() = items.size

    inner class ScheduleViewHolder(parent: ViewGroup) :
        BindingViewHolder<Schedule, ListItemPushTimeBinding>(
            ListItemPushTimeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ) {

        /**
         * A null item clears both the day and time texts.
         */
        override fun onBind(item: Schedule?) {
            binding.day.text = item?.let { item ->
                itemView.context.getString(item.dayOfWeekResId)
            }
            binding.time.text = item?.scheduleDisplayingInterval
        }
    }
}
