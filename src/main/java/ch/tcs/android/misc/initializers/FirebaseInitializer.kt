/*
 * Initializes the default FirebaseApp and then a second app named "TCS-PUSH". The second app
 * copies the resource options but takes its sender id from the gcmSenderId string resource. If
 * fromResource returns null, only the default app is created. As a startup Initializer, it has no
 * dependencies and returns a placeholder object.
 */
package ch.tcs.android.misc.initializers

import android.content.Context

import androidx.startup.Initializer

import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.valneZa.tcs.R

class FirebaseInitializer : Initializer<Any> {

    companion object {
        fun setup(context: Context) {
            FirebaseApp.initializeApp(context)
            val firebaseOptions = FirebaseOptions.fromResource(context)
            firebaseOptions?.let {
                val newOptions = FirebaseOptions.Builder()
                    .setGcmSenderId(context.getString(R.string.gcmSenderId))
                    .setApiKey(it.apiKey)
                    .setApplicationId(it.applicationId)
                    .setDatabaseUrl(it.databaseUrl)
                    .setGaTrackingId(it.gaTrackingId)
                    .setStorageBucket(it.storageBucket)
                    .setProjectId(it.projectId)
                    .build()
                FirebaseApp.initializeApp(context, newOptions, "TCS-PUSH")
            }
        }
    }

    override fun create(context: Context): Any {
        setup(context)
        return Any()
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return ArrayList()
    }
}
