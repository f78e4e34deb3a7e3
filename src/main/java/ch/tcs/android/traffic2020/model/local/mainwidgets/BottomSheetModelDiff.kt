/*
 * DiffUtil callback for TrafficWidgetModel lists that hands both checks to the models' own
 * comparison methods.
 */
package ch.tcs.android.traffic2020.model.local.mainwidgets

import androidx.recyclerview.widget.DiffUtil

object BottomSheetModelDiff : DiffUtil.ItemCallback<TrafficWidgetModel>() {

    override fun areItemsTheSame(oldItem: TrafficWidgetModel, newItem: TrafficWidgetModel): Boolean {
        // Called on newItem, so the new item's subclass decides; unless overridden, this equals
        // the content check.
        return newItem.areItemsTheSame(oldItem)
    }

    override fun areContentsTheSame(oldItem: TrafficWidgetModel, newItem: TrafficWidgetModel): Boolean {
        return newItem.areContentTheSame(oldItem)
    }
}
