package ch.tcs.android.tcsframework.misc.errors

/**
 * The identity provider's client library or service refused the request; errorCode and message are
 * the library's.
 */
class MsalClientOrServiceException(val errorCode: String?, val message: String?) : TCSException()
