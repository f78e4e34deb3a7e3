// Stand-in for the crash-reporting client (a reporting service is not rebuilt here): it keeps the
// configuration it was started with, and reset() drops it; nothing is sent anywhere.
package crash;

public final class CrashReporter {
    private static CrashConfig current;

    private CrashReporter() {
    }

    public static synchronized void init(CrashInitRequest request) {
        current = request.getConfig();
    }

    public static synchronized void reset() {
        current = null;
    }

    public static synchronized CrashConfig getConfig() {
        return current;
    }
}
