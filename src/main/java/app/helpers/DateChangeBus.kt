/*
 * Calls every function in its private listener list, in list order, with a date string, through
 * one shared companion instance.
 */
package app.helpers

class DateChangeBus {
    private val listeners: MutableList<(String) -> Unit> = ArrayList()

    fun notifyDateChanged(date: String) {
        for (listener in listeners) {
            listener(date)
        }
    }

    companion object {
        @JvmStatic
        val instance: DateChangeBus = DateChangeBus()
    }
}
