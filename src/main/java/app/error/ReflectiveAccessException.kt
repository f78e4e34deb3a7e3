package app.error

/**
 * Исключение-обёртка для [IllegalAccessException].
 */
class ReflectiveAccessException(cause: IllegalAccessException) : Exception(cause)
