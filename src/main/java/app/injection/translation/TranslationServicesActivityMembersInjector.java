package app.injection.translation;

import app.presentation2.ViewPresenter;

import ch.tcs.android.presentation.translationservices.activities.TranslationServicesActivity;

import dagger.MembersInjector;

/**
 * Sets the presenter field of TranslationServicesActivity directly.
 */
public final class TranslationServicesActivityMembersInjector
    implements MembersInjector<TranslationServicesActivity> {
  public static void injectPresenter(TranslationServicesActivity instance,
      ViewPresenter presenter) {
    // Replaces any earlier presenter and accepts null.
    instance.presenter = presenter;
  }
}
