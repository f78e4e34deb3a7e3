/*
 * Payload-free singleton event; every use is the same instance and carries no index.
 */
package ch.tcs.android.traffic2020.model.local.mainwidgets

object OpenBottomSheetAtIndexEvent : MainFragmentEvent()
