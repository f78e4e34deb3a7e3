/*
 * TCSException case that keeps the underlying Exception it was built from.
 */
package ch.tcs.android.tcsframework.misc.errors

class OkHttp3Exception(val exception: Exception): TCSException()
