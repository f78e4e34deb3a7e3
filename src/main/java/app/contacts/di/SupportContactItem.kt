/*
 * Data for one contact row: nullable display fields, plus the expanded flag the adapter toggles
 * and the divider flag it clears on the first row.
 */
package app.contacts.di

import ch.tcs.android.domain.model.contacts.Coord

class SupportContactItem(
    val section: String?,
    val title: String?,
    val address: String?,
    val email: List<String>?,
    val phone: String?,
    val coord: Coord?,
    var distanceToUser: Float?,
    var isExpanded: Boolean = false,
    var showDivider: Boolean = true
) : SupportContactListItem()
