package logging

/**
 * Error and message logging used by the app's shell and language code; goes through [Logger].
 */
object Logger2 {
    /** The same calls, for callers that write Logger2.instance.log(e). */
    @JvmStatic
    val instance: Logger2
        get() = this

    @JvmStatic
    fun log(message: Any?) = Logger.log(message)

    @JvmStatic
    fun error(throwable: Throwable) = Logger.exception(throwable)

    @JvmStatic
    fun logError(throwable: Throwable) = Logger.exception(throwable)

    @JvmStatic
    fun logException(throwable: Throwable) = Logger.exception(throwable)
}
