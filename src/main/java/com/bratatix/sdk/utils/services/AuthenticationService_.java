/*
 * Builds one shared AuthenticationService, wired with its collaborators, and runs login,
 * saved-credential login and logout off the calling thread. getInstance_ creates the instance once
 * and init_ fills the injected fields before calling afterInject. Each overridden method queues
 * the superclass body on BackgroundExecutor, so the caller returns at once. Anything those tasks
 * throw goes to the default uncaught-exception handler instead of back to the caller.
 */
package com.bratatix.sdk.utils.services;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.credentials.Credential;
import com.bratatix.sdk.utils.helpers.DisplayNotifications_;
import com.bratatix.sdk.utils.storage.StorageManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

import org.androidannotations.api.BackgroundExecutor;

public final class AuthenticationService_ extends AuthenticationService {
  private Context context_;

  private AuthenticationService_(Context context) {
    context_ = context;
  }

  private AuthenticationService_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
  }

  /**
   * The first call fixes the instance for the process, and later calls get the same object
   * whatever context they pass. The current view-change notifier is cleared while the instance is
   * built and put back afterwards.
   */
  public static AuthenticationService_ getInstance_(Context context) {
    if (instance_ == null) {
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      instance_ = new AuthenticationService_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }

  private static AuthenticationService_ instance_ = null;

  private Object rootFragment_;

  /**
   * The fields are filled before afterInject runs, so that hook can use them. apiService is a new
   * object for this instance, while the other collaborators come from their shared getInstance_
   * objects.
   */
  private void init_() {
    api = APIManager_.getInstance_(context_);
    displayNotifications = DisplayNotifications_.getInstance_(context_);
    storageManager = StorageManager_.getInstance_(context_);
    context = context_;
    apiService = new APIService_(context_);
    afterInject();
  }

  @Override
  public void login(final Credential credential) {
    // The task has zero delay and an empty id and serial, so it runs as soon as the executor can
    // take it, with no ordering against the other queued calls.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
      public void execute() {
        try {
          AuthenticationService_.super.login(credential);
        } catch (Throwable t) {
          // The caller has already returned by now, so the failure can only be reported through
          // the thread's default handler.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
      }
    });
  }

  @Override
  public void loginWithSavedCredentials(final Activity activity) {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
      public void execute() {
        try {
          AuthenticationService_.super.loginWithSavedCredentials(activity);
        } catch (Throwable t) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
      }
    });
  }

  @Override
  public void logout() {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
      public void execute() {
        try {
          AuthenticationService_.super.logout();
        } catch (Throwable t) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
      }
    });
  }
}
