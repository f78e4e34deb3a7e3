package ongoing

/**
 * The state of an ongoing parking screen: idle, or an error to show.
 */
internal sealed class OngoingState
