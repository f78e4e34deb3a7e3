package scheduler;

import reactive.Scheduler;

import exceptions.ExceptionHelper;

import java.util.Objects;
import java.util.concurrent.Callable;

import app.util.func.ThrowingFunction;

/**
 * Global hooks for creating and decorating schedulers.
 */
public final class RxSchedulers {

    /**
     * Null means no hook is set. Volatile, so a hook set on one thread is seen by others.
     */
    private static volatile ThrowingFunction<Callable<Scheduler>, Scheduler> schedulerCallableHook;

    private static volatile ThrowingFunction<Scheduler, Scheduler> schedulerHook ;

    /**
     * Any Throwable from the hook, checked ones included, passes through
     * ExceptionHelper.propagate.
     */
    static <T, R> R applyHook(ThrowingFunction<T, R> f, T t) {
        try {
            return f.apply(t);
        } catch (Throwable ex) {
            throw ExceptionHelper.propagate(ex);
        }
    }

    static Scheduler applyCallableHook(ThrowingFunction<Callable<Scheduler>, Scheduler> f, Callable<Scheduler> c) {
        Scheduler t = applyHook(f, c);
        // A hook that returns null fails here with the same message as a callable that returns
        // null.
        Objects.requireNonNull(t, "Scheduler Callable returned null");
        return t;
    }

    /**
     * Calls the given callable; its result must not be null.
     * @param c the scheduler factory callable, not null
     * @return the scheduler instance, never null
     */
    static Scheduler callCallableScheduler(Callable<Scheduler> c) {
        try {
            // The NullPointerException below is thrown inside the try, so it also passes through
            // ExceptionHelper.propagate.
            Scheduler t = c.call();
            if (t == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return t;
        } catch (Throwable ex) {
            throw ExceptionHelper.propagate(ex);
        }
    }

    /**
     * Creates a scheduler instance depending on the callable.
     *
     * @param c the callable called to get the scheduler instance to use.
     * @return the scheduler instance
     * @throws NullPointerException if the callable is {@code null} or returns {@code null}
     */
    public static Scheduler createScheduler(Callable<Scheduler> c) {
        Objects.requireNonNull(c, "scheduler == null");
        // Read into a local so a concurrent change cannot leave it null between the check and the
        // call.
        ThrowingFunction<Callable<Scheduler>, Scheduler> f = schedulerCallableHook;
        if (f == null) {
            return callCallableScheduler(c);
        }
        // With a hook set, c is handed over uncalled, and the hook decides whether to call it.
        return applyCallableHook(f, c);
    }

    /**
     * Decorates the specified {@link Scheduler}.
     *
     * @param scheduler the real default {@code Scheduler} to decorate, must not be {@code null}
     * @return the decorated {@code Scheduler}, if there is a scheduler-decorator hook set. Otherwise, the input {@code scheduler}.
     * @throws NullPointerException if {@code scheduler} is {@code null}
     */
    public static Scheduler decorateScheduler(Scheduler scheduler) {
        Objects.requireNonNull(scheduler, "scheduler == null");
        ThrowingFunction<Scheduler, Scheduler> f = schedulerHook;
        if (f == null) {
            return scheduler;
        }
        // Unlike createScheduler, a null result from this hook is returned without a check.
        return applyHook(f, scheduler);
    }
}
