/*
 * getNativeOptions returns Any, to be cast by the provider's adapter.
 */
package map

/** Options a map view is created with; the provider's own options object stands behind them. */
interface MapOptions {
    fun getNativeOptions(): Any

    fun getMapType(): Int
}
