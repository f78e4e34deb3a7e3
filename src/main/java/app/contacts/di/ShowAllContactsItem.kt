/*
 * Singleton entry that the adapter renders as the show-all row.
 */
package app.contacts.di

object ShowAllContactsItem: SupportContactListItem()
