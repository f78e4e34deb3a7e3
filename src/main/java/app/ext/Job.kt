/*
 * Cancels a nullable coroutine job only while it is still active.
 */
package app.ext

import kotlinx.coroutines.Job

fun Job?.cancelIfActive() {
    if (this != null && isActive) {
        cancel()
    }
}
