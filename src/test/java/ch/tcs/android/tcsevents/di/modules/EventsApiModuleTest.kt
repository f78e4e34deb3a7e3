/*
 * Parses an events JSON array with the Gson that EventsApiModule provides and checks that the
 * event missing its time object is dropped, while the event that has it is kept.
 */
package ch.tcs.android.tcsevents.di.modules

import ch.tcs.android.tcsevents.data.network.response.EventsResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventsApiModuleTest {

    @Test
    fun anEventWithoutItsTimeIsSkippedAndTheOthersAreListed() {
        val json = """[{"id":"e1","prices":{}},{"id":"e2","time":{"from":1767225600000},"prices":{}}]"""
        val events = EventsApiModule().provideGson().fromJson(json, EventsResponse::class.java)
        assertEquals(listOf("e2"), events.map { it.id })
    }
}
