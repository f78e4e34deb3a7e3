/*
 * Shows the journeys held by the SearchManager as a list, together with the search progress, the
 * current ranking preference, outbound and inbound date labels, and a search box panel that can be
 * opened and closed. afterViews sets up the RecyclerView with one of two adapters, chosen by
 * whether the search is a return trip, and registers the fragment as an Observer on the manager.
 * Each notification, and each onResume, calls updateUI, which reads the manager's state again;
 * onDestroy removes the observer. Tapping the ranking caption or icon moves to the next
 * BrataTixTags value, stores it if Configuration allows, and tells the manager. When Configuration
 * enables trip registration, each adapter lets a row open the register journey screen, with the
 * journey passed as an extra.
 */
package com.bratatix.sdk.ui.searches;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.bratatix.sdk.R;
import com.bratatix.sdk.models.search.search_results.SearchStatus;
import com.bratatix.sdk.models.search.search_results.journey_set.Journey;
import com.bratatix.sdk.models.search.search_results.route_set.BrataTixTags;
import com.bratatix.sdk.ui.favorite.RegisterJourneyActivity_;
import com.bratatix.sdk.utils.RecyclerViewAdapterBase;
import com.bratatix.sdk.utils.ViewWrapper;
import com.bratatix.sdk.utils.helpers.DateHelpers;
import com.bratatix.sdk.utils.services.Configuration;
import com.bratatix.sdk.utils.services.FavoriteManager;
import com.bratatix.sdk.utils.services.SearchManager;
import com.bratatix.sdk.utils.storage.StorageManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.Observable;
import java.util.Observer;

public class JourneysFragment extends Fragment implements Observer {

    SearchManager searchManager;
    FavoriteManager favoriteManager;
    StorageManager storage;

    RecyclerView journeyListRecyclerView;

    /**
     * Used when the search is not a return trip; both adapters are emptied when a new search
     * starts.
     */
    JourneyAdapter adapter;

    JourneyAdapterReturnTrip adapterReturnTrip;

    ProgressBar progressBar;

    ProgressBar progressSpinner;

    TextView rankingCaption;

    TextView rankingIcon;

    TextView toogleSearchboxViewButton;

    TextView datetimeView;

    TextView datetimeInboundView;

    SearchboxFragment_ searchFragment;

    private LinearLayoutManager layoutManager;

    /**
     * Starts true to match the collapsed panel set in onActivityCreated; onSearchboxToggled reads
     * it to decide which way to switch.
     */
    private boolean searchboxViewHidden = true;

    /**
     * The views are found through getActivity, so this only works while the fragment is attached
     * to an activity whose layout has these ids.
     */
    private void hideSearchboxView() {
        toogleSearchboxViewButton.setText("\uf078");
        searchboxViewHidden = true;
        getActivity().findViewById(R.id.datetime_group).setVisibility(View.GONE);
        getActivity().findViewById(R.id.choose_from_favorite).setVisibility(View.GONE);
    }

    /**
     * Each label is "date time", with the arrival label added when searching by arrival. The
     * inbound label is shown only for return trips and is set to GONE otherwise, so a one-way
     * search never shows an old inbound date.
     */
    private void setDateTimeView() {
        Date searchDateOutbound = searchManager.getSearchDateOutbound();
        String outboundDate = String.format("%s %s", DateHelpers.formatDate(searchDateOutbound), DateHelpers.formatTime(searchDateOutbound));
        if(searchManager.isSearchByArrival()) {
            outboundDate = String.format("%s %s %s", DateHelpers.formatDate(searchDateOutbound), DateHelpers.formatTime(searchDateOutbound), getResources().getString(R.string.com_bratatix_sdk_arr_btn));
        }
        datetimeView.setText(outboundDate);
        if(searchManager.isReturnTrip()) {
            Date searchDateInbound = searchManager.getSearchDateInbound();
            String inboundDate = String.format("%s %s", DateHelpers.formatDate(searchDateInbound), DateHelpers.formatTime(searchDateInbound));
            if(searchManager.isSearchByArrival()) {
                inboundDate = String.format("%s %s %s", DateHelpers.formatDate(searchDateInbound), DateHelpers.formatTime(searchDateInbound), getResources().getString(R.string.com_bratatix_sdk_arr_btn));
            }
            datetimeInboundView.setText(inboundDate);
            datetimeInboundView.setVisibility(View.VISIBLE);
        } else {
            datetimeInboundView.setVisibility(View.GONE);
        }
    }

