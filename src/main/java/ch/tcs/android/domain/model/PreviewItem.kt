package ch.tcs.android.domain.model

/**
 * A special `CardViewItem` that represents the preview entry.
 *
 * `PreviewItem` acts as a marker, used to distinguish the preview from regular modules
 * or other UI elements.
 */
object PreviewItem : CardViewItem()
