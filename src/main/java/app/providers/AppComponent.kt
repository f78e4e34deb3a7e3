/*
 * Gives app-wide objects taken from the TCSApplication: its context, two SharedPreferences files,
 * a new executor, and the shared push, string-resource and SDK singletons. Nothing is cached here.
 * Each getter or call asks the platform or the singleton again.
 */
package app.providers

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.push3.PushModule
import app.strings2.StringResources
import ch.tcs.android.TCSApplication
import ch.tcs.android.tcsframework.base.TCSSDK
import app.prefs.PreferenceNames
import java.util.concurrent.Executor
import java.util.concurrent.Executors

open class AppComponent(private val application: TCSApplication) {
    fun getApplication(): Application {
        return application
    }

    val context: Context
        get() = application

    fun createExecutor(): Executor {
        // Each call creates a new pool of three threads; callers own it and must shut it down.
        return Executors.newFixedThreadPool(3)
    }

    val prefs: SharedPreferences
        get() = application.getSharedPreferences(PreferenceNames.preferenceName, Context.MODE_PRIVATE)


    fun getTracker(): PushModule {
        return PushModule.getInstanceLazy()
    }

    val secondaryPrefs: SharedPreferences
        get() = application.getSharedPreferences(PreferenceNames.secondaryPreferenceName, Context.MODE_PRIVATE)


    fun getStringResources(): StringResources {
        return StringResources.getInstance()
    }

    fun getSdk(): TCSSDK {
        return TCSSDK.getInstance()
    }
}
