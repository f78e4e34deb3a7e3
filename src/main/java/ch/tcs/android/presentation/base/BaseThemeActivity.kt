/*
 * Base activity that applies BaseAppTheme and locks its screens to portrait orientation.
 */
package ch.tcs.android.presentation.base

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import ch.tcs.android.modulebase.presentation.base.ViewBindingBaseActivity
import com.valneZa.tcs.R

abstract class BaseThemeActivity<VB : ViewBinding> : ViewBindingBaseActivity<VB>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, because a theme applied after the window's content has been
        // created does not affect it.
        setTheme(R.style.BaseAppTheme)
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
