/*
 * Supplies account.MemberCardPresenter wherever app.menu.MemberCardPresenter is injected, with the
 * two same-named types told apart by package.
 */
package app.di5

import account.MemberCardPresenter
import dagger.Module
import dagger.Provides

/**
 * Module for providing presenter implementation
 */
@Module
class PresenterBindingModule {

    @Provides
    fun provideViewPresenter(presenter: MemberCardPresenter): app.menu.MemberCardPresenter = presenter

}
