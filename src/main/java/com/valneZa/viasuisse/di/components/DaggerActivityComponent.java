/*
 * Builds the per-activity graph from an ActivityModule. Initialisation chains the providers: the
 * activity feeds the DialogHelperImpl factory, and the activity plus the dialog helper feed the
 * permission manager factory. Each provider is wrapped in DoubleCheck, so a component creates each
 * object once and then returns that cached instance. Build with builder(), set both the module and
 * the app component, then call build().
 */
package com.valneZa.viasuisse.di.components;

import android.app.Activity;

import com.valneZa.viasuisse.di.modules.ActivityModule;
import com.valneZa.viasuisse.di.modules.ActivityModule_ProvideActivityFactory;
import com.valneZa.viasuisse.di.modules.ActivityModule_ProvideDialogHelperFactory;
import com.valneZa.viasuisse.di.modules.ActivityModule_ProvideRuntimePermissionManagerFactory;
import com.valneZa.viasuisse.dialogs.DialogHelper;
import com.valneZa.viasuisse.dialogs.DialogHelperImpl_Factory;
import com.valneZa.viasuisse.managers.RuntimePermissionManager;
import com.valneZa.viasuisse.managers.impl.RuntimePermissionManagerImpl_Factory;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Dagger component for ActivityComponent: the activity, its dialog helper and its permission
 * manager, each one instance per component (@ForActivity).
 */
public final class DaggerActivityComponent implements ActivityComponent {
  private Provider<Activity> provideActivityProvider;

  private Provider<DialogHelper> provideDialogHelperProvider;

  private Provider<RuntimePermissionManager> provideRuntimePermissionManagerProvider;

  private DaggerActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider must exist before the factories that take it are created.
   */
  private void initialize(final Builder builder) {
    this.provideActivityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    // The module's provideDialogHelper receives a DialogHelperImpl built from the cached activity
    // provider.
    this.provideDialogHelperProvider = DoubleCheck.provider(ActivityModule_ProvideDialogHelperFactory.create(
        builder.activityModule, DialogHelperImpl_Factory.create(provideActivityProvider)));
    this.provideRuntimePermissionManagerProvider = DoubleCheck.provider(
        ActivityModule_ProvideRuntimePermissionManagerFactory.create(builder.activityModule,
            RuntimePermissionManagerImpl_Factory.create(provideActivityProvider, provideDialogHelperProvider)));
  }

  @Override
  public RuntimePermissionManager getRuntimePermissionManager() {
    // DoubleCheck makes every call on one component return the same permission manager.
    return provideRuntimePermissionManagerProvider.get();
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both setters must have been called before build(); otherwise build() throws
     * IllegalStateException.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerActivityComponent(this);
    }

    /**
     * A null argument throws NullPointerException at once rather than at build().
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
