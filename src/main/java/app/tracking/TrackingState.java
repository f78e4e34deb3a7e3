/*
 * Per-action tracking lifecycle values, stored in preferences by their name.
 */
package app.tracking;

public enum TrackingState {
    STOPPED,
    STARTED,
    DISABLED,
    QUEUED
}
