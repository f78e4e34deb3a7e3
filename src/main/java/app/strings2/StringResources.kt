/*
 * Singleton that resolves string and string-array resources. It prefers the resources of its
 * stored context, then those of the most recently created activity that is still alive, then the
 * application's. init must be called first: it stores the application and registers lifecycle
 * callbacks that keep a list of activities that are created but not yet destroyed. lookupString
 * resolves a resource by name, first through a UnityMultiLanguageApi obtained lazily from the
 * application when it implements the provider interface, then by identifier lookup.
 */
package app.strings2

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import app.language.UnityMultiLanguageApi

class StringResources private constructor() {

    companion object {

        private val instance = StringResources()

        fun getInstance(): StringResources {
            return instance
        }
    }

    private lateinit var application: Application

    private var context: Context? = null
    private var activities = mutableListOf<Activity>()
    /**
     * Resolved once on first use and stays null if the application does not implement the
     * provider; reading it before init fails because application is lateinit.
     */
    private val unityStrings: UnityMultiLanguageApi? by lazy {
        (application as? UnityMultiLanguageApi.UnityMultiLanguageApiProvider)?.getInstance()
    }

    private fun getStringId(context: Context, stringName: String): Int {
        val packageName = context.packageName
        // getIdentifier returns 0 when the package has no string of that name, and lookupString
        // treats 0 as not found.
        return context.resources.getIdentifier(stringName, "string", packageName)
    }

    fun getResources(): Resources? {
        context?.resources?.let {
            return it
        }

        getActivity()?.let {
            return it.resources
        }

        return null
    }

    fun getString2(stringId: Int): String {
        // The application's resources are used only when there is neither a context nor a tracked
        // activity.
        return getResources()?.getString(stringId) ?: application.resources.getString(stringId)
    }

    fun getString(stringId: Int): String = getString2(stringId)

    fun getStringArray(id: Int): Array<String> = getStringArray2(id)

    fun getStringArray2(id: Int): Array<String> {
        return getResources()?.getStringArray(id) ?: application.resources.getStringArray(id)
    }

    private fun getActivity(): Activity? {
        // The last entry of the copy is the newest activity among those created and not yet
        // destroyed.
        val currentActivities = activities.toList()
        return if (currentActivities.isNotEmpty()) {
            currentActivities[currentActivities.size.minus(1)]
        } else null
    }

    fun lookupString(stringName: String, unityStringOnly: Boolean = false): String? {
        // With unityStringOnly true and no Unity match, the result is null and no resource lookup
        // happens; with it false, a name missing from the package gives id 0 and so null.
        return getUnityStrings()?.getStringResource(stringName)
            ?: return if (!unityStringOnly) {
                val strId = getStringId(application, stringName)

                if (strId != 0) {
                    getString2(strId)
                } else {
                    null
                }
            } else {
                null
            }
    }

    @JvmName("unityStringsApi")
    private fun getUnityStrings() = unityStrings

    fun init(application: Application) {
        this.application = application

        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
                activities.add(activity)
            }

            override fun onActivityStarted(activity: Activity) {

            }

            override fun onActivityResumed(activity: Activity) {

            }

            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivityStopped(activity: Activity) {

            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {
                activities.remove(activity)
            }
        })
    }
}
