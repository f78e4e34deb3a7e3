/*
 * Wires the journeys list screen onto JourneysFragment. It supplies the adapters and service
 * instances, inflates the journeys_fragment layout, looks up its views, attaches click handlers
 * and runs afterViews once the views exist. Control runs from onCreate to init_, which registers
 * this fragment with its own OnViewChangedNotifier and fills the dependencies, then to
 * onCreateView, which inflates. onViewCreated then fires the notifier, so onViewChanged binds the
 * views and calls afterViews. contentView_ is the root that internalFindViewById searches; it and
 * the bound view fields are cleared in onDestroyView. Nested classes supply the two adapters and
 * the two list row views, each row inflating its own layout on its first onFinishInflate.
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
import com.bratatix.sdk.utils.services.FavoriteManager_;
import com.bratatix.sdk.utils.services.SearchManager_;
import com.bratatix.sdk.utils.storage.StorageManager_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;

public final class JourneysFragment_
    extends JourneysFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this fragment: init_ registers the fragment on it, and onViewCreated fires
     * it to trigger onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Extra objects keyed by their class, read with getBean and written with putBean; a second put
     * for the same class replaces the first.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier installs this fragment's notifier as the current one and returns the
        // previous one, so the registerOnViewChangedListener call inside init_ lands on
        // onViewChangedNotifier_; restoring it afterwards leaves the outer notifier as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Dependencies are filled before super.onCreate, so the superclass's onCreate already sees
        // the adapters, storage and managers set.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Both adapters get the hosting activity as context and this fragment as their owner.
        this.adapter = JourneyAdapter_.getInstance_(getActivity(), this);
        this.storage = StorageManager_.getInstance_(getActivity());
        this.adapterReturnTrip = JourneyAdapterReturnTrip_.getInstance_(getActivity(), this);
        this.favoriteManager = FavoriteManager_.getInstance_(getActivity());
        this.searchManager = SearchManager_.getInstance_(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass may supply its own view; the journeys_fragment layout is inflated only
        // when it returns null, with attachToRoot false because the fragment framework adds the
        // view to container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.journeys_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // After the superclass tears down, the root and every bound view reference are dropped, so
        // no views are held until the next onCreateView; internalFindViewById returns null in
        // between.
        super.onDestroyView();
        contentView_ = null;
        journeyListRecyclerView = null;
        progressSpinner = null;
        progressBar = null;
        toogleSearchboxViewButton = null;
        datetimeView = null;
        datetimeInboundView = null;
        rankingIcon = null;
        rankingCaption = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup goes through internalFindViewById, which searches contentView_; an id
        // missing from the layout leaves the field null.
        journeyListRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.journey_list_recycler_view));
        progressSpinner = ((ProgressBar) hasViews.internalFindViewById(R.id.progress_spinner));
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.progress_bar));
        toogleSearchboxViewButton = ((TextView) hasViews.internalFindViewById(R.id.button_toggle_searchbox_view));
        datetimeView = ((TextView) hasViews.internalFindViewById(R.id.journey_datetime));
        datetimeInboundView = ((TextView) hasViews.internalFindViewById(R.id.journey_datetime_inbound));
        rankingIcon = ((TextView) hasViews.internalFindViewById(R.id.ranking_icon));
        rankingCaption = ((TextView) hasViews.internalFindViewById(R.id.ranking_caption));
        // These three views are needed only for their click listeners, so they stay local instead
        // of becoming fields.
        View view__swapIcon = hasViews.internalFindViewById(R.id.swap_icon);
        View view__textFrom = hasViews.internalFindViewById(R.id.auto_text_from);
        View view__textTo = hasViews.internalFindViewById(R.id.auto_text_to);
        {
            // Each listener is attached only when its view was found, so a layout without that id
            // gets no handler and no exception.
            TextView view = ((TextView) rankingCaption);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        JourneysFragment_.this.rankingCaptionClicked();
                    }

                }
                );
            }
        }
        {
            TextView view = ((TextView) rankingIcon);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        JourneysFragment_.this.rankingIconClicked();
                    }

                }
                );
            }
        }
        {
            if (view__swapIcon!= null) {
                view__swapIcon.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        JourneysFragment_.this.onSwapIconClick();
                    }

                }
                );
            }
        }
        {
            if (view__textFrom!= null) {
                view__textFrom.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        JourneysFragment_.this.onTextFromClicked();
                    }

                }
                );
            }
        }
        {
            if (view__textTo!= null) {
                view__textTo.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        JourneysFragment_.this.onTextToClicked();
                    }

                }
                );
            }
        }
        {
            TextView view = ((TextView) toogleSearchboxViewButton);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        JourneysFragment_.this.onSearchboxToggled(); }


                }
                );
            }
        }
        // afterViews runs last, once every field above is set and every listener attached.
        afterViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so contentView_ is already set by onCreateView when
        // onViewChanged does its lookups.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Creates the fragment with arguments: the builder collects them and build wraps them into a
     * new JourneysFragment_.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> beanClass) {
        // Returns null when no bean was stored for beanClass; the cast is unchecked, but putBean's
        // signature ties each value to its key's type.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T extends View > T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no root to search, so every lookup
        // yields null.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    void updateUI(final Object response) {
        // UI thread
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                JourneysFragment_.super.updateUI(response);
            }

        }
        , 0);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, JourneysFragment>
    {


        @Override
        public JourneysFragment build() {
            JourneysFragment_ fragment_ = new JourneysFragment_();
            // args is the Bundle filled through the builder's inherited setters; it becomes the
            // new fragment's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

    /**
     * Journey list adapter that receives its dependencies at construction; init_ sets the favorite
     * manager and copies context_ into the base class's context field.
     */
    public static final class JourneyAdapter_
        extends JourneyAdapter
    {

        private Context context_;
        private Object rootFragment_;

        private JourneyAdapter_(Context context) {
            context_ = context;
            init_();
        }

        public static JourneyAdapter_ getInstance_(Context context) {
            return new JourneyAdapter_(context);
        }

        /**
         * Points the adapter at a new context and reruns init_, so favoriteManager is fetched
         * again for that context.
         */
        public void rebind(Context context) {
            context_ = context;
            init_();
        }

        private void init_() {
            favoriteManager = com.bratatix.sdk.utils.services.FavoriteManager_.getInstance_(context_);
            context = context_;
        }

        /**
         * Variant used by the fragment, which also keeps the owning fragment in rootFragment_.
         */
        private JourneyAdapter_(Context context, Object rootFragment) {
            context_ = context;
            rootFragment_ = rootFragment;
            init_();
        }

        public static JourneyAdapter_ getInstance_(Context context, Object fragment) {
            return new JourneyAdapter_(context, fragment);
        }

    }

    /**
     * Return-trip counterpart of JourneyAdapter_; its init_ sets only the context field and
     * fetches no favorite manager.
     */
    public static final class JourneyAdapterReturnTrip_
        extends JourneyAdapterReturnTrip
    {

        private Context context_;
        private Object rootFragment_;

        private JourneyAdapterReturnTrip_(Context context) {
            context_ = context;
            init_();
        }

        public static JourneyAdapterReturnTrip_ getInstance_(Context context) {
            return new JourneyAdapterReturnTrip_(context);
        }

        public void rebind(Context context) {
            context_ = context;
            init_();
        }

        private void init_() {
            context = context_;
        }

        private JourneyAdapterReturnTrip_(Context context, Object rootFragment) {
            context_ = context;
            rootFragment_ = rootFragment;
            init_();
        }

        public static JourneyAdapterReturnTrip_ getInstance_(Context context, Object fragment) {
            return new JourneyAdapterReturnTrip_(context, fragment);
        }

    }

    /**
     * List row that inflates journey_list_item into itself and turns a click on the journey_item
     * view into onItemClicked.
     */
    public static final class JourneyListItemView_
        extends JourneyListItemView
        implements HasViews, OnViewChangedListener
    {

        /**
         * Guards against inflating twice when both build and the framework call onFinishInflate.
         */
        private boolean alreadyInflated_ = false;
        private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

        public JourneyListItemView_(Context context) {
            super(context);
            init_();
        }

        /**
         * A view created in code gets no onFinishInflate from an XML inflater, so build calls it
         * directly; that inflates the row layout and binds its views before the instance is
         * returned.
         */
        public static JourneyListItemView build(Context context) {
            JourneyListItemView_ instance = new JourneyListItemView_(context);
            instance.onFinishInflate();
            return instance;
        }

        private void init_() {
            // Same notifier swap as the fragment's onCreate, done in the constructor so this row
            // registers on its own notifier, which onFinishInflate later fires.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
            OnViewChangedNotifier.registerOnViewChangedListener(this);
            this.searchManager = SearchManager_.getInstance_(getContext());
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }

        @Override
        public void onFinishInflate() {
            if (!alreadyInflated_) {
                alreadyInflated_ = true;
                // Inflating with this as root adds the row layout's children directly to this
                // view; notifyViewChanged then calls onViewChanged to bind them.
                inflate(getContext(), R.layout.journey_list_item, this);
                onViewChangedNotifier_.notifyViewChanged(this);
            }
            // The superclass callback runs on every call, including repeat calls that skip
            // inflation.
            super.onFinishInflate();
        }

        @Override
        public void onViewChanged(HasViews hasViews) {
            // journeyItemView stays null if the inflated layout lacks journey_item_view.
            journeyItemView = ((JourneyItemView) hasViews.internalFindViewById(R.id.journey_item_view));
            View view_journeyItem = hasViews.internalFindViewById(R.id.journey_item);
            if (view_journeyItem!= null) {
                view_journeyItem.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        JourneyListItemView_.this.onItemClicked();
                    }

                }
                );
            }
        }

        @Override
        public<T extends View> T internalFindViewById(int id) {
            // Searches this view's own children, which the inflate in onFinishInflate supplies.
            return findViewById(id);
        }

    }

    /**
     * Return-trip row: same flow as JourneyListItemView_, but inflates
     * journey_list_item_return_trip and binds a JourneyItemViewReturnTrip.
     */
    public static final class JourneyListItemViewReturnTrip_
        extends JourneyListItemViewReturnTrip
        implements HasViews, OnViewChangedListener
    {

        private boolean alreadyInflated_ = false;
        private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

        public JourneyListItemViewReturnTrip_(Context context) {
            super(context);
            init_();
        }

        public static JourneyListItemViewReturnTrip build(Context context) {
            JourneyListItemViewReturnTrip_ instance = new JourneyListItemViewReturnTrip_(context);
            instance.onFinishInflate();
            return instance;
        }

        private void init_() {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
            OnViewChangedNotifier.registerOnViewChangedListener(this);
            this.searchManager = SearchManager_.getInstance_(getContext());
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }

        @Override
        public void onFinishInflate() {
            if (!alreadyInflated_) {
                alreadyInflated_ = true;
                inflate(getContext(), R.layout.journey_list_item_return_trip, this);
                onViewChangedNotifier_.notifyViewChanged(this);
            }
            super.onFinishInflate();
        }

        @Override
        public void onViewChanged(HasViews hasViews) {
            journeyItemView = ((JourneyItemViewReturnTrip) hasViews.internalFindViewById(R.id.journey_item_return_trip_view));
            // The click target here is journey_item_return_trip, not journey_item.
            View view_journeyItem = hasViews.internalFindViewById(R.id.journey_item_return_trip);
            if (view_journeyItem!= null) {
                view_journeyItem.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        JourneyListItemViewReturnTrip_.this.onItemClicked();
                    }

                }
                );
            }
        }

        @Override
        public<T extends View> T internalFindViewById(int id) {
            return findViewById(id);
        }

    }

}
