/*
 * Base activity that makes the status bar transparent after the parent has inflated the binding
 * and set its view as content.
 */
package ch.tcs.android.modulebase.presentation

import app.bulletins.ext.setTransparentStatusBar
import android.os.Bundle
import ch.tcs.android.modulebase.presentation.base.ViewBindingBaseActivity
import androidx.viewbinding.ViewBinding

abstract class AppThemeActivity<VB : ViewBinding> : ViewBindingBaseActivity<VB>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentStatusBar()
    }
}
