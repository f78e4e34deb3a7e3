package ch.tcs.android.tcsframework.misc.errors

/**
 * Unlike the TCSException cases, this is an unchecked exception that can be thrown.
 */
class TCSSecurityException(message: String) : RuntimeException(message)
