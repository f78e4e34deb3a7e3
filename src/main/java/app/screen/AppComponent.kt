package app.screen

import app.di4.ActivityComponent
import app.di4.IntroComponent
import app.di4.MyTCSCardComponent
import app.di4.MyTCSComponent
import app.di5.AccountActivityModule
import app.di5.PresenterBindingModule
import app.di5.ActivityModule2
import app.di5.ActivityModule
import app.injection6.GasModuleMembersInjector
import app.membercard.MemberCardCallbacks
import app.push.PushMessageHandler
import ch.tcs.android.TCSApplication
import ch.tcs.android.misc.controllers.ApplicationStateController

/**
 * The application's graph: injects the application, opens the per-screen components and hands
 * out the app-wide member card and lifecycle objects.
 */
interface AppComponent {
    fun inject(application: TCSApplication)

    fun createIntroComponent(module: ActivityModule): IntroComponent

    fun createActivityComponent(module: ActivityModule2): ActivityComponent

    fun add(module: GasComponentModule): GasModuleMembersInjector

    /** Injects the push handler, which then receives messages for the app. */
    fun registerPushListener(handler: PushMessageHandler)

    fun memberCardProvider(): MemberCardCallbacks

    fun applicationLifecycle(): ApplicationStateController

    fun accountObserverFor(module: AccountActivityModule): MyTCSComponent

    fun activityInjectorFor(module: PresenterBindingModule): MyTCSCardComponent
}
