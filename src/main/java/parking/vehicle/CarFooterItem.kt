/*
 * Singleton entry that CarListAdapter renders as the footer row.
 */
package parking.vehicle

object CarFooterItem : CarListItem()
