/*
 * Checks that a tcs app link is resolved through the manifest to MainActivity. When that activity
 * is started with the link, the last activity it starts is the traffic module's own MainActivity.
 * A dashboard is started first so the app is running when the link arrives.
 */
package ch.tcs.android.presentation.main.activities

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** An app link (the tcs scheme) while the app runs: the system hands it to the activity that declares it, which opens the link's module. */
@RunWith(RobolectricTestRunner::class)
class MainActivityAppLinkTest {
    @Test
    fun aLinkOpensItsModule() {
        val main = AppStart.dashboard()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("tcs://app/traffic")).addCategory(Intent.CATEGORY_BROWSABLE)
        // resolveActivity matches the intent's action, category and URI against the activities the
        // manifest declares.
        val target = main.packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals(MainActivity::class.java.name, target.name)
        // setClassName makes the intent explicit for the resolved component, as the system does
        // when it delivers it.
        Robolectric.buildActivity(MainActivity::class.java, link.setClassName(target.packageName, target.name)).setup()
        AppStart.idle()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Drains every activity the application has started; the link's target is the last one
        // started.
        val started = generateSequence { app.nextStartedActivity }.map { it.component?.className }.toList()
        assertEquals(ch.tcs.android.traffic2020.ui.MainActivity::class.java.name, started.last())
    }
}
