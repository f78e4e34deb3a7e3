/*
 * Exposes one method that fills a SupportMailFragment's dependencies; it targets a fragment.
 */
package app.di4

import app.presentation.SupportMailFragment

/** Graph of the support mail form. */
interface SupportMailComponent {
    fun inject(fragment: SupportMailFragment)
}
