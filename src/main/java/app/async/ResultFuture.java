package app.async;

import app.tasks.TaskRunner;

import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A future holds a value that may not be instantiated yet. it waits until the {@link #get()} method is called
 * to wait and return the value in a blocking fashion.
 * The thread calling this will be blocked, thus a {@link Thread} or {@link AsyncTask} is required.
 *
 * @param <T> Type to be instantiated
 */
public class ResultFuture<T> implements Supplier<T> {
    private T value;
    private Collection<Callback2<T>> callbacks;
    private final CountDownLatch latch = new CountDownLatch(1); // counting down 1 ==> 0 once completed

    /**
     * Only the first call has effect; later calls return early because the latch is already at
     * zero, so the stored value never changes once set.
     */
    public synchronized void complete(final T result){
        if(isDone()){
            return;
        }

        this.value = result;
        // The value is written before the latch opens, so any thread released from get() sees the
        // completed value.
        this.latch.countDown();

        if(this.callbacks != null){
            // Callbacks run on a TaskRunner thread rather than the completing thread, so a slow
            // callback does not hold this object's lock.
            TaskRunner.execute(new Runnable() {
                @Override
                public void run() {
                    for (Iterator iterator = ResultFuture.this.callbacks.iterator(); iterator.hasNext();) {
                        Callback2 callback = (Callback2) iterator.next();
                        callback.accept(result);
                    }

                    // Clearing the list after one pass means each registered callback is invoked
                    // at most once.
                    ResultFuture.this.callbacks = null;
                }
            });
        }
    }

    @Override
    public T get() {
        // Interrupts are swallowed and the wait restarts, so get() only returns once complete()
        // has run and never throws InterruptedException.
        while(true) {
            try {
                this.latch.await(); // blocking and waiting until 1 ==> 0  (blocking until complete() is called)
                return this.value;
            } catch (InterruptedException e) {
                ;
            }
        }
    }

    public boolean isDone(){
        while(true) {
            try {
                // A zero timeout turns the await into a non-blocking check: it returns true only
                // when the count is already zero.
                return this.latch.await(0L, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                ;
            }
        }
    }
}
