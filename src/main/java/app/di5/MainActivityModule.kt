/*
 * Binds ActiveModulesPresenter as the ModulePresenter and builds a DelayedRemovalHandler, while
 * inheriting the shared activity bindings.
 */
package app.di5

import android.app.Activity
import app.presenters.ModulePresenter
import app.utils.BaseHandlerHelper
import dagger.Module
import dagger.Provides
import modules.presentation.ActiveModulesPresenter
import ui.swipe.DelayedRemovalHandler

/**
 * Module which provides the presenter and the removal handler for its activity.
 */
@Module
class MainActivityModule(activity: Activity) : BaseActivityModule(activity) {

    @Provides
    fun provideMainActivityPresenter(mainActivityPresenterImpl: ActiveModulesPresenter): ModulePresenter {
        return mainActivityPresenterImpl
    }

    /**
     * Wraps the injected BaseHandlerHelper, and a new handler is built for each injection.
     */
    @Provides
    fun provideHandlerUtil(handlerUtil: BaseHandlerHelper) = DelayedRemovalHandler(handlerUtil)

}
