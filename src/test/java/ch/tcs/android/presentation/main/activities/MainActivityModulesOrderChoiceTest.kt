/*
 * Simulates a user who returns to the app after remote config has suggested a new module order.
 * The process lifecycle provider is started by hand, and a lifecycle callback records every
 * started activity. The first dashboard runs with the default order. The remote order is then
 * activated, and every recorded activity is paused and stopped so the app goes to the background.
 * A second dashboard brings it back; the test waits for the choice dialog, accepts the suggestion
 * and reads the first three module cards.
 */
package ch.tcs.android.presentation.main.activities

import android.app.Activity
import android.app.Application
import android.app.Instrumentation
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.valneZa.tcs.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * The module-order choice: the app was used before, then remote config suggests another order; back in the app,
 * the dialog asks, and "use suggested" puts the cards in that order. The process lifecycle provider is created as
 * at a device's process start and stays started, so this class runs in a JVM of its own.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityModulesOrderChoiceTest {
    @Test
    fun theChoiceDialogAppliesTheSuggestedOrder() {
        // Without this provider the process lifecycle would see no foreground or background
        // change.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        // Records every activity started from now on, so all of them can be stopped later.
        val started = mutableListOf<Activity>()
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) { started += activity }
            override fun onActivityCreated(activity: Activity, state: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        AppStart.dashboard() // the first launch: the default order
        FirebaseRemoteConfig.getInstance().setRemoteValues(mapOf("modulesOrder" to "NewsModule,GasModule,ParkingModule"))
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        // Pausing and stopping every started activity, the intro and dashboard included, leaves
        // none started. The app then counts as in the background.
        started.forEach { Instrumentation().run { callActivityOnPause(it); callActivityOnStop(it) } } // the user leaves the app
        AppStart.idle()
        val main = AppStart.dashboard() // and comes back
        AppStart.await { ShadowDialog.getLatestDialog() is AlertDialog }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The suggested order sits on the negative button, and its label is checked before the
        // click.
        assertEquals(main.getString(R.string.ModuleConfigUseSuggestedButton), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Five items: the emergency card, three module cards and the settings row.
        AppStart.await { main.findViewById<RecyclerView>(R.id.macModulesRecyclerView).adapter!!.itemCount == 5 }
        // Positions 1 to 3 are the module cards; the first text of each card is its German title.
        assertEquals(listOf("News", "Benzinpreise", "Parkieren"), (1..3).map { AppStart.texts(AppStart.card(main, it)).first() })
    }
}
