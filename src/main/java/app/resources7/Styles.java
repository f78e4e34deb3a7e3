package app.resources7;

/**
 * Style ids of the parking dialogs.
 */
public final class Styles {
    private Styles() {
    }

    public static final int MaterialDialogTheme = R.style.MaterialDialogTheme;
}
