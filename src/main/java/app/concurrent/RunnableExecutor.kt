/*
 * Wraps an Executor and hands each Runnable straight to it.
 */
package app.concurrent

import java.util.concurrent.Executor

/**
 * Executes Runnable commands.
 */
class RunnableExecutor(private val executor: Executor) {
    fun execute(runnable: Runnable) {
        executor.execute(runnable)
    }
}
