/*
 * Row holder for the parking settings menu: it inflates the item layout, shows the bound entry's
 * title and passes taps to a callback supplied by the adapter.
 */
package app.parking.di

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ch.tcs.android.modulebase.presentation.base.BindingViewHolder
import app.ui.binding5.ItemParkingSettingsBinding
import app.parking.di.ParkingSettingsViewModel.MenuItem

internal class MenuItemViewHolder
constructor(
  parent: ViewGroup,
  clickListener: Function1<ParkingSettingsViewModel.MenuItem?, Unit>,
) : BindingViewHolder<MenuItem?, ItemParkingSettingsBinding>(
  ItemParkingSettingsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
) {
  init {
    // The listener is attached once per holder and reads item when the click happens, not when it
    // is created. The value passed can be null.
    super.itemView.setOnClickListener(
      object : View.OnClickListener {
        override fun onClick(view: View) {
          clickListener.invoke(this@MenuItemViewHolder.item)
        }
      }
    )
  }

  override fun onBind(item: MenuItem?) {
    super.onBind(item)
    this.binding.textView.setText(item?.title)
  }
}
