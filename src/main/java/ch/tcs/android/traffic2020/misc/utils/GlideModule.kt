package ch.tcs.android.traffic2020.misc.utils

import glide.GlideOptionsModule
import app.helpers.DateChangeBus

class GlideModule : GlideOptionsModule() {
    /**
     * Every date it receives is passed on unchanged to DateChangeBus.
     */
    private val dateListener: (String) -> Unit = { date -> logDate(date) }

    private fun logDate(date: String) {
        // Forward the date to the shared date bus
        DateChangeBus.instance
            .notifyDateChanged(date)
    }
}
