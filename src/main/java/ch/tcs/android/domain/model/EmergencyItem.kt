package ch.tcs.android.domain.model

/**
 * A special `CardViewItem` that represents an emergency entry.
 *
 * `EmergencyItem` acts as a marker, used to distinguish emergency content from regular modules
 * or other UI elements.
 */
object EmergencyItem : CardViewItem()
