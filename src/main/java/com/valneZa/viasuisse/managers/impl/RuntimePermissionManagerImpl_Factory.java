/*
 * Builds RuntimePermissionManagerImpl instances for Dagger. It keeps one Provider per constructor
 * argument. Each get() pulls an Activity and a DialogHelper from those providers and passes them
 * to the constructor. create is a static shortcut to the constructor.
 */
package com.valneZa.viasuisse.managers.impl;

import android.app.Activity;

import com.valneZa.viasuisse.dialogs.DialogHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RuntimePermissionManagerImpl_Factory implements Factory<RuntimePermissionManagerImpl> {
  private final Provider<Activity> activityProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  public RuntimePermissionManagerImpl_Factory(
      Provider<Activity> activityProvider, Provider<DialogHelper> dialogHelperProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // and surfaces as a NullPointerException on the first get().
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert dialogHelperProvider != null;
    this.dialogHelperProvider = dialogHelperProvider;
  }

  @Override
  public RuntimePermissionManagerImpl get() {
    // Every call builds a new instance; whether the arguments are shared depends entirely on the
    // providers.
    return new RuntimePermissionManagerImpl(activityProvider.get(), dialogHelperProvider.get());
  }

  public static Factory<RuntimePermissionManagerImpl> create(
      Provider<Activity> activityProvider, Provider<DialogHelper> dialogHelperProvider) {
    return new RuntimePermissionManagerImpl_Factory(activityProvider, dialogHelperProvider);
  }
}
