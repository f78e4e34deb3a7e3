package coroutines

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.internal.b

/**
 * Resumes this continuation with [e] and then rethrows [e].
 */
private fun Continuation<*>.resumeWithException(e: Throwable) {
    resumeWith(Result.failure(e))
    // Rethrows after resuming, so the caller sees the failure as well as completion.
    throw e
}

/**
 * Resumes this continuation through its interceptor in a cancellable way.
 * A failure while doing so is reported to [completion].
 */
public fun Continuation<Unit>.startCoroutineUnit(
    completion: Continuation<*>
) {
    try {
        intercepted().b(
            Result.success(Unit))
    } catch (e: Throwable) {

        // A failure while dispatching is reported to completion and then rethrown.
        completion.resumeWithException(e)
    }
}

/**
 * Creates a coroutine from this block and starts it through its interceptor in a cancellable way.
 * A failure while starting is reported to [completion].
 */
public fun <T> (suspend () -> T).startCoroutineCancellable(
        completion: Continuation<T>
) {
    try {
        createCoroutineUnintercepted(completion).intercepted().b(
                Result.success(Unit))
    } catch (e: Throwable) {

        completion.resumeWithException(e)
    }
}

/**
 * Creates a coroutine from this block with [receiver] and starts it through its interceptor in a
 * cancellable way, handing [onCancellation] on. A failure while starting is reported to [completion].
 */
public fun <R, T> (suspend R.() -> T).startCoroutineCancellableWithHandler(
        receiver: R,
        completion: Continuation<T>,
        onCancellation: ((cause: Throwable) -> Unit)? = null
) {
    try {
        // onCancellation is passed along with the first resume of the new coroutine.
        createCoroutineUnintercepted(receiver, completion).intercepted().b(
                Result.success(Unit),onCancellation)
    } catch (e: Throwable) {

        completion.resumeWithException(e)
    }
}
