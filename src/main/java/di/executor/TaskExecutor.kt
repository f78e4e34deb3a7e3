/*
 * Wraps an Executor behind a single execute method.
 */
package di.executor

import java.util.concurrent.Executor

class TaskExecutor(private val executor: Executor) {
    fun execute(runnable: Runnable) {
        executor.execute(runnable)
    }
}
