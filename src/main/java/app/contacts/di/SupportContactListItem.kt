/*
 * Sealed base for the two kinds of entry the contacts adapter lists.
 */
package app.contacts.di

sealed class SupportContactListItem
