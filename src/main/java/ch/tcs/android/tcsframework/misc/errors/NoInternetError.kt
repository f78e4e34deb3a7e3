/*
 * Singleton TCSException case; as an object it holds no per-instance data.
 */
package ch.tcs.android.tcsframework.misc.errors

object NoInternetError : TCSException()
