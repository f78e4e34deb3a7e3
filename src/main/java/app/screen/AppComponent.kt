/*
 * Declares the application graph's entry points: one member injection for the application,
 * provision methods for app-wide objects, and factory methods that each take a screen's module
 * instance and return that screen's child graph. Several methods share a name or a return type and
 * differ only by module type, so the module passed picks the graph.
 */
package app.screen

import app.di4.ActivityComponent
import app.di4.ContactsComponent
import app.di4.EmergencyComponent
import app.di4.TranslationServicesComponent
import app.di4.IntroComponent
import app.di5.ActivityModule2
import app.di5.ActivityModule
import app.di5.ContactOptionsModule
import app.di5.EmergencyActivityModule
import app.di5.SimpleActivityModule
import app.di5.AccountActivityModule
import app.di5.EmptyActivityModule
import app.di5.MainActivityModule
import app.di5.PresenterBindingModule
import app.di.SupportMailModule
import app.di4.MyTCSCardComponent
import app.di4.MyTCSComponent
import app.di4.SupportMailComponent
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
    /**
     * Fills the application's injected fields; anything the application reads from them must wait
     * until this call.
     */
    fun inject(application: TCSApplication)

    /**
     * The intro screen's graph, built from an ActivityModule.
     */
    fun createIntroComponent(module: ActivityModule): IntroComponent

    /**
     * Overloaded with the EmptyActivityModule version below; the argument type alone decides which
     * graph is returned.
     */
    fun createActivityComponent(module: ActivityModule2): ActivityComponent

    /**
     * GasComponentModule provides nothing itself, so the returned injector draws only on objects
     * this graph already has.
     */
    fun add(module: GasComponentModule): GasModuleMembersInjector

    /** Injects the push handler, which then receives messages for the app. */
    fun registerPushListener(handler: PushMessageHandler)

    fun memberCardProvider(): MemberCardCallbacks

    /**
     * Provision methods like this and memberCardProvider hand objects directly to code that is not
     * itself injected.
     */
    fun applicationLifecycle(): ApplicationStateController

    fun emergencyComponent(module: EmergencyActivityModule): EmergencyComponent

    /**
     * Builds the contacts graph from a SimpleActivityModule.
     */
    fun activityComponent(module: SimpleActivityModule): ContactsComponent

    /**
     * Overloaded with the MainActivityModule version: a ContactOptionsModule yields the
     * translation services graph.
     */
    fun plus(module: ContactOptionsModule): TranslationServicesComponent

    /** The My account screen's graph. */
    fun accountObserverFor(module: AccountActivityModule): MyTCSComponent

    /** The member card screen's graph. */
    fun activityInjectorFor(module: PresenterBindingModule): MyTCSCardComponent

    /** The settings screen's graph. */
    fun plus(module: MainActivityModule): component.ComponentModule

    /** The fuel map screen's graph. */
    fun createActivityComponent(module: EmptyActivityModule): components.ActivityComponent

    /** The support mail form's graph. */
    fun addModule(module: SupportMailModule): SupportMailComponent
}
