/*
 * Adds AndroidAnnotations wiring to the incident fragment, its adapter and its item view. In
 * onCreate the fragment gets its SearchManager and adapter. onCreateView inflates
 * car_incidents_fragment unless the superclass supplies a view, and onViewCreated notifies the
 * fragment's notifier, which fills the view fields and calls afterViews. updateUI is routed
 * through UiThreadExecutor so views are touched on the main thread. CarIncidentItemView_ inflates
 * its row layout once and caches its TextViews.
 */
package com.bratatix.sdk.ui.searches;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratatix.sdk.R;
import com.bratatix.sdk.utils.services.SearchManager_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;

public final class CarIncidentsFragment_ extends CarIncidentsFragment implements HasViews, OnViewChangedListener {
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap();

    public CarIncidentsFragment_() {
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Dependencies are set before super.onCreate and before any view exists, so afterViews can
        // use searchManager and carIncidentAdapter.
        this.searchManager = SearchManager_.getInstance_(this.getActivity());
        this.carIncidentAdapter = CarIncidentAdapter_.getInstance_(this.getActivity(), this);
    }

    public void onCreate(Bundle savedInstanceState) {
        // With this fragment's notifier swapped in during init_, registerOnViewChangedListener
        // attaches the fragment to it; the prior notifier is restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        this.init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (this.contentView_ == null) {
            // Inflates car_incidents_fragment only when the superclass returns no view;
            // attachToRoot is false because the fragment manager adds the view to its container.
            this.contentView_ = inflater.inflate(R.layout.car_incidents_fragment, container, false);
        }

        return this.contentView_;
    }

    /**
     * Dropping the view references lets the destroyed hierarchy be released; internalFindViewById
     * returns null until the next onCreateView.
     */
    public void onDestroyView() {
        super.onDestroyView();
        this.contentView_ = null;
        this.carIncidentListRecyclerView = null;
        this.actionsView = null;
    }

    public void onViewChanged(HasViews hasViews) {
        // The fields are assigned before afterViews so it can configure the RecyclerView and add
        // the action views.
        this.carIncidentListRecyclerView = (RecyclerView)hasViews.internalFindViewById(R.id.car_incident_list_recycler_view);
        this.actionsView = (LinearLayout)hasViews.internalFindViewById(R.id.actions);
        this.afterViews();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CarIncidentsFragment_.FragmentBuilder_ builder() {
        return new CarIncidentsFragment_.FragmentBuilder_();
    }

    public <T> T getBean(Class<T> clazz) {
        return (T) this.beans_.get(clazz);
    }

    public <T extends View> T internalFindViewById(int id) {
        // Searches only inside this fragment's content view, giving null when no view has been
        // created.
        return this.contentView_ == null ? null : this.contentView_.findViewById(id);
    }

    public <T> void putBean(Class<T> clazz, T bean) {
        this.beans_.put(clazz, bean);
    }

    // runs the UI update on the main thread
    public void updateUI() {
        // Posts the superclass updateUI to the main thread with a 0 ms delay, so Observer.update
        // can come from any thread without touching views off the UI thread.
        UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
                CarIncidentsFragment_.super.updateUI();
            }
        }, 0L);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<CarIncidentsFragment_.FragmentBuilder_, CarIncidentsFragment> {
        public FragmentBuilder_() {
        }

        /**
         * Always creates CarIncidentsFragment_, so the returned fragment has the wiring above;
         * builder arguments become the fragment's arguments.
         */
        public CarIncidentsFragment build() {
            CarIncidentsFragment_ fragment_ = new CarIncidentsFragment_();
            fragment_.setArguments(this.args);
            return fragment_;
        }
    }

    public static final class CarIncidentItemView_ extends CarIncidentItemView implements HasViews, OnViewChangedListener {
        private boolean alreadyInflated_ = false;
        private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

        public static CarIncidentsFragment.CarIncidentItemView build(Context context) {
            CarIncidentsFragment_.CarIncidentItemView_ instance = new CarIncidentsFragment_.CarIncidentItemView_(context);
            // The view is built in code rather than from XML, so onFinishInflate is called by hand
            // to inflate the row layout and bind the TextViews.
            instance.onFinishInflate();
            return instance;
        }

        public CarIncidentItemView_(Context context) {
            super(context);
            this.init_();
        }

        private void init_() {
            // Registers this view with its own notifier; the global notifier is restored at once,
            // so only this view's notifier calls its onViewChanged.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
            OnViewChangedNotifier.registerOnViewChangedListener(this);
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }

        public void onFinishInflate() {
            // Guards against inflating the row twice, since the framework may also call
            // onFinishInflate.
            if (!this.alreadyInflated_) {
                this.alreadyInflated_ = true;
                // Inflates car_incident_list_item into this view, then notifies so onViewChanged
                // looks up the three TextViews that bind uses.
                inflate(this.getContext(), R.layout.car_incident_list_item, this);
                this.onViewChangedNotifier_.notifyViewChanged(this);
            }

            super.onFinishInflate();
        }

        public void onViewChanged(HasViews hasViews) {
            this.carIncidentDesc = (TextView)hasViews.internalFindViewById(R.id.car_incident_desc);
            this.incidentIcon = (TextView)hasViews.internalFindViewById(R.id.incident_icon);
            this.carIncidentShortDesc = (TextView)hasViews.internalFindViewById(R.id.car_incident_short_desc);
        }

        public <T extends View> T internalFindViewById(int id) {
            return this.findViewById(id);
        }
    }

    public static final class CarIncidentAdapter_ extends CarIncidentAdapter {
        private Context context_;
        private Object rootFragment_;

        private CarIncidentAdapter_(Context context) {
            this.context_ = context;
            this.init_();
        }

        public static CarIncidentsFragment_.CarIncidentAdapter_ getInstance_(Context context) {
            return new CarIncidentsFragment_.CarIncidentAdapter_(context);
        }

        /**
         * Replaces the stored context and repeats init_ so the adapter's context field follows it.
         */
        public void rebind(Context context) {
            this.context_ = context;
            this.init_();
        }

        public static CarIncidentsFragment_.CarIncidentAdapter_ getInstance_(Context context, Object rootFragment) {
            return new CarIncidentsFragment_.CarIncidentAdapter_(context, rootFragment);
        }

        private CarIncidentAdapter_(Context context, Object rootFragment) {
            this.context_ = context;
            this.rootFragment_ = rootFragment;
            this.init_();
        }

        private void init_() {
            // onCreateItemView builds rows with this context field, so it must be set before any
            // view holder is created.
            this.context = this.context_;
        }
    }
}
