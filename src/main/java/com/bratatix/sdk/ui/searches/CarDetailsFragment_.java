/*
 * Wires CarDetailsFragment together with its row view and adapter. onCreate registers the fragment
 * on its own notifier and injects apiManager, searchManager and a new ManeuverAdapter_.
 * onViewCreated then fires the notifier, and onViewChanged looks up the list and spinner before
 * calling afterViews. updateUI is overridden to run on the main thread, so updates from observers
 * on any thread touch views there. ManeuverItemView_ inflates maneuver_list_item into itself on
 * its first onFinishInflate and binds its text views. ManeuverAdapter_ makes a fresh adapter on
 * every getInstance_ call and copies its context into the base field.
 */
package com.bratatix.sdk.ui.searches;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratatix.sdk.R;
import com.bratatix.sdk.utils.services.APIManager_;
import com.bratatix.sdk.utils.services.LogManager_;
import com.bratatix.sdk.utils.services.SearchManager_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;

public final class CarDetailsFragment_
    extends CarDetailsFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * putBean replaces a bean of the same class; getBean returns null for a class that was never
     * put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView_;

    public static CarDetailsFragment_.FragmentBuilder_ builder() {
        return new CarDetailsFragment_.FragmentBuilder_();
    }

    private void init_(Bundle savedInstanceState) {
        // Lands on onViewChangedNotifier_ because onCreate makes that notifier current first.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        apiManager = APIManager_.getInstance_(getActivity());
        searchManager = SearchManager_.getInstance_(getActivity());
        // getInstance_ always builds a new adapter, so this fragment owns one, with the activity
        // as its context and itself as its root fragment.
        maneuverAdapter = ManeuverAdapter_.getInstance_(getActivity(), this);
    }

    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflated unattached, because the fragment manager adds it to container.
            contentView_ = inflater.inflate(R.layout.car_details_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The superclass call runs first and removes the searchManager observer, so no new update
        // starts after the fields below are cleared.
        super.onDestroyView();
        contentView_ = null;
        maneuverListRecyclerView = null;
        maneuverSpinner = null;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both lookups depend on car_details_fragment having been inflated; afterViews uses them
        // right away.
        maneuverListRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.maneuver_list_recycler_view));
        maneuverSpinner = ((ProgressBar) hasViews.internalFindViewById(R.id.maneuver_spinner));
        afterViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    void updateUI() {
        // Every updateUI call on this subclass, whether from afterViews or from the observer, is
        // posted here to the main thread. The caller does not wait, so onDestroyView can clear
        // maneuverSpinner before the post runs.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CarDetailsFragment_.super.updateUI();
            }

        }
        , 0);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CarDetailsFragment_.FragmentBuilder_, CarDetailsFragment>
    {


        @Override
        public CarDetailsFragment build() {
            CarDetailsFragment_ fragment_ = new CarDetailsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

    /**
     * Row view that loads its own layout. A view created in code never gets onFinishInflate from
     * an inflater, so build is the entry point.
     */
    public final static class ManeuverItemView_
        extends CarDetailsFragment.ManeuverItemView
        implements HasViews, OnViewChangedListener
    {

        private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
        private boolean alreadyInflated_ = false;

        public ManeuverItemView_(Context context) {
            super(context);
            init_();
        }

        private void init_() {
            // Makes this view's notifier current only while registering and injecting, then
            // restores the one that was current before.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
            OnViewChangedNotifier.registerOnViewChangedListener(this);
            // A separate adapter with no root fragment, distinct from the fragment's adapter.
            maneuverAdapter = ManeuverAdapter_.getInstance_(getContext(), null);
            logManager = LogManager_.getInstance_(getContext());
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }

        public static CarDetailsFragment.ManeuverItemView build(Context context) {
            CarDetailsFragment_.ManeuverItemView_ instance = new CarDetailsFragment_.ManeuverItemView_(context);
            // Called by hand so the layout is inflated and the fields are bound before the adapter
            // binds data.
            instance.onFinishInflate();
            return instance;
        }

        @Override
        public void onFinishInflate() {
            // The flag limits inflation to once, whether onFinishInflate comes from build or from
            // an XML inflater, so children are never added twice.
            if (!alreadyInflated_) {
                alreadyInflated_ = true;
                // Adds the layout's children to this LinearLayout; the notify that follows makes
                // onViewChanged bind them.
                inflate(getContext(), R.layout.maneuver_list_item, this);
                onViewChangedNotifier_.notifyViewChanged(this);
            }
            super.onFinishInflate();
        }

        @Override
        public <T extends View> T internalFindViewById(int id) {
            // Searches only this row's own subtree.
            return ((T) findViewById(id));
        }

        @Override
        public void onViewChanged(HasViews hasViews) {
            maneuverListRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.maneuver_list_recycler_view));
            maneuverText = ((TextView) hasViews.internalFindViewById(R.id.maneuver_text));
            maneuverLength = ((TextView) hasViews.internalFindViewById(R.id.maneuver_length));
            maneuverIcon = ((TextView) hasViews.internalFindViewById(R.id.maneuver_icon));
        }

    }

    public final static class ManeuverAdapter_
        extends CarDetailsFragment.ManeuverAdapter
    {

        private Context context_;
        private Object rootFragment_;

        private ManeuverAdapter_(Context context) {
            context_ = context;
            init_();
        }

        private ManeuverAdapter_(Context context, Object rootFragment) {
            context_ = context;
            rootFragment_ = rootFragment;
            init_();
        }

        /**
         * No caching: every call returns a new adapter.
         */
        public static ManeuverAdapter_ getInstance_(Context context) {
            return new ManeuverAdapter_(context);
        }

        public static ManeuverAdapter_ getInstance_(Context context, Object rootFragment) {
            return new ManeuverAdapter_(context, rootFragment);
        }

        /**
         * Copies the private context into the base-class field that onCreateItemView reads.
         */
        private void init_() {
            context = context_;
        }

        /**
         * Points rows created later at the new context; rows already built keep the context they
         * were created with.
         */
        public void rebind(Context context) {
            context_ = context;
            init_();
        }

    }

}
