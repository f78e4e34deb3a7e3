/*
 * Declares the actions a module-item presenter must offer its TcsModuleListener view: loading,
 * hiding, retrying, opening items and confirm/cancel handling.
 */
package obremex

import ch.tcs.android.domain.model.TCSModuleItem
import app.mvp.BasePresenter
import app.view.TcsModuleListener

abstract class ModuleItemPresenter : BasePresenter<TcsModuleListener>() {

    abstract fun load()

    abstract fun hide()

    abstract fun retry()

    abstract fun openItem(item: TCSModuleItem)

    abstract fun onConfirm(action: (() -> Unit)?)

    abstract fun onCancel(action: (() -> Unit)?)
}
