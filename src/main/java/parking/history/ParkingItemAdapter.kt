/*
 * Feeds a list of parking history groups into a RecyclerView. Every row uses the same view holder,
 * and each holder gets the one click listener passed in here.
 */
package parking.history

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ParkingItemAdapter(
    private val clickListener: (item: ParkingHistoryGroupsViewModel.ParkingHistoryGroup) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items: ArrayList<ParkingHistoryGroupsViewModel.ParkingHistoryGroup> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ParkingItemViewHolder(parent, clickListener)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ParkingItemViewHolder)?.onBind(items[position])
    }

    /**
     * Passing null leaves the current rows untouched. A non-null list replaces the rows entirely
     * and redraws every one, even if it is empty.
     */
    fun setItems(items: List<ParkingHistoryGroupsViewModel.ParkingHistoryGroup>?) {
        if (items != null) {
            this.items.clear()
            this.items.addAll(items)
            notifyDataSetChanged()
        }
    }
}
