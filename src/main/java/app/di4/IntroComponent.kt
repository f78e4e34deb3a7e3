/*
 * Exposes one method that fills an AppIntroActivity's dependencies from this graph.
 */
package app.di4

import ch.tcs.android.presentation.intro.activities.AppIntroActivity

/** Graph of the launcher and intro screen. */
interface IntroComponent {
    fun inject(activity: AppIntroActivity)
}
