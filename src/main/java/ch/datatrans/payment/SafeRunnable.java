/*
 * Base for tasks that must not throw from run. Subclasses put their work in execute, and any
 * Exception it raises is logged as a warning prefixed with logTag instead of propagating. Errors
 * are not caught.
 */
package ch.datatrans.payment;

abstract class SafeRunnable implements Runnable {

    @Override
    public void run() {
        try {
            execute();
        } catch (Exception e) {
            DebugLog.logWarningMessage(logTag + e.getLocalizedMessage());
        }
    }

    /**
     * Called once per run; a thrown exception ends only that invocation.
     */
    abstract void execute();

    static private final String logTag;

    static {
        char[] raw = "".toCharArray();
        final int len = raw.length;
        if ((len <= 1) || len > 0) {
            for (int j = 0; j < len; j++) {
                switch (j % 5) {
                    case 0: raw[j] = (char)(raw[j] ^ 0x4E); break;
                    case 1: raw[j] = (char)(raw[j] ^ 0x3A); break;
                    case 2: raw[j] = (char)(raw[j] ^ 0x49); break;
                    case 3: raw[j] = (char)(raw[j] ^ 0x2A); break;
                    default: raw[j] = (char)(raw[j] ^ 0x01); break;
                }
            }
        }
        logTag = new String(raw).intern();
    }
}
