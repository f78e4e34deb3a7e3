/*
 * Sets the presenter field of a TranslationServicesActivity from a ViewPresenter Provider.
 * injectMembers fetches one presenter per call and assigns it through the static injectPresenter.
 */
package app.injection.translation;

import app.presentation2.ViewPresenter;

import ch.tcs.android.presentation.translationservices.activities.TranslationServicesActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TranslationServicesActivityMembersInjector
    implements MembersInjector<TranslationServicesActivity> {
  private final Provider<ViewPresenter> presenterProvider;

  /**
   * Unlike the other injectors in these files, this one has no static create, so callers use the
   * constructor directly.
   */
  public TranslationServicesActivityMembersInjector(Provider<ViewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(TranslationServicesActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TranslationServicesActivity instance,
      ViewPresenter presenter) {
    instance.presenter = presenter;
  }
}
