/*
 * Subclass of Cache that keeps one shared instance in a static field, created on the first call to
 * getInstance_ with the application context. While it is built the view-change notifier is set to
 * null and restored afterwards; init_ then copies the context into Cache and calls afterInject,
 * which initialises Paper.
 */
package com.bratatix.sdk.utils.cache;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Cache_ extends Cache {
  private Context context_;
  private Object rootFragment_;

  private static Cache_ instance_;

  public static Cache_ getInstance_(Context context) {
    if (instance_ == null) {
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      instance_ = new Cache_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }

  private Cache_(Context context) {
    context_ = context;
  }

  private Cache_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
  }

  private void init_() {
    context = context_;
    afterInject();
  }
}
