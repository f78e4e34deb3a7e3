/*
 * Supplies activity-scoped bindings without extending BaseActivityModule. It hands out the
 * constructor's activity and maps two abstractions to the implementations Dagger resolves.
 */
package app.di5

import android.app.Activity
import app.presenter.ContentPresenter
import app.presenter.base.ContentContract
import dagger.Module
import dagger.Provides
import dialogs.DialogHelperImpl
import dialogs2.DialogHelper

/**
 * Module for activity-scoped dependencies.
 */
@Module
@Suppress("TooManyFunctions")
class ActivityModule(private val activity: Activity) {

    /**
     * Provides activity
     */
    @Provides
    fun provideActivity(): Activity = activity

    /**
     * Consumers of ContentContract receive ContentPresenter.
     */
    @Provides
    fun providePresenter(presenter: ContentPresenter): ContentContract = presenter

    @Provides
    fun provideDialogHelper(dialog: DialogHelperImpl): DialogHelper = dialog

}
