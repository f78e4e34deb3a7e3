/*
 * Runs one test class and reports on it. The class name comes from the first argument, each
 * failure's message and stack trace are printed, then the counts, and the exit status is 0 only
 * when every test passed.
 */
package ch.tcs.android;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * Starts the app under Robolectric outside of Maven's test phase: runs the given test class (by default the app's
 * start, {@link AppStartTest}) through JUnitCore and exits with its result. Robolectric leaves non-daemon threads
 * behind, so the JVM is ended with System.exit.
 */
public final class RunApp {
    public static void main(String[] args) throws Exception {
        // Set before JUnitCore starts the runner, so Robolectric does not use its preinstrumented
        // jars.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Class<?> test = Class.forName(args.length > 0 ? args[0] : "ch.tcs.android.AppStartTest");
        Result result = new JUnitCore().run(test);
        result.getFailures().forEach(f -> System.out.println(f.toString() + "\n" + f.getTrace()));
        System.out.println("run: " + result.getRunCount() + ", failed: " + result.getFailureCount());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
