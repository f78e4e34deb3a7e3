/*
 * Holds two int resource IDs; only test_menu is a compile-time constant.
 */
package app.resources6;

public final class ResourceIds {

    public static final int schedule_details;
    public static final int test_menu = 2131623946;

    static {
        schedule_details = 2131623945;
    }
}
