/*
 * A single shared OngoingState instance with no data, used as a state marker.
 */
package ongoing

internal object Idle : OngoingState()
