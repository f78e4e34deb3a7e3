package ch.tcs.android.domain.model

/**
 * A special `CardViewItem` that represents the settings entry point.
 *
 * `SettingsItem` acts as a marker, used to distinguish the settings entry from regular modules
 * or other UI elements.
 */
object SettingsItem : CardViewItem()
