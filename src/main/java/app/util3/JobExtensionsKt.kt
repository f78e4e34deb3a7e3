/*
 * Cancels a job only when it exists and is still active.
 */
package app.util3

import kotlinx.coroutines.Job

fun Job?.cancelIfActive() {
    if (this != null && isActive) {
        this.cancel()
    }
}
