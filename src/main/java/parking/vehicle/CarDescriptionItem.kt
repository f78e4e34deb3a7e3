/*
 * Singleton entry that CarListAdapter renders as the description row.
 */
package parking.vehicle

object CarDescriptionItem : CarListItem()
