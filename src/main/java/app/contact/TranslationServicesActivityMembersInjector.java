/*
 * Assigns a ViewPresenter straight to the activity's presenter field. The activity sits in another
 * package, so that field has to stay public for this assignment to compile.
 */
package app.contact;

import app.presentation2.ViewPresenter;

import ch.tcs.android.presentation.translationservices.activities.TranslationServicesActivity;

/**
 * Sets the presenter field of TranslationServicesActivity directly.
 */
public final class TranslationServicesActivityMembersInjector {
  public static void injectPresenter(TranslationServicesActivity instance, ViewPresenter presenter) {
    instance.presenter = presenter;
  }
}
