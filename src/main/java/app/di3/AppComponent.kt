/*
 * Declares the entry point that hands out one subcomponent per module type and injects
 * MainActivity. Each create method takes an instance of its matching module, so the caller builds
 * that module first and passes it in. The returned object then does the injection for its own
 * scope. No state is held here; scoping and lifetimes are left to whatever implements the
 * interface.
 */
package app.di3

import ch.tcs.android.traffic2020.ui.MainActivity
import fragmentcomponent.AudioSubcomponent
import fragmentcomponent.CarAudioSubcomponent
import fragmentcomponent.ChartSubcomponent
import fragmentcomponent.DialogInjector
import fragmentcomponent.MainFragmentSubcomponent
import fragmentcomponent.PushCategorySubcomponent
import fragmentcomponent.PushDialogOptionsSubcomponent
import fragmentcomponent.PushDialogSubcomponent
import fragmentcomponent.PushSettingsSubcomponent
import fragmentcomponent.SettingsMainSubcomponent
import fragmentcomponent.SheetSubcomponent
import fragmentmodule.AudioModule
import fragmentmodule.CarAudioModule
import fragmentmodule.ChartModule
import fragmentmodule.MainFragmentModule
import fragmentmodule.PushCategoryModule
import fragmentmodule.PushDialogModule
import fragmentmodule.PushDialogOptionsModule
import fragmentmodule.PushSettingsModule
import fragmentmodule.SettingsMainModule
import fragmentmodule.SheetModule
import fragmentmodule.WebcamDialogModule

/**
 * Component interface whose create methods each take a module and return the subcomponent it
 * builds. inject fills dependencies into a MainActivity.
 */
interface AppComponent {
    fun createChartSubcomponent(chartModule: ChartModule): ChartSubcomponent

    fun createSheetSubcomponent(sheetModule: SheetModule): SheetSubcomponent

    fun createCarAudioSubcomponent(carAudioModule: CarAudioModule): CarAudioSubcomponent

    fun createAudioSubcomponent(audioModule: AudioModule): AudioSubcomponent

    fun createPushDialogOptionsSubcomponent(pushDialogOptionsModule: PushDialogOptionsModule): PushDialogOptionsSubcomponent

    fun createPushCategorySubcomponent(pushCategoryModule: PushCategoryModule): PushCategorySubcomponent

    /**
     * Unlike its neighbours, this method returns the DialogInjector type rather than a type named
     * after its module, so callers work through that interface.
     */
    fun createWebcamDialogSubcomponent(webcamDialogModule: WebcamDialogModule): DialogInjector

    fun createPushDialogSubcomponent(pushDialogModule: PushDialogModule): PushDialogSubcomponent

    fun createPushSettingsSubcomponent(pushSettingsModule: PushSettingsModule): PushSettingsSubcomponent

    fun createMainFragmentSubcomponent(mainModule: MainFragmentModule): MainFragmentSubcomponent

    fun createSettingsMainSubcomponent(settingsMainModule: SettingsMainModule): SettingsMainSubcomponent

    /**
     * Activity-level injection needs no module argument and returns nothing, unlike the create
     * methods above.
     */
    fun inject(mainActivity: MainActivity)
}
