/*
 * Maps the action bar's home item to onBackPressed, so up and back take the same path, including
 * any back handling a subclass adds; all other items go to the base class.
 */
package ch.tcs.android.presentation.base

import android.view.MenuItem
import androidx.viewbinding.ViewBinding

/**
 * An app screen (in the app's theme) whose action bar's up button goes back, as the back key does.
 */
abstract class AppBackNavigationActivity<VB : ViewBinding> : BaseThemeActivity<VB>() {

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
