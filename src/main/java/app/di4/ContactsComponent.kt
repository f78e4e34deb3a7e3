/*
 * Exposes one method that fills a ContactsActivity's dependencies from this graph.
 */
package app.di4

import ch.tcs.android.presentation.contacts.ContactsActivity

/** Graph of the support contacts screen. */
interface ContactsComponent {
    fun inject(activity: ContactsActivity)
}
