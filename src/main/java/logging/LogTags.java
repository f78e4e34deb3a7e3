/*
 * Holds one shared tag constant; the private constructor prevents instances.
 */
package logging;

/**
 * Log tags shared by code that has no tag of its own.
 */
public final class LogTags {
    public static final String DEFAULT = "TCS";

    private LogTags() {
    }
}
