/*
 * Only the home item is intercepted; every other item reaches the superclass, and a subclass's own
 * override still runs first.
 */
package ch.tcs.android.modulebase.presentation

import android.view.MenuItem
import androidx.viewbinding.ViewBinding

/**
 * A module screen whose action bar's up button goes back, as the back key does.
 */
abstract class BackNavigationActivity<VB : ViewBinding> : AppThemeActivity<VB>() {

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the id the up button reports; returning true stops any further
        // handling of it.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
