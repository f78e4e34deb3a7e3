package app.util2

import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes only when a() holds, so a second call is dropped instead of resuming twice.
 */
fun <T> CancellableContinuation<T>.resumeIfActive(value: T) {
    if (a()) {
        resumeWith(Result.success(value))
    }
}
