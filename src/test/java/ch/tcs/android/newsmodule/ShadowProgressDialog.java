/*
 * Lets Robolectric tests show and dismiss a ProgressDialog: registered as the ShadowDialog
 * subclass for ProgressDialog, it keeps the inherited dialog shadowing and makes onCreate a no-op,
 * so no content layout is ever built.
 */
package ch.tcs.android.newsmodule;

import android.app.ProgressDialog;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

/**
 * Host shim: Robolectric cannot load the framework's indeterminate spinner drawable that ProgressDialog's layout
 * inflates (AnimationScaleListDrawable), so the dialog is shown and dismissed without building that layout.
 */
@Implements(ProgressDialog.class)
public class ShadowProgressDialog extends ShadowDialog {
    @Implementation
    protected void onCreate(Bundle savedInstanceState) {
    }
}
