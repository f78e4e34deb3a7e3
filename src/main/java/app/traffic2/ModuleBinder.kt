/*
 * Gathers factory methods that turn presenters and a module source into an injector, the app
 * component and a router, plus a method that attaches the traffic module and returns nothing.
 */
package app.traffic2

import app.di3.AppComponent
import app.di3.PushTimeSettingsInjector
import app.service.ModuleSource
import ch.tcs.android.traffic2020.TrafficModule
import router.ModuleRouter
import settings.MainMenuPresenter
import settings.PushTimeSettingsPresenter

interface ModuleBinder {
    fun providePushTimeSettingsInjector(module: PushTimeSettingsPresenter): PushTimeSettingsInjector
    fun provideMainComponent(module: MainMenuPresenter): AppComponent
    fun provideRouter(module: ModuleSource): ModuleRouter

    fun attachTrafficModule(trafficModule: TrafficModule)
}
