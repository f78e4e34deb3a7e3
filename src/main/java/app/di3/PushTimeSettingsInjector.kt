package app.di3

import ch.tcs.android.traffic2020.ui.PushTimeSettingsActivity

/**
 * Fills the dependencies of a PushTimeSettingsActivity.
 */
interface PushTimeSettingsInjector {
    fun inject(pushTimeSettingsActivity: PushTimeSettingsActivity)
}
