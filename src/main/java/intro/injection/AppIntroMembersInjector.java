/*
 * Fills the injected fields of an AppIntroActivity after the activity exists. injectMembers pulls
 * one value from each of the three providers and writes presenter, commonPreferenceManager and
 * dialogHelper in that order. The static inject methods each write a single field, so they can
 * also be used without a provider.
 */
package intro.injection;

import javax.inject.Provider;

import ch.tcs.android.presentation.intro.activities.AppIntroActivity;

import dialogs2.DialogHelper;

import app.presenter.base.ContentContract;

import app.contracts.CommonPreferenceManager;

import dagger.MembersInjector;

/**
 * Assigns the injected fields of {@link AppIntroActivity}.
 */
public final class AppIntroMembersInjector implements MembersInjector<AppIntroActivity> {
  private final Provider<ContentContract> contentContractProvider;
  private final Provider<CommonPreferenceManager> commonPreferenceManagerProvider;
  private final Provider<DialogHelper> dialogHelperProvider;

  public AppIntroMembersInjector(Provider<ContentContract> contentContractProvider, Provider<CommonPreferenceManager> commonPreferenceManagerProvider, Provider<DialogHelper> dialogHelperProvider) {
    this.contentContractProvider = contentContractProvider;
    this.commonPreferenceManagerProvider = commonPreferenceManagerProvider;
    this.dialogHelperProvider = dialogHelperProvider;
  }

  public static MembersInjector<AppIntroActivity> create(Provider<ContentContract> contentContractProvider, Provider<CommonPreferenceManager> commonPreferenceManagerProvider, Provider<DialogHelper> dialogHelperProvider) {
    return new AppIntroMembersInjector(contentContractProvider, commonPreferenceManagerProvider, dialogHelperProvider);
  }

  /**
   * Each provider is queried once per call, so injecting the same activity twice replaces all
   * three fields with whatever the providers return then.
   */
  @Override
  public void injectMembers(AppIntroActivity instance) {
    injectPresenter(instance, contentContractProvider.get());
    injectCommonPreferenceManager(instance, commonPreferenceManagerProvider.get());
    injectDialogHelper(instance, dialogHelperProvider.get());
  }

  /**
   * Writes the field directly from another package, so presenter must be public on
   * AppIntroActivity; the same holds for the other two fields.
   */
  public static void injectPresenter(AppIntroActivity instance, ContentContract presenter) {
    instance.presenter = presenter;
  }

  public static void injectCommonPreferenceManager(AppIntroActivity instance,
      CommonPreferenceManager commonPreferenceManager) {
    instance.commonPreferenceManager = commonPreferenceManager;
  }

  public static void injectDialogHelper(AppIntroActivity instance, DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }
}
