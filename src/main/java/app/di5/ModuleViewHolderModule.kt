package app.di5

import dagger.Module
import dagger.Provides
import menu.ModuleCardPresenter
import obremex.ModuleItemPresenter

/**
 * Module which provides the module view holder presenter.
 */
@Module
class ModuleViewHolderModule {

    /**
     * ModuleItemPresenter consumers receive ModuleViewHolderPresenter.
     */
    @Provides
    fun provideModuleViewHolderPresenter(moduleViewHolderPresenter: ModuleCardPresenter) : ModuleItemPresenter =
        moduleViewHolderPresenter
}
