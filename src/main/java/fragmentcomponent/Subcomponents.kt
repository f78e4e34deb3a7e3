/*
 * Eleven one-method interfaces, each of which takes a single fragment type, so whatever implements
 * one fills that fragment's members and nothing else. They hold no state and share nothing, so
 * calls can come in any order. A new screen needs its own interface here, because a fragment type
 * is accepted only by the interface that names it.
 */
package fragmentcomponent

import app.injection7.TrafficFilterDialogFragment
import ch.tcs.android.traffic2020.ui.dialogs.WebcamDialogFragment
import ch.tcs.android.traffic2020.ui.main.MainFragment
import ch.tcs.android.traffic2020.ui.settings.SettingsMainFragment
import ch.tcs.android.traffic2020.ui.settings.audio.SettingsAudioFragment
import ch.tcs.android.traffic2020.ui.settings.audio.car.SettingsCarAudioFragment
import ch.tcs.android.traffic2020.ui.settings.push.PushCategoryFragment
import ch.tcs.android.traffic2020.ui.settings.push.PushDialogFragment
import ch.tcs.android.traffic2020.ui.settings.push.PushDialogOptionsFragment
import ch.tcs.android.traffic2020.ui.settings.push.SettingsPushFragment
import incident.widget.IncidentListFragment

/*
 * Fragment scopes of the traffic activity's component: each fills one screen.
 */

interface ChartSubcomponent {
    fun inject(chartFragment: TrafficFilterDialogFragment)
}

interface SheetSubcomponent {
    fun inject(incidentListFragment: IncidentListFragment)
}

interface CarAudioSubcomponent {
    fun inject(settingsCarAudioFragment: SettingsCarAudioFragment)
}

interface AudioSubcomponent {
    fun inject(settingsAudioFragment: SettingsAudioFragment)
}

interface PushDialogOptionsSubcomponent {
    fun inject(pushDialogOptionsFragment: PushDialogOptionsFragment)
}

interface PushCategorySubcomponent {
    fun inject(pushCategoryFragment: PushCategoryFragment)
}

interface DialogInjector {
    /**
     * This one is named an injector rather than a subcomponent, but it works the same way: one
     * fragment type and one call.
     */
    fun inject(instance: WebcamDialogFragment)
}

interface PushDialogSubcomponent {
    fun inject(pushDialogFragment: PushDialogFragment)
}

interface PushSettingsSubcomponent {
    fun inject(settingsPushFragment: SettingsPushFragment)
}

interface MainFragmentSubcomponent {
    fun inject(mainFragment: MainFragment)
}

interface SettingsMainSubcomponent {
    fun inject(settingsMainFragment: SettingsMainFragment)
}
