/*
 * Returned by ActivityComponent.plus; its inject fills one ModuleViewHolder.
 */
package app.di4

import tcs.viewholders.ModuleViewHolder

/** Graph of one module card on the dashboard. */
interface ModuleViewHolderComponent {
    fun inject(viewHolder: ModuleViewHolder)
}
