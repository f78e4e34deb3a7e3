/*
 * Declares one inject overload per card-scope target, so the caller picks the overload by the
 * static type it passes.
 */
package router

import app.injection3.PushCategoryAdapter
import ch.tcs.android.traffic2020.ui.card.TrafficCardView
import ch.tcs.android.traffic2020.ui.card.TrafficDashboardMap

/**
 * Card scope of the traffic module: fills the dashboard card, its map and the push category rows.
 */
interface ModuleRouter {
    fun inject(view: TrafficCardView)

    fun inject(map: TrafficDashboardMap)

    fun inject(adapter: PushCategoryAdapter)

    /**
     * A separate overload, because a SubcategoryViewHolder is not a PushCategoryAdapter.
     */
    fun inject(sheet: PushCategoryAdapter.SubcategoryViewHolder)
}
