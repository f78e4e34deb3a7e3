/*
 * Registers the events feature with the host framework as a TCSModule, reached through a lazily
 * created singleton. init stores the context, builds the Dagger component, injects the
 * remote-config and URL-provider fields, and starts a Remote Config fetch whose result is only
 * logged. displayOnDashboard then builds the EventModuleView that moduleView exposes, so
 * moduleView is null until that call. Notifications and dynamic links use no-op handlers.
 */
package ch.tcs.android.tcsevents

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.core.content.ContextCompat
import app.di.components.DaggerEventsComponent
import app.eventui.EventsUrlProvider
import ch.tcs.android.tcsframework.domain.notifications.TCSModuleNotificationsProvider
import ch.tcs.android.tcsframework.managers.dynamiclinks.TCSDynamicLinksHandler
import ch.tcs.android.tcsframework.presentation.TCSModule
import ch.tcs.android.tcsframework.presentation.TCSModuleView
import app.navigation2.EventModuleView
import app.navigation2.Navigator
import ch.tcs.android.tcsevents.R
import app.resources7.StringResources2
import app.strings2.StringResources
import analytics.di.ModuleConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import javax.inject.Inject

class EventsModule : TCSModule {

    override val notificationsProvider: TCSModuleNotificationsProvider = NoOpNotificationsProvider()

    /**
     * Built on first read from context and id, so reading it before init assigns context throws.
     */
    val moduleComponent by lazy {
        DaggerEventsComponent.builder()
            .moduleConfig(ModuleConfig(context, id))
            .build()
    }

    lateinit var context: Context
    lateinit var navigator: Navigator

    @Inject
    lateinit var firebaseConfig: FirebaseRemoteConfig

    @Inject
    lateinit var firebaseConfigUrlsProvider: EventsUrlProvider

    private var eventModuleView: EventModuleView? = null

    private fun observeFirebaseConfig() {
        firebaseConfig
            .fetchAndActivate()
            .addOnSuccessListener { enabled -> enabled.logFirebaseConfig() }
            .addOnFailureListener { exception -> exception.logFirebaseConfigError() }
    }

    override val id: String get() = "tcsevents"

    override val name: String get() =
        StringResources.getInstance().getString2(StringResources2.EventsModuleTitle)

    /**
     * Needs the context from init, and the !! throws if the drawable cannot be loaded.
     */
    override val icon: Drawable get() =
        ContextCompat.getDrawable(context, R.drawable.ic_calendar_star)!!

    override val moduleView: TCSModuleView? get() = eventModuleView?.moduleView

    override val dynamicLinksHandler: TCSDynamicLinksHandler get() = NoOpDynamicLinksHandler()

    /**
     * Order matters: context must be set before moduleComponent is built, and injection must
     * finish before firebaseConfig is used.
     */
    override fun init(context: Context) {
        this.context = context
        moduleComponent.inject(this)
        observeFirebaseConfig()
    }

    override fun displayOnDashboard(activityContext: Context) {
        // The cast throws for a non-Activity context, and each call replaces the previous
        // navigator and view.
        navigator = Navigator(activityContext as Activity)
        eventModuleView = EventModuleView(
            context = activityContext,
            navigator = navigator,
            firebaseRemoteConfig = firebaseConfig,
            firebaseConfigUrlsProvider = firebaseConfigUrlsProvider
        )
    }

    override fun disable() {}

    companion object {
        /**
         * Kotlin's default synchronized lazy gives one shared instance across threads.
         */
        private val instanceLazy = lazy { EventsModule() }

        fun getInstance(): EventsModule = instanceLazy.value

        private fun Exception.logFirebaseConfigError() {
            Log.i("EventsModule", "Firebase config error = ${this.message}")
        }


        private fun Boolean.logFirebaseConfig() {
            Log.i("EventsModule", "Firebase config = $this")
        }
    }
}
