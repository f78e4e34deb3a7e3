package ch.tcs.android.domain.model

/**
 * Represents an empty placeholder item.
 */
object EmptyItem : CardViewItem()
