package coroutines

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.a0_2
import kotlinx.coroutines.f2_2
import kotlinx.coroutines.internal.f0_2
import kotlinx.coroutines.internal.z_2
import kotlin.coroutines.jvm.internal.h_2

/**
 * Starts this coroutine directly in the current thread, without a dispatcher, with the thread
 * context of [completion] in place until it returns or suspends.
 */
@Suppress("UNCHECKED_CAST")
public fun<T> (suspend () -> T).startCoroutineUndispatched(completion: Continuation<T>) {
    val actualCompletion = h_2.a(completion)
    val value = try {
        val context = completion.context
        // Installs the thread context of completion; the finally block restores the old value even
        // when the block throws.
        val oldValue = f0_2.c(context, null)
        try {
            startCoroutineUninterceptedOrReturn(actualCompletion)
        } finally {
            f0_2.a(context, oldValue)
        }
    } catch (e: Throwable) {
        // A throw while starting goes to completion as a failure and does not reach the caller.
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    // A suspended block resumes completion later by itself; only a value ready now is delivered
    // here.
    if (value !== COROUTINE_SUSPENDED) {
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

/**
 * Same as [startCoroutineUndispatched], for a block with a [receiver].
 */
@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
public inline fun<R, T> (suspend R.() -> T).startCoroutineUndispatchedWithReceiver(receiver: R, completion: Continuation<T>) {
    val actualCompletion = h_2.a(completion)
    val value = try {
        val context = completion.context
        val oldValue = f0_2.c(context, null)
        try {
            startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
        } finally {
            f0_2.a(context, oldValue)
        }
    } catch (e: Throwable) {
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    if (value !== COROUTINE_SUSPENDED) {
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

/**
 * Runs [block] directly on this scope coroutine and returns its completed value,
 * or [COROUTINE_SUSPENDED] while it still has to wait. A failure of the block is rethrown.
 */
internal fun <T, R> z_2<in T>.undispatchedResult(
        receiver: R,
        block: suspend R.() -> T
): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        // A throw is wrapped as a0_2, so it passes through k0 the same way a normal result does.
        a0_2(e)
    }
    // The block suspended, so there is no result yet.
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = k0(result)
    when {
        state === f2_2.b -> return COROUTINE_SUSPENDED
        // The failure is rethrown to the caller, not returned.
        state is a0_2 -> throw state.a
        else -> return f2_2.h(state)
    }
}
