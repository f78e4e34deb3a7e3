/*
 * Shows a fixed title and the item's provider in two text views. A null item or provider sets null
 * text, which a TextView shows as empty.
 */
package app.checkin

import android.view.LayoutInflater
import android.view.ViewGroup
import app.resources7.StringResources2
import app.ui.binding5.ParkingDetailsProviderBinding
import ch.tcs.android.modulebase.presentation.base.BindingViewHolder
import ch.tcs.android.parking2020.domain.model.CheckInProviderRVModel

/**
 * The check-in row naming the parking's provider.
 */
class CheckInProviderViewHolder(private val parent: ViewGroup) :
    BindingViewHolder<CheckInProviderRVModel, ParkingDetailsProviderBinding>(
        ParkingDetailsProviderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) {

    override fun onBind(item: CheckInProviderRVModel?) {
        super.onBind(item)
        // The title is read from the parent's context on every bind rather than once.
        binding.ipdpProviderTitleTextView.text = parent.context.getString(StringResources2.Provider)
        binding.ipdpProviderTextView.text = item?.provider
    }
}
