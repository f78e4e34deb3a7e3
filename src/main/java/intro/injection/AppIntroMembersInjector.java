package intro.injection;

import ch.tcs.android.presentation.intro.activities.AppIntroActivity;

import dialogs2.DialogHelper;

import app.presenter.base.ContentContract;

import app.contracts.CommonPreferenceManager;

import dagger.MembersInjector;

/**
 * Assigns the injected fields of {@link AppIntroActivity}.
 */
public final class AppIntroMembersInjector implements MembersInjector<AppIntroActivity> {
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
