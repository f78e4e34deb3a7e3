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
  private final Provider<ContentContract> provider0;
  private final Provider<CommonPreferenceManager> provider1;
  private final Provider<DialogHelper> provider2;

  public AppIntroMembersInjector(Provider<ContentContract> provider0, Provider<CommonPreferenceManager> provider1, Provider<DialogHelper> provider2) {
    this.provider0 = provider0;
    this.provider1 = provider1;
    this.provider2 = provider2;
  }

  public static MembersInjector<AppIntroActivity> create(Provider<ContentContract> provider0, Provider<CommonPreferenceManager> provider1, Provider<DialogHelper> provider2) {
    return new AppIntroMembersInjector(provider0, provider1, provider2);
  }

  @Override
  public void injectMembers(AppIntroActivity instance) {
    injectPresenter(instance, provider0.get());
    injectAnalyticsHelper(instance, provider1.get());
    injectDialogHelper(instance, provider2.get());
  }

  /**
   * Writes straight to the activity's field, so the field must stay non-private and visible to
   * this package.
   */
  public static void injectPresenter(AppIntroActivity instance, ContentContract presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsHelper(AppIntroActivity instance,
      CommonPreferenceManager analyticsHelper) {
    instance.commonPreferenceManager = analyticsHelper;
  }

  public static void injectDialogHelper(AppIntroActivity instance, DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }
}
