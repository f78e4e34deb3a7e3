package app.di.module

import dagger.Module
import dagger.Provides

/**
 * Aliases keep apart two classes that share the simple name NewsListPresenter.
 */
private typealias Presenter = app.news.NewsListPresenter
private typealias PresenterImpl = app.di.wiring.NewsListPresenter

/**
 * [Module] providing dependencies used in the presenter
 */
@Module
class PresenterModule {

    @Provides
    fun providePresenter(presenter: PresenterImpl): Presenter = presenter

}
