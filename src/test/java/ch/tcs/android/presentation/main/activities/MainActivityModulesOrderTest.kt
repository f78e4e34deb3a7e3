/*
 * Checks that the dashboard lists the module cards in the order that remote config gives. The
 * order is activated before the process lifecycle provider and the dashboard start, so the first
 * build already uses it.
 */
package ch.tcs.android.presentation.main.activities

import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.valneZa.tcs.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The cards in the order that remote config gives. The process lifecycle provider that the manifest declares is
 * created as a device does at the process start (Robolectric makes providers only on demand); it stays started, so
 * this class runs in a JVM of its own.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityModulesOrderTest {
    @Test
    fun theCardsFollowTheRemoteOrder() {
        // The value is a comma-separated list of module class names, set before anything reads it.
        FirebaseRemoteConfig.getInstance().setRemoteValues(mapOf("modulesOrder" to "NewsModule,GasModule,ParkingModule"))
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        val main = AppStart.dashboard()
        // Waits for the five items: the emergency card, three modules and the settings row.
        AppStart.await { main.findViewById<RecyclerView>(R.id.macModulesRecyclerView).adapter!!.itemCount == 5 }
        // the emergency card, the three modules in the remote order, the settings row
        assertEquals(listOf("News", "Benzinpreise", "Parkieren"), (1..3).map { AppStart.texts(AppStart.card(main, it)).first() })
    }
}
