/*
 * Names integer ids of string resources as compile-time constants; javac inlines them into
 * callers, so editing a value means recompiling every class that reads it.
 */
package app.resources7;

public final class StringResources {

    public static final int azure_auth_config_acp = 2131886081;

    public static final int azure_auth_config_prod = 2131886082;

    public static final int keep = 2131886086;

    public static final int map_style = 2131886087;

    public static final int msal_default_config = 2131886088;

    public static final int msal_ppe_default_config = 2131886089;

    public static final int places_keep = 2131886090;

    public static final int wocr_capture_card = 2131886091;
}
