/*
 * Singleton error case of the sealed TCSException hierarchy, carrying no data.
 */
package ch.tcs.android.tcsframework.misc.errors

object GetAccountException: TCSException()
