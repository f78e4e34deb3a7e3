package app.util2

import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes only when isActive holds, so a second call is dropped instead of resuming twice.
 */
fun <T> CancellableContinuation<T>.resumeIfActive(value: T) {
    if (isActive) {
        resumeWith(Result.success(value))
    }
}
