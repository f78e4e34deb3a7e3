/*
 * Declares the entry points of the events feature's dependency graph: three factory methods each
 * take a module and return a narrower injector or subcomponent, and one method injects into an
 * EventsModule instance.
 */
package app.di.components

import events.injection.ActivityComponent
import events.injection.WebViewSubcomponent
import ch.tcs.android.tcsevents.EventsModule
import ch.tcs.android.tcsevents.di.modules.ElnoZaActivityModule
import ch.tcs.android.tcsevents.di.modules.EventsModule2
import ch.tcs.android.tcsevents.di.modules.EventsWebViewModule

interface EventsComponent {

    fun createModuleComponent(module: EventsModule2): FeatureInjector

    fun createActivityComponent(mainActivityModule: ElnoZaActivityModule): ActivityComponent

    /**
     * Fills the dependencies of an existing EventsModule object rather than creating a new graph.
     */
    fun inject(eventsModule: EventsModule)

    fun createWebViewSubcomponent(webViewModule: EventsWebViewModule): WebViewSubcomponent

}
