package ch.tcs.android.presentation.settings.activities

import android.content.Intent
import android.os.Looper
import android.view.View
import ch.tcs.android.TCSApplication
import com.valneZa.tcs.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The settings screen as the drawer opens it in demo mode: the tutorial shows its hints on the module rows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TCSApplication::class)
class SettingsActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as TCSApplication

    private fun open(demo: Boolean = false): SettingsActivity = Robolectric.buildActivity(SettingsActivity::class.java,
        Intent(app, SettingsActivity::class.java).putExtra("KEY_DEMO", demo)).setup().get().also { idle() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

    @Test
    fun theTutorialShowsItsHintsOnTheModuleRows() {
        val activity = open(demo = true)
        val hint = app.getString(R.string.TelnoLiaDeactivateModule)
        val shown = mutableListOf<String>()
        fun collect(v: View) {
            if (v is android.widget.TextView) shown += v.text.toString()
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(activity.window.decorView)
        assertTrue(shown.contains(hint))
    }
}
