package ch.tcs.android.domain.model

/**
 * Base class for items that can be displayed as cards.
 *
 * This sealed class allows for type-safe handling of different card types such as:
 * - Actual TCS modules ([TCSModuleItem])
 * - Special UI elements like previews, settings, or emergency conditions ([PreviewItem], [SettingsItem], [EmergencyItem])
 *
 */
sealed class CardViewItem()
