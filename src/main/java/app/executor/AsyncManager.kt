/*
 * Thin wrapper that hands each Runnable straight to the injected Executor.
 */
package app.executor

import java.util.concurrent.Executor

class AsyncManager(
    private val executor: Executor,
) {

    fun execute(runnable: Runnable) {
        executor.execute(runnable)
    }
}
