/*
 * Supplies objects tied to one ElnoZaActivity: the activity itself typed as Activity, a new
 * EventsNavigator built around it, and a fresh EventsHolder on every call.
 */
package ch.tcs.android.tcsevents.di.modules

import android.app.Activity
import app.events.navigation.EventsNavigator
import app.events2.EventsHolder
import ch.tcs.android.tcsevents.ui.main.activity.ElnoZaActivity

class ElnoZaActivityModule(private val activity: ElnoZaActivity) {
    fun getActivity(): Activity {
        return activity
    }

    fun provideRouter(): EventsNavigator {
        return EventsNavigator(activity)
    }

    fun provideController(): EventsHolder {
        return EventsHolder()
    }
}
