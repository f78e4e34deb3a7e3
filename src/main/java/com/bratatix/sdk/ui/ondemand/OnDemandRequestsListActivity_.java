/*
 * Adds setup and threading to OnDemandRequestsListActivity. onCreate creates the APIManager,
 * StorageManager and RequestAdapter_ instances before setting the layout, whose onViewChanged
 * finds the RecyclerView and calls afterViews. The override of getOnDemandTripRequestsList moves
 * the fetch and sort onto BackgroundExecutor, and the override of updateUI moves the adapter
 * update back onto the UI thread. RequestAdapter_ gives the adapter its context and APIManager and
 * threads cancellation in the same way. OnDemandRequestsListItemView_ inflates a list row and
 * fills its view fields, and IntentBuilder_ launches the activity.
 */
package com.bratatix.sdk.ui.ondemand;

import org.androidannotations.api.view.OnViewChangedNotifier;

import org.androidannotations.api.view.HasViews;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.bratatix.sdk.R;
import com.bratatix.sdk.models.ondemand.OnDemandTripRequest;
import com.bratatix.sdk.utils.services.APIManager_;
import com.bratatix.sdk.utils.storage.StorageManager_;

import org.androidannotations.api.view.OnViewChangedListener;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import androidx.core.app.ActivityCompat;

