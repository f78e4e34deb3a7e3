/*
 * Adds setup and threading to CancelOndemandRequestActivity. onCreate fills the APIManager and
 * DisplayNotifications fields and then sets the dialog layout, whose setContentView override fires
 * onViewChanged. onViewChanged attaches the cancel button's click listener and then calls
 * afterViews, which reads the request extra. A click calls the overriding onRemove, which runs the
 * parent's onRemove on BackgroundExecutor. IntentBuilder_ starts the activity from a context, a
 * platform fragment or an AndroidX fragment.
 */
package com.bratatix.sdk.ui.ondemand;

import org.androidannotations.api.view.OnViewChangedNotifier;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.bratatix.sdk.R;
import com.bratatix.sdk.utils.helpers.DisplayNotifications_;
import com.bratatix.sdk.utils.services.APIManager_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.BackgroundExecutor;
import androidx.core.app.ActivityCompat;

public final class CancelOndemandRequestActivity_
  extends CancelOndemandRequestActivity
  implements HasViews, OnViewChangedListener
{

  /**
   * This is this activity's own notifier; init_ registers the activity as a listener on it because
   * onCreate installs it as the current notifier first.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * This map stays empty unless putBean is called.
   */
  private final Map<Class<?>, Object> beans_ = new HashMap<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The notifier is swapped in before init_ so that registerOnViewChangedListener attaches to
    // it, and the previous one is restored afterwards so later registrations go elsewhere.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout is set only after the fields are filled, so the onViewChanged it triggers can
    // bind the button and run afterViews with apiManager already present.
    setContentView(R.layout.cancel_ondemand_request_dialog);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    apiManager = APIManager_.getInstance_(this);
    displayNotifications = DisplayNotifications_.getInstance_(this);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Every setContentView variant notifies the listener, so replacing the content binds the
    // cancel button again and reruns afterViews.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public <T> T getBean(Class<T> beanClass) {
    // This is an unchecked cast of whatever was stored for that class, and it returns null for a
    // class that was never put.
    return (T) beans_.get(beanClass);
  }

  public <T> void putBean(Class<T> beanClass, T bean) {
    beans_.put(beanClass, bean);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  public static CancelOndemandRequestActivity_.IntentBuilder_ intent(Context context) {
    return new CancelOndemandRequestActivity_.IntentBuilder_(context);
  }

  public static CancelOndemandRequestActivity_.IntentBuilder_ intent(Fragment fragment) {
    return new CancelOndemandRequestActivity_.IntentBuilder_(fragment);
  }

  public static CancelOndemandRequestActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
    return new CancelOndemandRequestActivity_.IntentBuilder_(fragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    View internalView = hasViews.internalFindViewById(R.id.cancel_btn);
    // If the layout has no cancel_btn, no listener is attached, but afterViews still runs below.
    if (internalView!= null) {
      internalView.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          CancelOndemandRequestActivity_.this.onRemove();
        }

      }
      );
    }
    // afterViews runs in the same call that attaches the listener, so by the time a click can
    // reach onRemove, request has been read.
    afterViews();
  }

  // Runs the cancellation in the background.
  @Override
  void onRemove() {
    // The task has an empty id, zero delay and an empty serial, so it runs as soon as
    // BackgroundExecutor can take it.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


      @Override
      final public void execute() {
        try {
          // Calling super runs the parent body, which makes the API call, shows the toast and
          // calls finish, all on the background thread. A throwable is passed to the default
          // uncaught-exception handler.
          CancelOndemandRequestActivity_.super.onRemove();
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }

    });
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<CancelOndemandRequestActivity_.IntentBuilder_>
  {

    private Fragment fragment_;
    private androidx.fragment.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, CancelOndemandRequestActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), CancelOndemandRequestActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
      super(fragment.getActivity(), CancelOndemandRequestActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // The order of preference is an AndroidX fragment, then a platform fragment, then an
      // Activity context through ActivityCompat. A plain non-Activity context starts the activity
      // without a result, so requestCode goes unused.
      if (fragmentSupport_!= null) {
        fragmentSupport_.startActivityForResult(intent, requestCode);
      } else {
        if (fragment_!= null) {
          fragment_.startActivityForResult(intent, requestCode, lastOptions);
        } else {
          if (context instanceof Activity) {
            ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
          } else {
            context.startActivity(intent, lastOptions);
          }
        }
      }
      return new PostActivityStarter(context);
    }

  }

}