    /**
     * The favorite chooser is made visible only when at least one favorite place exists. With a
     * null or empty list it keeps whatever visibility it had, which is GONE after
     * hideSearchboxView.
     */
    private void showSearchboxView() {
        toogleSearchboxViewButton.setText("\uf077");
        searchboxViewHidden = false;
        getActivity().findViewById(R.id.datetime_group).setVisibility(View.VISIBLE);
        if(favoriteManager.getFavoritePlaces()!=null&&favoriteManager.getFavoritePlaces().size()>0) {
            getActivity().findViewById(R.id.choose_from_favorite).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Must run after the view fields and managers are set. The adapter is chosen from the
     * return-trip flag and filled with the manager's current journeys before the fragment starts
     * observing, so the list is not empty while it waits for the first notification.
     */
    void afterViews() {
        layoutManager = new LinearLayoutManager(getContext());
        journeyListRecyclerView.setLayoutManager(layoutManager);
        if(searchManager.isReturnTrip()){
            journeyListRecyclerView.setAdapter(adapterReturnTrip);
            adapterReturnTrip.setItems(searchManager.getJourneys());
        } else {
            journeyListRecyclerView.setAdapter(adapter);
            adapter.setItems(searchManager.getJourneys());
        }
        // Added only here, so the divider is not stacked again when updateUI swaps adapters.
        journeyListRecyclerView.addItemDecoration(
                new DividerItemDecoration(journeyListRecyclerView.getContext(), layoutManager.getOrientation()));

        searchManager.addObserver(this);

        BrataTixTags currentPref = searchManager.getCurrentRankingPreference();
        BrataTixTags.setIcon(currentPref, rankingIcon,getContext());
        currentPref.setCaptionTextView(rankingCaption, getContext());

        // The swap and from/to click handlers call this child fragment, so it must be found before
        // any of them run.
        searchFragment = (SearchboxFragment_) getChildFragmentManager().findFragmentById(com.bratatix.sdk.R.id.main_search_fragment);
        setDateTimeView();

    }

    /**
     * For example, with the current preference P the new value is P.next(). That value is stored
     * only when Configuration says to save the user's ranking option. It is set on the manager,
     * the icon and caption are redrawn, and rankingPrefChanged is called last, so the manager
     * already holds the new value when it reacts.
     */
    void changeRankingPreference() {
        BrataTixTags currentPref = searchManager.getCurrentRankingPreference();
        BrataTixTags newPref = currentPref.next();

        if(Configuration.isSaveUserRankingOption()) {
            storage.storeRankingPreference(newPref);
        }
        searchManager.setCurrentRankingPreference(newPref);
        BrataTixTags.setIcon(newPref, rankingIcon,getContext());
        newPref.setCaptionTextView(rankingCaption, getContext());
        searchManager.rankingPrefChanged();
    }



    /**
     * Collapses the panel each time the activity is created, so the view matches
     * searchboxViewHidden.
     */
    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        hideSearchboxView();
    }

    /**
     * Without this the manager would keep a reference to the destroyed fragment and keep calling
     * update on it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        searchManager.deleteObserver(this);
    }

    /**
     * A null argument skips the new-search reset, so returning to the screen reloads the lists
     * without clearing them first.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateUI(null);
    }

    void onSearchboxToggled() {
        if(searchboxViewHidden) {
            showSearchboxView();
        } else {
            hideSearchboxView();
        }
    }

    /**
     * These handlers pass the action to the search box fragment and then open the panel, so the
     * changed fields can be seen.
     */
    void onSwapIconClick() {
        searchFragment.swapPlaces();
        showSearchboxView();
    }

    void onTextFromClicked() {
        searchFragment.onTextFromClicked();
        showSearchboxView();
    }

    void onTextToClicked() {
        searchFragment.onTextToClicked();
        showSearchboxView();
    }

    /**
     * Called by the manager's notifyObservers. Exceptions are caught and logged under
     * "JOURNEY_FRAGMENT", so a failed refresh does not reach the manager's notify loop; "Update
     * error" is logged when the exception has no message.
     */
    @Override
    public void update(Observable observable, Object o) {
        try {
            updateUI(o);
        } catch (Exception e) {
            Log.e("JOURNEY_FRAGMENT",e.getMessage() != null ? e.getMessage() : "Update error");
        }
    }
    /**
     * When the argument is the "NEW_SEARCH" marker, the panel is collapsed, both adapters are
     * emptied and the date labels are rebuilt before the new status is read.
     */
    void updateUI(Object o) {
        if(o=="NEW_SEARCH") {
            hideSearchboxView();
            adapterReturnTrip.setItems(new ArrayList<Journey>());
            adapter.setItems(new ArrayList<Journey>());
            setDateTimeView();
        }

        // With no status yet, only the spinner is shown and the method returns early. Lists and
        // ranking views are left alone until a status exists.
        SearchStatus searchStatus = searchManager.getSearchStatus();
        if(searchStatus == null) {
            if(progressSpinner != null) {
                progressSpinner.setVisibility(View.VISIBLE);
            }
            return;
        }

        // Progress is a fraction scaled to the bar's 0 to 100 range. For example, 0.456 becomes
        // Math.round(45.6) = 46, and 1.0 becomes 100.
        float progress = searchStatus.getSearchProgress();


        // Both progress views must exist, or this whole block is skipped.
        if(progressBar != null && progressSpinner != null) {
            progressBar.setProgress(Math.round(progress * 100));
            // The spinner stays visible until at least one journey has arrived, even while the bar
            // is moving.
            if(!searchManager.getJourneys().isEmpty()) {
                progressSpinner.setVisibility(View.GONE);
            } else {
                progressSpinner.setVisibility(View.VISIBLE);
            }

            // Reads the value back from the bar, so the bar is hidden only when the rounded
            // progress reaches 100.
            if(progressBar.getProgress() == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        // The adapter is chosen again on each update because the return-trip flag can differ
        // between searches. Any exception here is dropped, so the ranking views below are still
        // refreshed.
        try {
            if(searchManager.isReturnTrip()){
                journeyListRecyclerView.setAdapter(adapterReturnTrip);
                adapterReturnTrip.setItems(searchManager.getJourneys());
            }
            else{
                journeyListRecyclerView.setAdapter(adapter);
                adapter.setItems(searchManager.getJourneys());
            }
            
        } catch(Exception e) {}

        // Redrawn on each update because the manager's ranking preference may have changed since
        // the last refresh.
        BrataTixTags currentPref = searchManager.getCurrentRankingPreference();
        BrataTixTags.setIcon(currentPref, rankingIcon,getContext());
        currentPref.setCaptionTextView(rankingCaption, getContext());
    }

    /**
     * The caption and the icon both change the preference in the same way.
     */
    void rankingCaptionClicked() {
        changeRankingPreference();
    }

    void rankingIconClicked() {
        changeRankingPreference();
    }

    /**
     * Row view for one-way results. bind keeps the journey for the click handler and passes it on
     * to the inner item view.
     */
    protected static class JourneyListItemView extends RelativeLayout {
        Journey journey;

        SearchManager searchManager;

        JourneyItemView journeyItemView;

        public void bind(Journey journey) {
            this.journey = journey;
            journeyItemView.bind(journey);
        }

        /**
         * The intent carries no extras, so the selected journey is handed over through the manager
         * and must be set before the details activity starts.
         */
        void onItemClicked() {
            searchManager.setSelectedJourney(journey);
            Intent it = new Intent(getContext(), JourneyDetailsActivity_.class);
            getContext().startActivity(it);
        }

        public JourneyListItemView(final Context context) {
            super(context);
        }
    }

    /**
     * Return-trip row; it works like JourneyListItemView but uses JourneyItemViewReturnTrip for
     * its content.
     */
    protected static class JourneyListItemViewReturnTrip extends RelativeLayout {
        Journey journey;

        SearchManager searchManager;

        JourneyItemViewReturnTrip journeyItemView;


        public void bind(Journey journey) {
            this.journey = journey;
            journeyItemView.bind(journey);
        }

        void onItemClicked() {
            searchManager.setSelectedJourney(journey);
            Intent it = new Intent(getContext(), JourneyDetailsActivity_.class);
            getContext().startActivity(it);
        }

        public JourneyListItemViewReturnTrip(final Context context) {
            super(context);
        }
    }


    /**
     * Adapter for one-way results, with swipe-to-register support on each row.
     */
    public static class JourneyAdapter
            extends RecyclerViewAdapterBase<Journey, JourneyListItemView> {
        /**
         * Overwritten on every bind, so it only holds the layout of the row bound last.
         */
        SwipeRevealLayout swipeRevealLayout;

        /**
         * Keyed by journey id, it keeps each row's open or closed swipe state when views are
         * recycled for other positions.
         */
        private final ViewBinderHelper viewBinderHelper = new ViewBinderHelper();

        Context context;

        FavoriteManager favoriteManager;

        /**
         * Passes the full journey under "JOURNEY". The push flag is true only when push
         * notifications are enabled in Configuration and the journey reports that it can be
         * registered to monitor.
         */
        void openRegisterJourneyDialog(Journey journey){
            Intent intent = new Intent(context, RegisterJourneyActivity_.class);

            Journey journey_fav = new Journey();
            journey_fav.setId(journey.getId());

            journey_fav.setSegments(journey.getSegments());
            intent.putExtra("JOURNEY", journey);
            intent.putExtra("PUSH_NOTIFICATION_ENABLED", Configuration.isPushNotificationEnabled() && journey.registrableToMonitor());
            context.startActivity(intent);
        }

        /**
         * Rows are recycled, so listeners are attached again on each bind, and the closures
         * capture the journey at this position. When registration is disabled, dragging is locked
         * and no listeners are attached.
         */
        @Override
        public void onBindViewHolder(final ViewWrapper<JourneyListItemView> holder, int position) {
            final JourneyListItemView view = holder.getView();
            final Journey journey = items.get(position);

            swipeRevealLayout = (SwipeRevealLayout) view.findViewById(R.id.swipe_reveal_layout);
            if(!Configuration.isRegisterTripEnabled()){
                swipeRevealLayout.setLockDrag(true);
            } else {
                TextView registerJourneyBtn = (TextView) view.findViewById(R.id.register_journey_btn);

                swipeRevealLayout.setSwipeListener(new SwipeRevealLayout.SwipeListener() {
                    @Override
                    public void onSlide(SwipeRevealLayout view, float slideOffset) {

                    }
                    @Override
                    public void onOpened(SwipeRevealLayout view) {
                        // If the registered journey has id "A", opening row "A" only changes the
                        // button colour, while opening row "B" also opens the register screen.
                        // With no registered journey, every row opens it.
                        if(favoriteManager.getRegisteredJourney() != null && journey.getId().equals(favoriteManager.getRegisteredJourney().getId())){
                            registerJourneyBtn.setTextColor(Color.argb(1, 200, 200, 200));
                        } else {
                            registerJourneyBtn.setTextColor(Color.WHITE);
                        }
                        if(favoriteManager.getRegisteredJourney() == null || !journey.getId().equals(favoriteManager.getRegisteredJourney().getId()))
                            openRegisterJourneyDialog(journey);
                    }

                    @Override
                    public void onClosed(SwipeRevealLayout view) {
                    }
                });

                // Uses the same check as onOpened: the row closes with animation and the screen
                // opens only when this journey is not the registered one. Tapping the registered
                // journey does nothing.
                registerJourneyBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(favoriteManager.getRegisteredJourney() == null || !journey.getId().equals(favoriteManager.getRegisteredJourney().getId())){
                            ((SwipeRevealLayout) view.findViewById(R.id.swipe_reveal_layout)).close(true);
                            openRegisterJourneyDialog(journey);
                        }
                    }
                });
                // Binding by id lets the helper restore the swipe state that belongs to this
                // journey, not to the recycled view's previous journey.
                viewBinderHelper.bind(swipeRevealLayout, journey.getId());
            }
            // Runs whether or not registration is enabled, so the row content is always filled.
            view.bind(journey);

        }

        /**
         * Builds rows with the adapter's own context field, so that field must be set before the
         * first row is created.
         */
        @Override
        protected JourneyListItemView onCreateItemView(ViewGroup parent, int viewType) {
            return JourneysFragment_.JourneyListItemView_.build(context);
        }
    }