public final class OnDemandRequestsListActivity_
  extends OnDemandRequestsListActivity
  implements HasViews, OnViewChangedListener
{

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * This map stays empty unless putBean is called, and getBean returns null for any class not
   * stored.
   */
  private final Map<Class<?>, Object> beans_ = new HashMap<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The notifier is swapped in so that init_ registers this activity on its own notifier; the
    // previous one is restored before the layout is set.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout fires onViewChanged, so the RecyclerView field is filled and afterViews
    // runs at this point, after init_ has created api, storageManager and adapter.
    setContentView(R.layout.ondemand_requests_list_activity);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    api = APIManager_.getInstance_(this);
    storageManager = StorageManager_.getInstance_(this);
    // The adapter gets this activity as its context, which openCancelRequestDialog later uses to
    // start the cancel screen, and a null root fragment.
    adapter = RequestAdapter_.getInstance_(this, null);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Every setContentView variant notifies the listener, so the RecyclerView is looked up again
    // and afterViews reruns.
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
    return (T) beans_.get(beanClass);
  }

  public <T> void putBean(Class<T> beanClass, T bean) {
    beans_.put(beanClass, bean);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  public static OnDemandRequestsListActivity_.IntentBuilder_ intent(Context context) {
    return new OnDemandRequestsListActivity_.IntentBuilder_(context);
  }

  public static OnDemandRequestsListActivity_.IntentBuilder_ intent(Fragment fragment) {
    return new OnDemandRequestsListActivity_.IntentBuilder_(fragment);
  }

  public static OnDemandRequestsListActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
    return new OnDemandRequestsListActivity_.IntentBuilder_(fragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // requestListRecyclerView must be set before afterViews, which gives it a layout manager and
    // the adapter.
    requestListRecyclerView = hasViews.internalFindViewById(R.id.ondemand_requests_list_recycler_view);
    afterViews();
  }

  // Loads the requests in the background.
  @Override
  void getOnDemandTripRequestsList() {
    // The task has an empty id, zero delay and an empty serial, so the fetch starts as soon as
    // BackgroundExecutor can run it.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


      @Override
      final public void execute() {
        try {
          // The parent's body, including its APIManager call, the sort and its updateUI call, runs
          // on this background thread. A throwable goes to the default uncaught-exception handler.
          OnDemandRequestsListActivity_.super.getOnDemandTripRequestsList();
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }

    });
  }

  // Updates the adapter on the UI thread.
  @Override
  void updateUI() {
    // The adapter update goes to the UI thread, because RecyclerView changes must happen there
    // even when updateUI is called from the background load.
    UiThreadExecutor.runTask("", new Runnable() {


      @Override
      public void run() {
        OnDemandRequestsListActivity_.super.updateUI();
      }

    }, 0);
  }

  public static final class RequestAdapter_
      extends OnDemandRequestsListActivity.RequestAdapter
  {

    private Context context_;
    /**
     * Both values are stored from the constructors, and rebind replaces only context_.
     */
    private Object rootFragment_;

    private RequestAdapter_(Context context) {
      context_ = context;
      init_();
    }

    public static RequestAdapter_ getInstance_(Context context) {
      return new RequestAdapter_(context);
    }

    /**
     * Both fields on the parent adapter are filled from context_, so a new context also brings a
     * fresh APIManager instance.
     */
    private void init_() {
      api = APIManager_.getInstance_(context_);
      context = context_;
    }

    public void rebind(Context context) {
      context_ = context;
      init_();
    }

    public static RequestAdapter_ getInstance_(Context context, Object rootFragment) {
      return new RequestAdapter_(context, rootFragment);
    }

    private RequestAdapter_(Context context, Object rootFragment) {
      context_ = context;
      rootFragment_ = rootFragment;
      init_();
    }

    @Override
    void cancelTripRequest(final OnDemandTripRequest request) {
      // Only the server call runs here; the parent then calls updateRequestUI, which the override
      // below sends back to the UI thread.
      BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


        @Override
        final public void execute() {
          try {
            RequestAdapter_.super.cancelTripRequest(request);
          } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
          }
        }

      });
    }

    @Override
    void updateRequestUI() {
      // Re-binding touches views, so it is posted to the UI thread even when the background cancel
      // calls it.
      UiThreadExecutor.runTask("", new Runnable() {


        @Override
        public void run() {
          RequestAdapter_.super.updateRequestUI();
        }

      }, 0);
    }

  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<OnDemandRequestsListActivity_.IntentBuilder_>
  {

    private Fragment fragment_;
    private androidx.fragment.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, OnDemandRequestsListActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), OnDemandRequestsListActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
      super(fragment.getActivity(), OnDemandRequestsListActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // The order matches the cancel screen's builder: AndroidX fragment, then platform fragment,
      // then an Activity context; a non-Activity context starts without a result.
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

  public static final class OnDemandRequestsListItemView_
      extends OnDemandRequestsListActivity.OnDemandRequestsListItemView
      implements HasViews, OnViewChangedListener
  {

    /**
     * This flag makes inflation happen once, since build calls onFinishInflate directly and it may
     * be called again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public OnDemandRequestsListItemView_(Context context) {
      super(context);
      init_();
    }

    public static OnDemandRequestsListActivity.OnDemandRequestsListItemView build(Context context) {
      // Building by hand does not inflate anything, so build calls onFinishInflate itself to add
      // the row layout before returning.
      OnDemandRequestsListItemView_ instance = new OnDemandRequestsListItemView_(context);
      instance.onFinishInflate();
      return instance;
    }

    private void init_() {
      // The notifier is swapped only around registration, so this view listens on its own notifier
      // and the global one is left unchanged.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
      OnViewChangedNotifier.registerOnViewChangedListener(this);
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
      if (!alreadyInflated_) {
        alreadyInflated_ = true;
        // The row layout is inflated with this view as its parent, so its children become children
        // of this RelativeLayout.
        inflate(getContext(), R.layout.ondemand_requests_list_item, this);
        // Notifying right after inflation fills the view fields before any bind call can use them.
        onViewChangedNotifier_.notifyViewChanged(this);
      }
      super.onFinishInflate();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
      return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
      // Each lookup must succeed before bind runs, because bind sets text, visibility or alpha on
      // these fields.
      itemLayout = hasViews.internalFindViewById(R.id.ondemand_requests_list_item_layout);
      lineNameView = hasViews.internalFindViewById(R.id.line_name);
      departureStationView = hasViews.internalFindViewById(R.id.departure_station);
      departureTimeView = hasViews.internalFindViewById(R.id.departure_time);
      departureDateView = hasViews.internalFindViewById(R.id.departure_date);
      arrivalTimeView = hasViews.internalFindViewById(R.id.arrival_time);
      arrivalStationView = hasViews.internalFindViewById(R.id.arrival_station);
      requestStatusView = hasViews.internalFindViewById(R.id.request_status);
    }

  }

}
