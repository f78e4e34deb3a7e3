package logging

/**
 * Short-hand log calls of the app; each goes through [Logger] at its level.
 */
object AppLog {
    /** The same calls, for callers that write AppLog.logger.log(...). */
    @JvmStatic
    val logger: AppLog
        get() = this

    @JvmStatic
    fun log(message: Any?) = Logger.log(message)

    @JvmStatic
    fun i(message: Any?) = Logger.info(message)

    @JvmStatic
    fun e(message: Any?) = Logger.error(message)

    @JvmStatic
    fun logException(throwable: Throwable) = Logger.exception(throwable)
}
