package ch.tcs.android.tcsframework.misc.errors

/**
 * The stored sign-in can no longer be renewed silently: the user has to log in again.
 */
class NeedInteractiveLoginException(val errorCode: String?, val message: String?) : TCSException()
