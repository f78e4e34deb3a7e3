/*
 * Sends work down two paths. execute passes runnables to a SerialExecutor wrapped around the
 * executor given to the constructor. postToMainThread, and the mainThreadExecutor that forwards to
 * it, queue them on a Handler bound to the main Looper. The getters expose either path to callers.
 */
package threading;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import executors.SerialExecutor;

public class DefaultTaskExecutor implements TaskExecutor {
    private final SerialExecutor serialExecutor;
    private final Executor mainThreadExecutor = new Executor() {
        public void execute(Runnable runnable) {
            DefaultTaskExecutor.this.postToMainThread(runnable);
        }
    };
    /**
     * Bound to the main Looper rather than the constructing thread's, so instances can be created
     * off the main thread and still post to it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DefaultTaskExecutor(Executor executor) {
        this.serialExecutor = new SerialExecutor(executor);
    }

    public Executor getMainThreadExecutor() {
        return this.mainThreadExecutor;
    }

    @Override
    public SerialExecutor getSerialExecutor() {
        return this.serialExecutor;
    }

    @Override
    public void execute(Runnable runnable) {
        this.serialExecutor.execute(runnable);
    }

    public void postToMainThread(Runnable runnable) {
        this.mainHandler.post(runnable);
    }
}
