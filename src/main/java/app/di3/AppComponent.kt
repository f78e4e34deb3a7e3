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
 * Component interface whose provide methods each take a module and return what it builds. The
 * method names do not always match the returned types, so go by the signatures. inject fills
 * dependencies into a MainActivity.
 */
interface AppComponent {
    fun provideRepository(chartModule: ChartModule): ChartSubcomponent

    fun provideListener(sheetModule: SheetModule): SheetSubcomponent

    fun provideService(carAudioModule: CarAudioModule): CarAudioSubcomponent

    fun provideMapper(audioModule: AudioModule): AudioSubcomponent

    fun provideLoader(pushDialogOptionsModule: PushDialogOptionsModule): PushDialogOptionsSubcomponent

    fun provideController(pushCategoryModule: PushCategoryModule): PushCategorySubcomponent

    fun provideNavigator(webcamDialogModule: WebcamDialogModule): DialogInjector

    fun provideAdapter2(pushDialogModule: PushDialogModule): PushDialogSubcomponent

    fun provideStore(pushSettingsModule: PushSettingsModule): PushSettingsSubcomponent

    fun provideAdapter(mainModule: MainFragmentModule): MainFragmentSubcomponent

    fun provideTracker(settingsMainModule: SettingsMainModule): SettingsMainSubcomponent

    fun inject(mainActivity: MainActivity)
}
