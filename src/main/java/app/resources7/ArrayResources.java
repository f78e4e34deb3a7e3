/*
 * Names integer ids of array resources; the values are distinct compile-time constants inlined
 * into callers, so changing one means recompiling its users.
 */
package app.resources7;

public final class ArrayResources {

    public static final int CarTypes = 2130903040;

    public static final int car_types = 2130903041;

    public static final int filter_choices = 2130903043;

    public static final int parking_check_in_options = 2130903046;

    public static final int parking_providers = 2130903047;

    public static final int parking_providers_no_offstreet = 2130903048;

    public static final int parking_types = 2130903049;
}
