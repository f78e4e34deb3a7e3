/*
 * Adapter that keeps its own copy of the menu entries and binds each one to a MenuItemViewHolder.
 * Every holder gets the same click callback.
 */
package app.parking.di

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.parking.di.ParkingSettingsViewModel.MenuItem

internal class ParkingMenuAdapter
constructor(private val clickListener: (MenuItem?) -> Unit) :
  RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  private val items: MutableList<MenuItem> = ArrayList()

  fun setItems(list: List<MenuItem>?) {
    // A null list is ignored and the current entries stay. Otherwise the whole list is replaced
    // and every row is redrawn.
    if (list != null) {
      this.items.clear()
      this.items.addAll(list)
      this.notifyDataSetChanged()
    }
  }

  override fun getItemCount(): Int {
    return this.items.size
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // Only MenuItemViewHolder is created here; a holder of any other type would be left unbound.
    val viewHolder = (holder as? MenuItemViewHolder)
    if (viewHolder != null) {
      viewHolder.onBind(this.items.get(position))
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return MenuItemViewHolder(parent, this.clickListener)
  }
}
