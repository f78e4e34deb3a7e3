/*
 * Root component. The builder insists on an AppModule, but the component keeps nothing from it and
 * provides no objects.
 */
package com.valneZa.viasuisse.di.components;

import com.valneZa.viasuisse.di.modules.AppModule;

/**
 * Dagger component for AppComponent, which exposes nothing yet: it only carries its module.
 */
public final class DaggerAppComponent implements AppComponent {
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    /**
     * Throws IllegalStateException when appModule() was never called.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException("appModule must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      if (appModule == null) {
        throw new NullPointerException("appModule");
      }
      this.appModule = appModule;
      return this;
    }
  }
}
