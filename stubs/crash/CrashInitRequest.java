// Stand-in for the crash-reporting client's start request: carries the configuration.
package crash;

public final class CrashInitRequest {
    private final CrashConfig config;

    public CrashInitRequest(CrashConfig config) {
        this.config = config;
    }

    public CrashConfig getConfig() {
        return config;
    }
}
