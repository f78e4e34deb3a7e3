/*
 * Holds one optional module reference of type T, which callers replace freely.
 */
package module.base

import ch.tcs.android.modulebase.presentation.base.ActivityHolder

abstract class ModuleHolder<T : ActivityHolder> {

    private var module: T? = null

    fun getModule() = module

    fun setModule(module: T?) {
        this.module = module
    }
}
