/*
 * Builds one shared CurrencyManager, wired to the shared cache and API manager, and runs
 * loadCurrencyRates on BackgroundExecutor so callers return before the rates arrive.
 */
package com.bratatix.sdk.utils.services;

import android.content.Context;

import com.bratatix.sdk.utils.cache.Cache_;

import org.androidannotations.api.view.OnViewChangedNotifier;

import org.androidannotations.api.BackgroundExecutor;

public final class CurrencyManager_ extends CurrencyManager {
  private Context context_;

  private CurrencyManager_(Context context) {
    context_ = context;
  }

  private CurrencyManager_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
  }

  /**
   * The instance is created once, from the application context, on the first call. The current
   * view-change notifier is cleared during construction and restored afterwards.
   */
  public static CurrencyManager_ getInstance_(Context context) {
    if (instance_ == null) {
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      instance_ = new CurrencyManager_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }

  private static CurrencyManager_ instance_ = null;

  private Object rootFragment_;

  private void init_() {
    cache = Cache_.getInstance_(context_);
    apiManager = APIManager_.getInstance_(context_);
  }

  @Override
  public void loadCurrencyRates() {
    // The load has zero delay and no serial queue. Errors go to the default uncaught-exception
    // handler, and a non-null CURRENCY_RATES is the only sign that loading finished.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
      public void execute() {
        try {
          CurrencyManager_.super.loadCurrencyRates();
        } catch (Throwable t) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
      }
    });
  }
}
