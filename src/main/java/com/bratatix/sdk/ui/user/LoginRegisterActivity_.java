/*
 * Wires the login/register screen at runtime. Before the parent's onCreate, it makes this
 * instance's view-change notifier current and fills the auth, notification, storage and network
 * helpers from their singletons. Setting the layout then fires onViewChanged, which binds the form
 * fields, attaches four click handlers and calls afterViews last. Registration runs on a
 * background executor, while dismissal is posted to the main thread. IntentBuilder_ starts the
 * screen from a Context, a platform Fragment or a support Fragment.
 */
package com.bratatix.sdk.ui.user;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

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

public final class LoginRegisterActivity_ extends LoginRegisterActivity
    implements HasViews, OnViewChangedListener {

  /**
   * This notifier is made current only while init_ runs, so the listener registration lands on
   * this instance and not on another screen.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

  /**
   * Runs before super.onCreate, so the parent's onCreate already sees the helpers.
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
    // The previous notifier is restored after super.onCreate, which keeps the swap confined to
    // this initialisation.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout here calls the overridden setContentView, which binds the views and then
    // runs afterViews.
    setContentView(R.layout.login_register_activity);
  }

  /**
   * Ids absent from the layout leave their field null. Each null view is skipped when listeners
   * are attached, so it simply gets no handler.
   */
  @Override
  public void onViewChanged(HasViews hasViews) {
    firstNameView = hasViews.internalFindViewById(R.id.register_input_first_name);
    lastNameView = hasViews.internalFindViewById(R.id.register_input_last_name);
    emailView = hasViews.internalFindViewById(R.id.register_input_email);
    passwordView = hasViews.internalFindViewById(R.id.register_input_password);
    passwordConformView = hasViews.internalFindViewById(R.id.register_input_password_confirm);
    streetView = hasViews.internalFindViewById(R.id.register_input_street);
    cityView = hasViews.internalFindViewById(R.id.register_input_city);
    zipView = hasViews.internalFindViewById(R.id.register_input_zip);
    countryView = hasViews.internalFindViewById(R.id.register_input_country);
    phoneView = hasViews.internalFindViewById(R.id.register_input_phone);
    acceptTermsCheckBox = hasViews.internalFindViewById(R.id.accept_terms_checkbox);
    registerButton = hasViews.internalFindViewById(R.id.register_btn_register);
    View registerLoginLinkView = hasViews.internalFindViewById(R.id.register_link_login);

    View linkTermsView = hasViews.internalFindViewById(R.id.link_terms);
    if (registerButton != null) {
      registerButton.setOnClickListener(new android.view.View.OnClickListener() {
        @Override
        public void onClick(View view) {
          LoginRegisterActivity_.this.registerClicked();
        }
      });
    }
    if (registerLoginLinkView != null) {
      registerLoginLinkView.setOnClickListener(new android.view.View.OnClickListener() {
        @Override
        public void onClick(View view) {
          LoginRegisterActivity_.this.loginInsteadClicked();
        }
      });
    }
    if (acceptTermsCheckBox != null) {
      acceptTermsCheckBox.setOnClickListener(new android.view.View.OnClickListener() {
        @Override
        public void onClick(View view) {
          LoginRegisterActivity_.this.acceptedTerms();
        }
      });
    }
    if (linkTermsView != null) {
      linkTermsView.setOnClickListener(new android.view.View.OnClickListener() {
        @Override
        public void onClick(View view) {
          LoginRegisterActivity_.this.linkToTerms();
        }
      });
    }
    // Called last, once every field and listener is in place.
    afterViews();
  }

  @Override
  public void setContentView(int layoutResId) {
    super.setContentView(layoutResId);
    // Each setContentView variant notifies after the superclass call, since the views exist only
    // then. A later call rebinds the fields and runs afterViews again.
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
   * Posts the parent's dismissal to the main thread, whatever thread calls it.
   */
  @Override
  void dismissActivity() {
    UiThreadExecutor.runTask(
        "",
        new Runnable() {
          @Override
          public void run() {
            LoginRegisterActivity_.super.dismissActivity();
          }
        },
        0);
  }

  /**
   * Returns the object putBean stored for that exact class, or null if there is none. A later put
   * for the same class replaces it.
   */
  @SuppressWarnings({
      "unchecked",
      "MismatchedQueryAndUpdateOfCollection"
  })
  public <T> T getBean(Class<T> clazz) {
    return (T) beans_.get(clazz);
  }

  /**
   * The cast is unchecked, so a wrong view type fails with ClassCastException at the field it is
   * assigned to, not here.
   */
  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  public <T> void putBean(Class<T> clazz, T bean) {
    beans_.put(clazz, bean);
  }

  /**
   * Moves the parent's registration off the main thread. Any Throwable it throws goes to the
   * default uncaught-exception handler instead of vanishing inside the executor.
   */
  @Override
  void registerClicked() {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
      @Override
      public void execute() {
        try {
          LoginRegisterActivity_.super.registerClicked();
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  /**
   * Only one fragment field is set, by whichever constructor was used.
   */
  public static class IntentBuilder_
      extends ActivityIntentBuilder<LoginRegisterActivity_.IntentBuilder_> {

    private Fragment fragment_;

    private androidx.fragment.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, LoginRegisterActivity_.class);
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // Starters are tried in this order: support fragment, platform fragment, Activity context,
      // then a plain Context. The plain Context starts the screen without delivering a result, so
      // requestCode goes unused there.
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
      // The fragment's activity becomes the context, so the fragment must already be attached.
      super(fragment.getActivity(), LoginRegisterActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
      super(fragment.getActivity(), LoginRegisterActivity_.class);
      fragmentSupport_ = fragment;
    }
  }
}
