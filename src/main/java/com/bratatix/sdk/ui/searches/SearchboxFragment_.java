/*
 * Extends the search-box fragment with its wiring: on create it fetches the shared search,
 * connection, notification, storage, API, favorite and currency services, and once the view exists
 * it looks up each widget by id, attaches click handlers that call the base class's handlers, then
 * calls afterViews. Screens started for a result come back through onActivityResult, which hands
 * the "value" extra to one of four base handlers by request code. createSearch and
 * doBackgroundTask are moved onto a background executor, while three UI update methods are posted
 * to the main thread. All view fields are cleared when the view is destroyed, so they are valid
 * only between onViewCreated and onDestroyView.
 */
package com.bratatix.sdk.ui.searches;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.bratatix.sdk.R;
import com.bratatix.sdk.utils.helpers.DisplayNotifications_;
import com.bratatix.sdk.utils.helpers.InternetConnection_;
import com.bratatix.sdk.utils.services.APIManager_;
import com.bratatix.sdk.utils.services.CurrencyManager_;
import com.bratatix.sdk.utils.services.FavoriteManager_;
import com.bratatix.sdk.utils.services.SearchManager_;
import com.bratatix.sdk.utils.storage.StorageManager_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;

public final class SearchboxFragment_
    extends SearchboxFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra key under which the picker screens return their result; onActivityResult reads the
     * same key as a literal.
     */
    public static final String VALUE_EXTRA = "value";
    /**
     * Notifier owned by this fragment, so onViewCreated fires this fragment's onViewChanged and
     * not a listener registered elsewhere.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view kept from onCreateView; internalFindViewById searches only inside it and returns
     * null while it is unset.
     */
    private View contentView_;
    /**
     * Beans stored per class through putBean and read back through getBean; there is one entry per
     * class, and a later put replaces the earlier one.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    /**
     * Must run while onViewChangedNotifier_ is the current notifier so the registration lands on
     * it; each service is obtained from the host activity, which is attached by the time onCreate
     * runs.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        searchManager = SearchManager_.getInstance_(getActivity());
        connection = InternetConnection_.getInstance_(getActivity());
        displayNotifications = DisplayNotifications_.getInstance_(getActivity());
        storageManager = StorageManager_.getInstance_(getActivity());
        apiManager = APIManager_.getInstance_(getActivity());
        favoriteManager = FavoriteManager_.getInstance_(getActivity());
        currencyManager = CurrencyManager_.getInstance_(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case  1 :
                // When data or its extras are null, an empty Bundle is read instead, so the
                // handler gets a null value rather than a NullPointerException; resultCode is
                // passed unchanged so the handler can tell a cancel from a pick.
                onPlaceFromResult(resultCode, data, ((data!= null && (data.getExtras()!= null))?data.getExtras(): new Bundle()).getString("value"));
                break;
            case  2 :
                onPlaceToResult(resultCode, data, ((data!= null && (data.getExtras()!= null))?data.getExtras(): new Bundle()).getString("value"));
                break;
            case  3 :
                onFavoritePlaceSearchResult(resultCode, data, ((data!= null && (data.getExtras()!= null))?data.getExtras(): new Bundle()).getString("value"));
                break;
            case  4 :
                onFavoritePlaceAddResult(resultCode, data, ((data!= null && (data.getExtras()!= null))?data.getExtras(): new Bundle()).getString("value"));
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so init_ registers on it, and restores the previous
        // one after super.onCreate so the global notifier is left as it was found.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Services are set before super.onCreate so the base onCreate can already use them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the base class takes precedence; only when it returns null is
        // searchbox_fragment inflated, with attachToRoot false because the fragment manager adds
        // the view to container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.searchbox_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the root makes internalFindViewById return null, and clearing each bound widget
        // keeps a fragment that stays alive, for example on the back stack, from holding the
        // destroyed view hierarchy.
        contentView_ = null;
        mSearchFromTextView = null;
        mSearchToTextView = null;
        searchDateOutboundView = null;
        searchTimeOutboundView = null;
        searchDateInboundView = null;
        searchTimeInboundView = null;
        mSearchButton = null;
        mReturnCheckbox = null;
        depArrBtnGroup = null;
        depBtn = null;
        arrBtn = null;
        favoritePlaceFromIcon = null;
        favoritePlaceToIcon = null;
        chooseFromFavoriteLayout = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Lookups go through internalFindViewById, so every field is null if contentView_ is
        // unset; hence each listener below is attached only when its view was found.
        mSearchFromTextView = hasViews.internalFindViewById(R.id.auto_text_from);
        mSearchToTextView = hasViews.internalFindViewById(R.id.auto_text_to);
        searchDateOutboundView = hasViews.internalFindViewById(R.id.date_text_outbound);
        searchTimeOutboundView = hasViews.internalFindViewById(R.id.time_text_outbound);
        searchDateInboundView = hasViews.internalFindViewById(R.id.date_text_inbound);
        searchTimeInboundView = hasViews.internalFindViewById(R.id.time_text_inbound);
        mSearchButton = hasViews.internalFindViewById(R.id.button_search);
        mReturnCheckbox = hasViews.internalFindViewById(R.id.check_return);
        depArrBtnGroup = hasViews.internalFindViewById(R.id.dep_arr_btn_group);
        depBtn = hasViews.internalFindViewById(R.id.dep_btn);
        arrBtn = hasViews.internalFindViewById(R.id.arr_btn);
        favoritePlaceFromIcon = hasViews.internalFindViewById(R.id.favorite_place_from_icon);
        favoritePlaceToIcon = hasViews.internalFindViewById(R.id.favorite_place_to_icon);
        chooseFromFavoriteLayout = hasViews.internalFindViewById(R.id.choose_from_favorite);
        // The swap icon needs no field; it is looked up only to attach the swapPlaces handler.
        View view_swap_icon = hasViews.internalFindViewById(R.id.swap_icon);
        if (mSearchFromTextView!= null) {
            mSearchFromTextView.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    SearchboxFragment_.this.onTextFromClicked();
                }

            }
            );
        }
        if (mSearchToTextView!= null) {
            mSearchToTextView.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    SearchboxFragment_.this.onTextToClicked();
                }

            }
            );
        }
        if (mSearchButton!= null) {
            mSearchButton.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    SearchboxFragment_.this.searchButtonClicked();
                }

            }
            );
        }
        if (mReturnCheckbox!= null) {
            mReturnCheckbox.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    SearchboxFragment_.this.toggleReturnTrip();
                }

            }
            );
        }
        if (depBtn!= null) {
            depBtn.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    SearchboxFragment_.this.onDepBtnClicked();
                }

            }
            );
        }
        if (arrBtn!= null) {
            arrBtn.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    SearchboxFragment_.this.onArrBtnClicked();
                }

            }
            );
        }
        if (view_swap_icon!= null) {
            view_swap_icon.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    SearchboxFragment_.this.swapPlaces();
                }

            }
            );
        }
        if (searchDateOutboundView!= null) {
            searchDateOutboundView.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    SearchboxFragment_.this.onDateTextOutboundClicked();
                }

            }
            );
        }
        if (searchDateInboundView!= null) {
            searchDateInboundView.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    SearchboxFragment_.this.onDateTextInboundClicked();
                }

            }
            );
        }
        if (searchTimeOutboundView!= null) {
            searchTimeOutboundView.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    SearchboxFragment_.this.onTimeTextOutboundClicked();
                }

            }
            );
        }
        if (searchTimeInboundView!= null) {
            searchTimeInboundView.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    SearchboxFragment_.this.onTimeTextInboundClicked();
                }

            }
            );
        }
        if (favoritePlaceFromIcon!= null) {
            favoritePlaceFromIcon.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    SearchboxFragment_.this.chooseFromAsFavorite();
                }

            }
            );
        }
        if (favoritePlaceToIcon!= null) {
            favoritePlaceToIcon.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    SearchboxFragment_.this.chooseToAsFavorite();
                }

            }
            );
        }
        if (chooseFromFavoriteLayout!= null) {
            chooseFromFavoriteLayout.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    SearchboxFragment_.this.onChooseFromFavorite();
                }

            }
            );
        }
        // Runs after every field is bound and every listener attached, so the base setup code sees
        // all widgets the layout contains.
        afterViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged after contentView_ has been set by onCreateView, so the widget
        // lookups above search the inflated layout.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry point for creating the fragment with arguments; build() returns this subclass so the
     * wiring above is in place.
     */
    public static SearchboxFragment_.FragmentBuilder_ builder() {
        return new SearchboxFragment_.FragmentBuilder_();
    }

    @Override
    void createSearch(final HashMap<String, Object> options) {
        // The base createSearch runs on a BackgroundExecutor thread and this call returns at once,
        // so callers cannot expect its results on return; any Throwable goes to the default
        // uncaught exception handler instead of being lost in the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    SearchboxFragment_.super.createSearch(options);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    void doBackgroundTask() {
        // Same hand-off as createSearch: the base doBackgroundTask runs off the calling thread and
        // failures go to the default uncaught exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    SearchboxFragment_.super.doBackgroundTask();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Returns null when no bean was put for clazz; the cast is unchecked and relies on putBean's
     * typed signature.
     */
    public<T >T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @Override
    public<T extends View >T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView; callers must handle that.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    public<T >void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    void updateDepArrBtnView() {
        // Posts the base method to the main thread, so it may be called from a background thread
        // while the view work still runs on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SearchboxFragment_.super.updateDepArrBtnView();
            }

        }
        , 0);
    }

    @Override
    void updateUiPlaceFromSearch() {
        // Same main-thread hand-off for the from-place update.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SearchboxFragment_.super.updateUiPlaceFromSearch();
            }

        }
        , 0);
    }

    @Override
    void updateUiTimeFromSearch() {
        // Same main-thread hand-off for the time update.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SearchboxFragment_.super.updateUiTimeFromSearch();
            }

        }
        , 0);
    }

    /**
     * Collects fragment arguments through the inherited FragmentBuilder methods; build() copies
     * them into a new instance.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<SearchboxFragment_.FragmentBuilder_, SearchboxFragment>
    {


        @Override
        public SearchboxFragment build() {
            SearchboxFragment_ fragment_ = new SearchboxFragment_();
            // args is the Bundle the builder accumulated; setting it before the fragment is added
            // lets it come back through getArguments() after recreation.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
