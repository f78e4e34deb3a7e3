package ch.tcs.android.traffic2020.misc.utils

import glide.BaseGlideModule
import app.helpers.DateChangeBus

class GlideModule : BaseGlideModule() {
    /**
     * Every date it receives is passed on unchanged to DateChangeBus.
     */
    private val dateListener: (String) -> Unit = { date -> logDate(date) }

    private fun logDate(date: String) {
        // Forward the date to the shared date bus
        DateChangeBus.getInstance()
            .notifyDateChanged(date)
    }
}
