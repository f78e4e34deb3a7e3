package ch.tcs.android.traffic2020.model.local

/**
 * Holds the clicked item indexes of the nearby and all tabs, -1 if none.
 */

data class ClickedItemIndex(
    val nearbyTabIndex: Int = -1,
    val allTabIndex: Int = -1
)
