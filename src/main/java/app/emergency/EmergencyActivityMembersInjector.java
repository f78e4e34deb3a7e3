/*
 * Static helpers that each write one injected field of an EmergencyActivity, replacing any earlier
 * value. None of them checks for null, and they can be called in any order.
 */
package app.emergency;

import app.deviceinfo.PermissionMessageBinder;

import ch.tcs.android.presentation.emergency.activities.EmergencyActivity;

import modules.config.ModuleConfig;

/**
 * Sets the injected fields of EmergencyActivity directly, so those fields must stay non-private.
 */
public final class EmergencyActivityMembersInjector {
  public static void injectPresenter(EmergencyActivity instance, EmergencyPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSpanUtils(EmergencyActivity instance, PermissionMessageBinder spanUtils) {
    instance.spanUtils = spanUtils;
  }

  /**
   * A field named firebaseConfigManager holds the ModuleConfig as it stands.
   */
  public static void injectFirebaseConfigManager(EmergencyActivity instance, ModuleConfig firebaseConfigManager) {
    instance.firebaseConfigManager = firebaseConfigManager;
  }
}
