/*
 * Title-only list entry; identity falls back to content, so two headers match exactly when their
 * titles are equal.
 */
package ch.tcs.android.traffic2020.model.local.mainwidgets

class HeaderModel(val title: String) : TrafficWidgetModel() {

    override fun areContentTheSame(oldItem: TrafficWidgetModel): Boolean {
        if(oldItem !is HeaderModel) return false
        return title == oldItem.title
    }
}
