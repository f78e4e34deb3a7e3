/*
 * Base for the DalnoNor activities. Its toolbar helper installs the given toolbar as the action
 * bar when one is present, shows the up arrow and sets the title.
 */
package ch.valneza.dalnonor.ui.push

import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import ch.tcs.android.modulebase.presentation.BackNavigationActivity

abstract class DalnoNorBaseActivity<VB : ViewBinding> : BackNavigationActivity<VB>() {

    fun setupToolbar(toolbar: Toolbar?, titleString: String) {
        supportActionBar?.show()
        toolbar?.let { setSupportActionBar(it) }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = titleString
    }
}
