/*
 * Aliases for three dialog style ids from this package's R; the private constructor keeps it a
 * holder of constants only.
 */
package app.resources7;

/**
 * Style ids of the parking dialogs.
 */
public final class Styles {
    private Styles() {
    }

    public static final int MaterialDialogTheme = R.style.MaterialDialogTheme;
    public static final int MaterialDialogStyle = R.style.MaterialDialogStyle;
    public static final int DialogStyle = R.style.DialogStyle;
}
