/*
 * Presenter for a module card. It stores the confirm and cancel callbacks handed to it and runs
 * them on hide and retry. openItem records the card's module and must run before hide, because
 * isModuleEnabled reads the lateinit module and throws if it was never set.
 */
package menu

import ch.tcs.android.domain.model.TCSModuleItem
import ch.tcs.android.tcsframework.presentation.TCSModule
import obremex.ModuleItemPresenter
import modules.ModulesManager
import app.utils.BaseHandlerHelper

/** Presenter for a module card */
class ModuleCardPresenter
constructor(
  private var modulesManager: ModulesManager,
  private var handlerUtil: BaseHandlerHelper,
) : ModuleItemPresenter() {
  private var onShown: (() -> Unit)? = null

  private var onRemoved: (() -> Unit)? = null

  private var onCancel: (() -> Unit)? = null

  private lateinit var tcsModule: TCSModule

  private val isModuleEnabled: Boolean
    get() = this.modulesManager.isModuleEnabled(this.tcsModule.id)

  override fun clearView() {
    super.clearView()
  }

  override fun load() {
    this.onShown?.invoke()
  }

  override fun openItem(cardViewItem: TCSModuleItem) {
    tcsModule = cardViewItem.tcsModule
    // The enabled state is looked up live from the modules manager on each access.
    getView()?.onModuleSelected(cardViewItem, isModuleEnabled)
  }

  override fun onConfirm(onRemoved: (() -> Unit)?) {
    this.onRemoved = onRemoved
  }

  override fun onCancel(onCancel: (() -> Unit)?) {
    this.onCancel = onCancel
  }

  override fun retry() {
    this.onCancel?.invoke()
  }

  override fun hide() {
    this.onRemoved?.invoke()
    // Read after the removal callback, so the edit mode reflects any change that callback made.
    val enabled = this.isModuleEnabled
    getView()?.setEditMode(enabled)
  }
}
