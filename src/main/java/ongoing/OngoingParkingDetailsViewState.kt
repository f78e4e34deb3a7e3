/*
 * Consumers tell the states apart by type: Error carries its message, Idle is one shared object
 * with no data, and ActionState sets each button's visibility on its own.
 */
package ongoing

/**
 * What the ongoing parking details screen is told besides its rows: an error to show, idle (the
 * rows are refreshed), or which of its three action buttons are visible.
 */
sealed class OngoingParkingDetailsViewState {
    class Error(val message: String) : OngoingParkingDetailsViewState()

    object Idle : OngoingParkingDetailsViewState()

    class ActionState(
        val checkInVisible: Boolean,
        val downloadCheckInVisible: Boolean,
        val webControlVisible: Boolean
    ) : OngoingParkingDetailsViewState()
}