    /**
     * Return-trip adapter; unlike JourneyAdapter it has no swipe listener and does not check for
     * an already registered journey.
     */
    public static class JourneyAdapterReturnTrip
            extends RecyclerViewAdapterBase<Journey, JourneyListItemViewReturnTrip> {

        SwipeRevealLayout swipeRevealLayout;

        private final ViewBinderHelper viewBinderHelper = new ViewBinderHelper();

        Context context;

        /**
         * Only the "JOURNEY" extra is sent; no push flag is added here.
         */
        void openRegisterJourneyDialog(Journey journey){
            Intent intent = new Intent(context, RegisterJourneyActivity_.class);


            intent.putExtra("JOURNEY", journey);
            context.startActivity(intent);
        }

        @Override
        public void onBindViewHolder(final ViewWrapper<JourneyListItemViewReturnTrip> holder, int position) {

            final JourneyListItemViewReturnTrip view = holder.getView();

            final Journey journey = items.get(position);
            swipeRevealLayout = (SwipeRevealLayout) view.findViewById(R.id.swipe_reveal_layout);
            if(!Configuration.isRegisterTripEnabled()){
                swipeRevealLayout.setLockDrag(true);
            }
            else {
                TextView registerJourneyBtn = (TextView) view.findViewById(R.id.register_journey_btn);
                // Each tap closes the row and opens the register screen, even for a journey that
                // is already registered.
                registerJourneyBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((SwipeRevealLayout) view.findViewById(R.id.swipe_reveal_layout)).close(true);
                        openRegisterJourneyDialog(journey);
                    }
                });

                // Restores the swipe state kept for this journey's id, as in JourneyAdapter.
                viewBinderHelper.bind(swipeRevealLayout, journey.getId());
            }
            view.bind(journey);

        }

        @Override
        protected JourneyListItemViewReturnTrip onCreateItemView(ViewGroup parent, int viewType) {
            return JourneysFragment_.JourneyListItemViewReturnTrip_.build(context);
        }
    }

}
