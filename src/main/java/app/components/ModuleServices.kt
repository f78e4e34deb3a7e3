/*
 * Provider methods for shared services. provideRemoteConfig returns the Firebase Remote Config
 * singleton. The analytics tracker and push component come from a TCSComponentsProvider that the
 * caller passes in. Each method only delegates, and the tracker is reached through the provider's
 * analytics component.
 */
package app.components

import android.content.Context
import ch.tcs.android.tcsframework.components.TCSPushComponent
import ch.tcs.android.tcsframework.managers.analytics.TCSAnalyticsTracker
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class ModuleServices(val context: Context, val moduleId: String) {

    fun provideRemoteConfig(context: Context): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    fun provideAnalyticsTracker(tcsComponentsProvider: TCSComponentsProvider): TCSAnalyticsTracker {
        return tcsComponentsProvider.provideTCSAnalyticsComponent().provideTCSAnalyticsTracker()
    }

    fun providePushComponent(componentsProvider: TCSComponentsProvider): TCSPushComponent {
        return componentsProvider.providePushComponent()
    }
}
