package push

/**
 * A received push message: its data map and its visible notification, if it has one.
 */
interface RemoteMessage2 {
    fun data(): Map<String, String>?

    fun notification(): Notification?

    interface Notification {
        fun title(): String?

        fun body(): String?
    }
}
