/*
 * Copies one style id from the app's generated R class into a constant.
 */
package app.ids;

import com.valneZa.tcs.R;

/**
 * Style ids of the traffic module.
 */
public final class StyleIds {
    public static final int FilterDialog = R.style.FilterDialog;

    private StyleIds() {}
}
