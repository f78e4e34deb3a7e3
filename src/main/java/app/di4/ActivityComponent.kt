package app.di4

import ch.tcs.android.presentation.main.activities.MainActivity

/** Graph of the dashboard screen. */
interface ActivityComponent {
    fun inject(activity: MainActivity)
}
