/*
 * Sealed root of the event types declared alongside it, so when-branches over it can be
 * exhaustive.
 */
package ch.tcs.android.traffic2020.model.local.mainwidgets

sealed class MainFragmentEvent
