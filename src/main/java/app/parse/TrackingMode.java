/*
 * Each mode pairs a fixed number with a pin name derived from its constant; for example, ACTIVE
 * gives 1 and "TrackingSession_ACTIVE".
 */
package app.parse;

/**
 * The kind of a tracking session as the server stores it: a number in the session's "mode" field, and the local
 * pin under which the open session of that kind is kept until it ends.
 */
public enum TrackingMode {
    PASSIVE(0),
    ACTIVE(1),
    EMERGENCY(2);

    private final int number;
    public final String pinName;

    TrackingMode(int number) {
        this.number = number;
        this.pinName = "TrackingSession_" + name();
    }

    public int asNumber() {
        return number;
    }

    /** The mode of that name, or null for a null or unknown name. */
    public static TrackingMode fromString(String name) {
        for (TrackingMode mode : values()) {
            // Exact, case-sensitive match on the constant name, so "active" returns null.
            if (mode.name().equals(name)) return mode;
        }
        return null;
    }
}
