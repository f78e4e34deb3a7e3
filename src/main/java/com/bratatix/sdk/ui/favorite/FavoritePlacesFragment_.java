/*
 * Wires FavoritePlacesFragment to its managers, adapter and views through AndroidAnnotations'
 * OnViewChangedNotifier. onCreate installs the fragment's own notifier, injects the manager
 * singletons and a PlaceAdapter_, and then restores the previous notifier. onCreateView inflates
 * the layout. onViewCreated fires the notifier; its onViewChanged finds the RecyclerView and runs
 * afterViews. updateUI is rerouted through UiThreadExecutor so manager notifications always touch
 * the adapter on the main thread. PlaceItemView_ inflates each row once and binds its text views
 * and click handler the same way.
 */
package com.bratatix.sdk.ui.favorite;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratatix.sdk.R;
import com.bratatix.sdk.utils.services.FavoriteManager_;
import com.bratatix.sdk.utils.services.SearchManager_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;

public final class FavoritePlacesFragment_
    extends FavoritePlacesFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Registration attaches this fragment to whichever notifier is current, which onCreate has
     * just set to onViewChangedNotifier_.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        favoriteManager = FavoriteManager_.getInstance_(getActivity());
        searchManager = SearchManager_.getInstance_(getActivity());
        placeAdapter = PlaceAdapter_.getInstance_(getActivity(), this);
    }

    /**
     * Returns null before the view exists and after onDestroyView clears contentView_, so lookups
     * yield null instead of throwing.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    /**
     * Beans are keyed by class. A missing class gives null, and putBean overwrites any earlier
     * bean of the same class.
     */
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        return (T) this.beans_.get(clazz);
    }

    public <T> void putBean(Class<T> clazz, T bean) {
        this.beans_.put(clazz, bean);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: swap in the own notifier, register via init_, run super.onCreate,
        // then restore. Registering after the restore would attach this listener to the other
        // notifier, and onViewChanged would never run.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A Fragment built with the no-argument constructor supplies no view, so the favorites
        // layout is inflated. It is not attached to the container because the fragment manager
        // adds it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.favorite_places_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This fires on every view creation, for example on return from the back stack. afterViews
        // therefore adds the observer back after onDestroyView removed it.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onDestroyView() {
        // super runs first so the base class can unregister the observer before the view
        // references are dropped.
        super.onDestroyView();
        contentView_ = null;
        favoritePlacesRecyclerView = null;
    }

    @Override
    void updateUI() {
        // Always refresh the list on the UI thread
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                // The qualified super call runs the base updateUI; a plain updateUI() would
                // re-enter this override and post itself again without end.
                FavoritePlacesFragment_.super.updateUI();
            }
        }, 0);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        favoritePlacesRecyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.favorite_places_list_recycler_view);
        afterViews();
    }

    /**
     * build creates the subclass rather than the base fragment, so injection and view binding
     * happen; the builder's args become the fragment arguments.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, FavoritePlacesFragment>
    {


        @Override
        public FavoritePlacesFragment build() {
            FavoritePlacesFragment_ fragment_ = new FavoritePlacesFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

    public static final class PlaceAdapter_
        extends PlaceAdapter
    {

        private Context context_;
        private Object rootFragment_;

        private PlaceAdapter_(Context context) {
            context_ = context;
            init_();
        }

        public static PlaceAdapter_ getInstance_(Context context) {
            return new PlaceAdapter_(context);
        }

        /**
         * Copies the context into the base field that onCreateItemView inflates rows with, and
         * fetches the FavoriteManager singleton used by remove buttons.
         */
        private void init_() {
            context = context_;
            favoriteManager = FavoriteManager_.getInstance_(context_);
        }

        /**
         * Rows that already exist keep the context they were built with; only rows created later
         * use the new one.
         */
        public void rebind(Context context) {
            context_ = context;
            init_();
        }

        public static PlaceAdapter_ getInstance_(Context context, Object rootFragment) {
            return new PlaceAdapter_(context, rootFragment);
        }

        private PlaceAdapter_(Context context, Object rootFragment) {
            context_ = context;
            rootFragment_ = rootFragment;
            init_();
        }

    }

    public static final class PlaceItemView_
        extends PlaceItemView
        implements HasViews, OnViewChangedListener
    {

        private boolean alreadyInflated_ = false;
        private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

        public PlaceItemView_(Context context) {
            super(context);
            init_();
        }

        /**
         * The view is constructed in code, not from XML, so the framework never calls
         * onFinishInflate; calling it here is what inflates the row layout and binds its fields.
         */
        public static PlaceItemView build(Context context) {
            PlaceItemView_ instance = new PlaceItemView_(context);
            instance.onFinishInflate();
            return instance;
        }

        /**
         * The row's own notifier is only briefly current, and the previous one is restored.
         * Creating rows therefore never disturbs the fragment-level notifier.
         */
        private void init_() {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
            OnViewChangedNotifier.registerOnViewChangedListener(this);
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }

        @Override
        public void onFinishInflate() {
            // The flag keeps a second onFinishInflate call from inflating the row layout again
            // into the same LinearLayout.
            if (!alreadyInflated_) {
                alreadyInflated_ = true;
                inflate(getContext(), R.layout.favorite_place_list_item, this);
                onViewChangedNotifier_.notifyViewChanged(this);
            }
            super.onFinishInflate();
        }

        @Override
        public void onViewChanged(HasViews hasViews) {
            placeName = (TextView) hasViews.internalFindViewById(R.id.favorite_place_list_item_place_name);
            placeInfo = (TextView) hasViews.internalFindViewById(R.id.favorite_place_list_item_place_info);
            View view_favorite_item = hasViews.internalFindViewById(R.id.favorite_item);
            // The click handler is attached only when the layout contains the item view; otherwise
            // the row is not clickable.
            if (view_favorite_item!= null) {
                view_favorite_item.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        PlaceItemView_.this.onItemClicked();
                    }

                });
            }
        }


        @Override
        public <T extends View> T internalFindViewById(int id) {
            return findViewById(id);
        }

    }

}
