/*
 * Wires the profile screen at runtime. The parent's helpers are filled from their singletons while
 * this instance's view-change notifier is current. Setting the layout then fires onViewChanged,
 * which binds the form fields, hooks up the update handler and both birthdate handlers, and calls
 * afterViews. Loading and saving run on a background executor, while updateUI and dismissActivity
 * are posted to the main thread, so the flow is: background load, UI fill, background update, UI
 * dismissal. IntentBuilder_ starts the screen from a Context or either kind of Fragment.
 */
package com.bratatix.sdk.ui.user;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bratatix.sdk.R;
import com.bratatix.sdk.utils.helpers.DisplayNotifications_;
import com.bratatix.sdk.utils.helpers.NetworkHelpers_;
import com.bratatix.sdk.utils.services.AuthenticationService_;
import com.bratatix.sdk.utils.storage.StorageManager_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

import androidx.core.app.ActivityCompat;

public final class UpdateProfileActivity_ extends UpdateProfileActivity
    implements HasViews, OnViewChangedListener {

  /**
   * This notifier is made current only while init_ runs, so the listener registration lands on
   * this instance.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

  /**
   * Runs before super.onCreate, so the helpers exist for anything the superclass does there.
   */
  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    auth = AuthenticationService_.getInstance_(this);
    displayNotifications = DisplayNotifications_.getInstance_(this);
    storage = StorageManager_.getInstance_(this);
    networkHelpers = NetworkHelpers_.getInstance_(this);
  }

  public static IntentBuilder_ intent(Context context) {
    return new IntentBuilder_(context);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout here triggers view binding and afterViews through the overridden
    // setContentView.
    setContentView(R.layout.update_profile_activity);
  }

  /**
   * Ids absent from the layout leave the field null and its listener unset. birthdateView is both
   * a displayed label and a click target, and it and the separate birthdate button open the same
   * picker.
   */
  @Override
  public void onViewChanged(HasViews hasViews) {
    firstNameView = hasViews.internalFindViewById(R.id.profile_input_first_name);
    lastNameView = hasViews.internalFindViewById(R.id.profile_input_last_name);
    emailView = hasViews.internalFindViewById(R.id.profile_input_email);
    streetView = hasViews.internalFindViewById(R.id.profile_input_street);
    cityView = hasViews.internalFindViewById(R.id.profile_input_city);
    zipView = hasViews.internalFindViewById(R.id.profile_input_zip);
    countryView = hasViews.internalFindViewById(R.id.profile_input_country);
    phoneView = hasViews.internalFindViewById(R.id.profile_input_phone);
    birthdateView = hasViews.internalFindViewById(R.id.profile_input_birthdate);
    acceptTermsCheckBox = hasViews.internalFindViewById(R.id.accept_terms_checkbox);
    View updateButtonView = hasViews.internalFindViewById(R.id.profile_btn_update);
    View birthdateButtonView = hasViews.internalFindViewById(R.id.profile_birthdate);
    if (updateButtonView != null) {
      updateButtonView.setOnClickListener(new android.view.View.OnClickListener() {
        @Override
        public void onClick(View view) {
          UpdateProfileActivity_.this.updateClicked();
        }
      });
    }
    if (birthdateButtonView != null) {
      birthdateButtonView.setOnClickListener(new android.view.View.OnClickListener() {
        @Override
        public void onClick(View view) {
          UpdateProfileActivity_.this.onProfileBirthdateClicked();
        }
      });
    }
    if (birthdateView != null) {
      birthdateView.setOnClickListener(new android.view.View.OnClickListener() {
        @Override
        public void onClick(View view) {
          UpdateProfileActivity_.this.onProfileInputBirthdateClicked();
        }
      });
    }
    // Runs only after all fields are bound, because afterViews loads data that updateUI writes
    // into these views.
    afterViews();
  }

  @Override
  public void setContentView(int layoutResId) {
    super.setContentView(layoutResId);
    // Every setContentView variant notifies after the superclass call, so a later layout change
    // rebinds the fields and runs afterViews again.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static IntentBuilder_ intent(Fragment fragment) {
    return new IntentBuilder_(fragment);
  }

  public static IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
    return new IntentBuilder_(fragment);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  /**
   * Posted to the main thread because updateClicked, which calls it, runs on a background thread
   * here.
   */
  @Override
  void dismissActivity() {
    UiThreadExecutor.runTask(
        "",
        new Runnable() {
          @Override
          public void run() {
            UpdateProfileActivity_.super.dismissActivity();
          }
        },
        0);
  }

  /**
   * Returns null when no object was put for that class.
   */
  @SuppressWarnings({
      "unchecked",
      "MismatchedQueryAndUpdateOfCollection"
  })
  public <T> T getBean(Class<T> clazz) {
    return (T) beans_.get(clazz);
  }

  /**
   * Reads storage on a background thread, so the birthdate and info fields are written off the
   * main thread. The parent then calls updateUI, which this class posts back to the main thread,
   * so the form is filled after the read.
   */
  @Override
  void getUserInfo() {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
      @Override
      public void execute() {
        try {
          UpdateProfileActivity_.super.getUserInfo();
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  /**
   * The cast is unchecked, so a wrong view type fails with ClassCastException at the field it is
   * assigned to.
   */
  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  /**
   * Replaces any earlier object stored for the same class.
   */
  public <T> void putBean(Class<T> clazz, T bean) {
    beans_.put(clazz, bean);
  }

  /**
   * Runs the network update off the main thread. Any Throwable goes to the default
   * uncaught-exception handler instead of vanishing in the executor.
   */
  @Override
  void updateClicked() {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
      @Override
      public void execute() {
        try {
          UpdateProfileActivity_.super.updateClicked();
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  /**
   * Posted to the main thread because the parent calls it from getUserInfo, which runs in the
   * background here.
   */
  @Override
  void updateUI() {
    UiThreadExecutor.runTask(
        "",
        new Runnable() {
          @Override
          public void run() {
            UpdateProfileActivity_.super.updateUI();
          }
        },
        0);
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<UpdateProfileActivity_.IntentBuilder_> {

    private Fragment fragment_;

    private androidx.fragment.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, UpdateProfileActivity_.class);
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // Starters are tried in this order: support fragment, platform fragment, Activity context,
      // then a plain Context. The plain Context starts the screen without delivering a result.
      if (fragmentSupport_ != null) {
        fragmentSupport_.startActivityForResult(intent, requestCode);
      } else if (fragment_ != null) {
        fragment_.startActivityForResult(intent, requestCode, lastOptions);
      } else if (context instanceof Activity) {
        ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
      } else {
        context.startActivity(intent, lastOptions);
      }
      return new PostActivityStarter(context);
    }

    public IntentBuilder_(Fragment fragment) {
      // The fragment's activity serves as the context, so the fragment must already be attached.
      super(fragment.getActivity(), UpdateProfileActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
      super(fragment.getActivity(), UpdateProfileActivity_.class);
      fragmentSupport_ = fragment;
    }
  }
}
