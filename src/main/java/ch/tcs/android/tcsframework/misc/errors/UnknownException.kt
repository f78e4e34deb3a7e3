package ch.tcs.android.tcsframework.misc.errors

/**
 * TCSException case with an optional numeric code and cause; either may be null.
 */
class UnknownException(val errorCode: Int?, val exception: Exception?): TCSException()
