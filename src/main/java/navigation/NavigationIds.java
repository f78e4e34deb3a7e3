/*
 * Holds one int id, set in a static block so it is not a compile-time constant.
 */
package navigation;

public final class NavigationIds {
    public static final int nav_controller_view_tag;

    static {
        nav_controller_view_tag = 2131363362;
    }
}
