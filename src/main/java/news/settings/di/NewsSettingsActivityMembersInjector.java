/*
 * Holds only static setters for three NewsSettingsActivity fields, with no providers and no
 * injectMembers, so the caller supplies each value and decides the order.
 */
package news.settings.di;

import ch.tcs.android.newsmodule.presentation.settings.activities.NewsSettingsActivity;

import app.analytics.screens.ModuleScreenTracker;
import app.dialog2.AlertDialogHelper;
import app.permissions.PermissionLauncher;

public final class NewsSettingsActivityMembersInjector {
  /**
   * Each setter assigns directly with no null check, so passing null clears the field.
   */
  public static void injectScreenTracker(NewsSettingsActivity instance, ModuleScreenTracker screenTracker) {
    instance.analyticsTracker = screenTracker;
  }

  public static void injectAlertDialogHelper(NewsSettingsActivity instance, AlertDialogHelper alertDialogHelper) {
    instance.dialogHelper = alertDialogHelper;
  }

  public static void injectPermissionLauncher(NewsSettingsActivity instance, PermissionLauncher permissionLauncher) {
    instance.presenter = permissionLauncher;
  }
}
