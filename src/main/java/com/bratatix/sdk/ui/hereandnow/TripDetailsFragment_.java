/*
 * Extends the trip details fragment with dependency lookup, view binding and thread dispatch.
 * onCreate obtains the trip leg adapter, API manager, common service and notification helper while
 * registering with this fragment's own notifier. onViewCreated fires that notifier, so
 * onViewChanged binds the views, wires the request button and calls afterViews. getTripDetails
 * runs the inherited logic on a background executor, while setLoadingStatus, updateView and the
 * leg views' setVehiclePosition are posted to the UI thread. Nested classes build the fragment,
 * supply a context-bound adapter and inflate per-leg item views.
 */
package com.bratatix.sdk.ui.hereandnow;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratatix.sdk.R;
import com.bratatix.sdk.utils.helpers.DisplayNotifications_;
import com.bratatix.sdk.utils.services.APIManager_;
import com.bratatix.sdk.utils.services.CommonService_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;

public final class TripDetailsFragment_ extends TripDetailsFragment implements HasViews, OnViewChangedListener {

  private View contentView_;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // The adapter is created with this fragment as its root. All four lookups use getActivity(),
    // so they receive whatever activity the fragment is attached to when onCreate runs.
    tripLegAdapter = TripLegAdapter_.getInstance_(getActivity(), this);
    api = APIManager_.getInstance_(getActivity());
    commonService = CommonService_.getInstance_(getActivity());
    displayNotifications = DisplayNotifications_.getInstance_(getActivity());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Registration inside init_ goes to onViewChangedNotifier_ only while it is swapped in; the
    // previous notifier is restored right after super.onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      // Falls back to inflating the trip details layout only when the superclass creates no view.
      contentView_ = inflater.inflate(R.layout.herenow_trip_details_fragment, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Every bound view is cleared along with the root, so nothing holds the destroyed hierarchy;
    // onViewChanged rebinds them on the next view creation.
    contentView_ = null;
    tripLegRecyclerView = null;
    loadingSpinner = null;
    mainView = null;
    transportIconView = null;
    lineView = null;
    directionView = null;
    vehicleNumberView = null;
    cancelledTextView = null;
    requestButton = null;
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    tripLegRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.trip_leg_recycler_view));
    loadingSpinner = hasViews.internalFindViewById(R.id.loading_spinner);
    mainView = hasViews.internalFindViewById(R.id.main_view);
    transportIconView = ((LinearLayout) hasViews.internalFindViewById(R.id.transport_icon));
    lineView = ((TextView) hasViews.internalFindViewById(R.id.line));
    directionView = ((TextView) hasViews.internalFindViewById(R.id.direction));
    vehicleNumberView = ((TextView) hasViews.internalFindViewById(R.id.vehicle_number));
    cancelledTextView = ((TextView) hasViews.internalFindViewById(R.id.cancelled_text));
    requestButton = ((Button) hasViews.internalFindViewById(R.id.request_btn));
    // Any view missing from the layout leaves its field null. Only the request button needs a
    // guard here, because it is the only view given a listener.
    if (requestButton != null) {
      requestButton.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          TripDetailsFragment_.this.onRequestBtnClicked();
        }


      });
    }
    // afterViews runs last, after all fields are bound, so it can use every view found above.
    afterViews();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  public <T > T getBean(Class<T> clazz) {
    return ((T) beans_.get(clazz));
  }

  @Override
  void getTripDetails(final String tripId) {
    // Returns at once, and the inherited lookup runs on the background executor. The UI-thread
    // overrides below are how work started there can reach the views.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


      @Override
      public void execute() {
        try {
          TripDetailsFragment_.super.getTripDetails(tripId);
        } catch (Throwable e) {
          // Anything thrown in the background is handed to the process-wide default
          // uncaught-exception handler instead of staying inside the executor.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }

    }
    );
  }

  @Override
  public <T extends View > T internalFindViewById(int id) {
    if (contentView_ == null) {
      return null;
    }
    return ((T) contentView_.findViewById(id));
  }

  public <T > void putBean(Class<T> clazz, T bean) {
    beans_.put(clazz, bean);
  }

  @Override
  void setLoadingStatus(final boolean loading) {
    // Posts the inherited call to the main thread with no delay, so it may be invoked from any
    // thread, including the background task above.
    UiThreadExecutor.runTask("", new Runnable() {


      @Override
      public void run() {
        TripDetailsFragment_.super.setLoadingStatus(loading);
      }

    }
    , 0);
  }

  @Override
  void updateView() {
    // Same UI-thread hop as setLoadingStatus, so the view refresh never runs on the background
    // executor's thread.
    UiThreadExecutor.runTask("", new Runnable() {


      @Override
      public void run() {
        TripDetailsFragment_.super.updateView();
      }

    }
    , 0);
  }

  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, TripDetailsFragment> {


    @Override
    public TripDetailsFragment build() {
      // Instantiates this subclass rather than the base fragment, so the injection and binding
      // above take effect. The builder's arguments are attached before it is returned.
      TripDetailsFragment_ fragment_ = new TripDetailsFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

  }

  public static final class TripLegAdapter_
      extends TripLegAdapter
  {

    /**
     * Context given at creation or rebind; init_ copies it into the inherited context field.
     */
    private Context context_;
    private Object rootFragment_;

    private TripLegAdapter_(Context context) {
      context_ = context;
      init_();
    }

    public static TripLegAdapter_ getInstance_(Context context) {
      return new TripLegAdapter_(context);
    }

    /**
     * Points the adapter at a new context and re-runs init_ so the inherited field follows.
     */
    public void rebind(Context context) {
      context_ = context;
      init_();
    }

    public static TripLegAdapter_ getInstance_(Context context, Object rootFragment) {
      return new TripLegAdapter_(context, rootFragment);
    }

    private TripLegAdapter_(Context context, Object rootFragment) {
      context_ = context;
      rootFragment_ = rootFragment;
      init_();
    }

    private void init_() {
      context = context_;
    }

  }

  public static final class TripLegItemView_
      extends TripDetailsFragment.TripLegItemView
      implements HasViews, OnViewChangedListener
  {

    /**
     * Guards onFinishInflate so the item layout is inflated and bound once, even if both build and
     * the framework call it.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public TripLegItemView_(Context context) {
      super(context);
      init_();
    }

    private void init_() {
      // Temporarily installs the view's own notifier so the registration lands there, then
      // restores the previous one.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
      OnViewChangedNotifier.registerOnViewChangedListener(this);
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static TripDetailsFragment.TripLegItemView build(Context context) {
      TripDetailsFragment_.TripLegItemView_ instance = new TripDetailsFragment_.TripLegItemView_(context);
      // A view built in code gets no framework inflate callback, so build calls onFinishInflate
      // itself to load the layout and bind its children.
      instance.onFinishInflate();
      return instance;
    }

    @Override
    public void onFinishInflate() {
      if (!alreadyInflated_) {
        alreadyInflated_ = true;
        // Inflates the leg item layout into this view, then notifies so onViewChanged finds the
        // children. super.onFinishInflate runs afterwards whether or not inflation happened.
        inflate(getContext(), R.layout.herenow_trip_leg_item, this);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
      }
      super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
      originDepTimeView = ((TextView) hasViews.internalFindViewById(R.id.origin_dep_time));
      originStopNameView = ((TextView) hasViews.internalFindViewById(R.id.origin_stop_name));
      originView = hasViews.internalFindViewById(R.id.origin);
      originIcon = ((ImageView) hasViews.internalFindViewById(R.id.origin_icon));
      destinationArrTimeView = ((TextView) hasViews.internalFindViewById(R.id.destination_arr_time));
      destinationDepTimeView = ((TextView) hasViews.internalFindViewById(R.id.destination_dep_time));
      destinationStopNameView = ((TextView) hasViews.internalFindViewById(R.id.destination_stop_name));
      destinationIcon = ((ImageView) hasViews.internalFindViewById(R.id.destination_icon));
      verticalLine = hasViews.internalFindViewById(R.id.vertical_line);
      vehiclePositionView = hasViews.internalFindViewById(R.id.vehicle_position);
      depDelayView = ((TextView) hasViews.internalFindViewById(R.id.dep_delay));
    }

    @Override
    public <T extends View > T internalFindViewById(int id) {
      // Searches only this item's children, so each leg row binds its own copies of ids that
      // repeat across rows.
      return ((T) findViewById(id));
    }

    @Override
    void setVehiclePosition(final int position, final int total) {
      // Posts the inherited position update to the main thread with no delay, so it can be called
      // off the UI thread.
      UiThreadExecutor.runTask("", new Runnable() {


        @Override
        public void run() {
          TripDetailsFragment_.TripLegItemView_.super.setVehiclePosition(position, total);
        }

      }
      , 0);
    }

  }

}
