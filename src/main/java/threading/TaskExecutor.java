package threading;

import java.util.concurrent.Executor;

import executors.SerialExecutor;

/**
 * Runs tasks on the main thread or on a serial executor.
 */
public interface TaskExecutor {
    /**
     * Executor used to run tasks that must be performed on the main thread.
     */
    Executor getMainThreadExecutor();

    /**
     * Runs the task on the serial executor, not the main thread.
     */
    void execute(Runnable runnable);

    /**
     * Tasks run one at a time, in submission order.
     */
    SerialExecutor getSerialExecutor();
}
