/*
 * Builds one shared CommonService for the process and fills its log manager, storage manager and
 * context from the application context.
 */
package com.bratatix.sdk.utils.services;

import android.content.Context;

import com.bratatix.sdk.utils.storage.StorageManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CommonService_ extends CommonService {
  private Context context_;

  private CommonService_(Context context) {
    context_ = context;
  }

  private CommonService_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
  }

  /**
   * The instance is created on the first call only, with the current view-change notifier cleared
   * during construction and restored afterwards. Later callers get the same object regardless of
   * the context they pass.
   */
  public static CommonService_ getInstance_(Context context) {
    if (instance_ == null) {
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      instance_ = new CommonService_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }

  private static CommonService_ instance_ = null;

  private Object rootFragment_;

  /**
   * This application context is the one openProviderUrl later starts activities from.
   */
  private void init_() {
    logManager = LogManager_.getInstance_(context_);
    storageManager = StorageManager_.getInstance_(context_);
    context = context_;
  }
}
