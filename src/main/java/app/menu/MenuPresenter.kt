/*
 * Abstract presenter for a ProductSubscriptionCallback view; subclasses handle menu creation, item
 * selection, refresh and resume.
 */
package app.menu

import android.view.MenuItem
import app.callbacks.ProductSubscriptionCallback
import app.mvp.BasePresenter

abstract class MenuPresenter : BasePresenter<ProductSubscriptionCallback>() {
    abstract fun onMenuItemSelected(menuItem: MenuItem)
    abstract fun onCreateMenu()
    abstract fun onRefresh()
    abstract fun onResume()
}
