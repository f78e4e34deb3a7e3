/*
 * Exposes one method that fills an EmergencyActivity's dependencies from this graph.
 */
package app.di4

import ch.tcs.android.presentation.emergency.activities.EmergencyActivity

/** Graph of the emergency help screen. */
interface EmergencyComponent {
    fun inject(activity: EmergencyActivity)
}
