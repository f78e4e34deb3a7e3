/*
 * An OngoingState subclass that carries a single message string for error cases.
 */
package ongoing

internal class Error(val message: String) : OngoingState()
