/*
 * Singleton TCSException case that callers can match with an is check.
 */
package ch.tcs.android.tcsframework.misc.errors

object NoTokenException : TCSException()
