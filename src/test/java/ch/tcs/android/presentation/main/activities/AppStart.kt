/*
 * Helpers shared by the screen tests: each starts the app from its launcher activity and works the
 * dashboard on Robolectric's paused main looper. idle and await advance the looper's clock, or let
 * background threads finish, until a condition holds. dashboard and choose must run in that order
 * before a drawer item can be picked, because choose needs a created MainActivity. texts and card
 * read the dashboard's list.
 */
package ch.tcs.android.presentation.main.activities

import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.tcs.android.presentation.intro.activities.AppIntroActivity
import com.google.android.material.navigation.NavigationView
import com.valneZa.tcs.R
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import java.time.Duration

/** The app as its launcher starts it, for the tests of the screens that the dashboard opens. */
object AppStart {
    /**
     * Runs every main-looper task that falls due while the virtual clock advances by the given
     * time.
     */
    fun idle(time: Duration = Duration.ofSeconds(2)) = shadowOf(Looper.getMainLooper()).idleFor(time)

    /**
     * The first loop makes up to 500 rounds of 100 ms on the clock plus 20 ms of real sleep, about
     * 50 s virtual and 10 s real. The second loop adds 600 rounds that run only due tasks, with
     * 100 ms of real sleep each. After both, the final assert fails with "timed out".
     */
    fun await(condition: () -> Boolean) {
        for (i in 0 until 500) { if (condition()) return; idle(Duration.ofMillis(100)); Thread.sleep(20) }
        // a slow machine: the app's own threads get up to a minute more, the clock stands
        for (i in 0 until 600) { if (condition()) return; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }
        assertTrue("timed out", condition())
    }

    /** The launcher opens the dashboard; the phone's accelerometer is there when the dashboard is created. */
    fun dashboard(): MainActivity {
        // Setting up the launcher activity starts MainActivity, and that started intent is reused.
        val launcher = Robolectric.buildActivity(AppIntroActivity::class.java).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(launcher).nextStartedActivity)
        // get() returns the activity before setup runs onCreate, so its SensorManager already
        // holds the accelerometer when the dashboard looks for it.
        shadowOf(main.get().getSystemService(SensorManager::class.java)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        // The two idle seconds let the dashboard finish the work it posts after its start.
        return main.setup().get().also { idle() }
    }

    /** Taps the menu button, then the drawer's item; the host's frames (whose drawing moves the drawer) are stepped here. */
    fun choose(main: MainActivity, item: Int) {
        // The first child of the content view is the drawer's layout; computeScroll moves it along
        // its scroller.
        val drawer = main.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        // Forty frames of 25 ms give one second on the clock, which gives the drawer's animation
        // time to settle.
        fun frames() = repeat(40) { idle(Duration.ofMillis(25)); drawer.computeScroll() }
        main.findViewById<View>(R.id.dvMenuButton).performClick()
        frames()
        // Runs the item's selection as a tap on it would, without touching the menu's views.
        main.findViewById<NavigationView>(R.id.amNavigationView).menu.performIdentifierAction(item, 0)
        frames()
        // A final two seconds let the chosen screen's start or the item's work complete.
        idle()
    }

    /** The texts of the text views in this view and below it, in order. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The dashboard's card at this position (0: emergency, then the modules, then the settings row), scrolled to. */
    fun card(main: MainActivity, position: Int): View {
        // scrollToPosition only asks for the scroll, so idle runs the layout that binds the card.
        // The !! fails if the card is still not laid out.
        val list = main.findViewById<RecyclerView>(R.id.macModulesRecyclerView)
        list.scrollToPosition(position)
        idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }
}
