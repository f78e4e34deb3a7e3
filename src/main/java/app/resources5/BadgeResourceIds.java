package app.resources5;

/**
 * Resource IDs for the remote config and the standalone badge.
 */
public final class BadgeResourceIds {

    /**
     * Blank final, set once in the static block below. Callers read it at class initialization, so
     * it is not a compile-time constant.
     */
    public static final int remote_config;

    /**
     * Here 2132213768 is 0x7F170008, so type byte 0x17, not the 0x13 used for the string IDs.
     */
    public static final int standalone_badge = 2132213768;

    public static final int standalone_badge_gravity_bottom_end = 2132213769;

    public static final int standalone_badge_gravity_bottom_start = 2132213770;

    public static final int standalone_badge_gravity_top_start = 2132213771;

    public static final int standalone_badge_offset = 2132213772;

    // Assigned here rather than inline, so this is not a compile-time constant.
    static {
        // 2132213766 is 0x7F170006, two entries below standalone_badge.
        remote_config = 2132213766;
    }

}
