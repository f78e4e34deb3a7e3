package ch.tcs.android.presentation.main.activities

import ch.tcs.android.presentation.gas.GasModuleActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The dashboard from the app's start: a module's card opens the module's screen. */
@RunWith(RobolectricTestRunner::class)
class MainActivityDashboardTest {
    @Test
    fun aCardOpensItsModule() {
        val main = AppStart.dashboard()
        AppStart.card(main, 1).performClick() // the first module card: gas prices
        AppStart.idle()
        assertEquals(GasModuleActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
    }
}
