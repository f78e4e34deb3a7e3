/*
 * Exposes one method that fills a TranslationServicesActivity's dependencies from this graph,
 * nothing else.
 */
package app.di4

import ch.tcs.android.presentation.translationservices.activities.TranslationServicesActivity

/** Graph of the translation services screen. */
interface TranslationServicesComponent {
    fun inject(activity: TranslationServicesActivity)
}
