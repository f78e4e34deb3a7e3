/*
 * Lists the signed-in user's on-demand trip requests in a RecyclerView and lets upcoming ones be
 * cancelled from a swipe-revealed button. afterViews sets up the toolbar, starts the load,
 * attaches the adapter and subscribes to APIManager. getOnDemandTripRequestsList fetches by user
 * id, sorts, and calls updateUI, which hands the list to the adapter. RequestAdapter binds each
 * row. It locks swiping for cancelled or past requests and otherwise makes the cancel button open
 * CancelOndemandRequestActivity_ with the request as the "REQUEST" extra. The adapter's request
 * and view fields hold the row bound last.
 */
package com.bratatix.sdk.ui.ondemand;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.bratatix.sdk.R;
import com.bratatix.sdk.models.ondemand.OnDemandTripRequest;
import com.bratatix.sdk.models.user.UserInfo;
import com.bratatix.sdk.utils.RecyclerViewAdapterBase;
import com.bratatix.sdk.utils.ViewWrapper;
import com.bratatix.sdk.utils.helpers.DateHelpers;
import com.bratatix.sdk.utils.services.APIManager;
import com.bratatix.sdk.utils.storage.StorageManager;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * This class is a java.util.Observer so that APIManager, as an Observable, can push change
 * notifications to update.
 */
public class OnDemandRequestsListActivity extends AppCompatActivity implements Observer {

    RecyclerView requestListRecyclerView;

    /**
     * The whole list is replaced on each load; it stays null until a load finds a signed-in user.
     */
    List<OnDemandTripRequest> requests;

    APIManager api;

    StorageManager storageManager;

    /**
     * This field is filled by the subclass's init_ before afterViews runs, so setAdapter below
     * never sees it unset.
     */
    RequestAdapter adapter;

    void afterViews(){

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowHomeEnabled(true);
        ab.setTitle(R.string.com_bratatix_sdk_ondemand_requested_trips);

        // The load starts before the adapter is attached. In the subclass the load runs in the
        // background and updateUI is posted to the UI thread, so items reach the adapter after
        // setAdapter.
        getOnDemandTripRequestsList();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        requestListRecyclerView.setLayoutManager(mLayoutManager);
        requestListRecyclerView.setAdapter(adapter);
        // Any APIManager notification triggers update, which reloads the whole list, until onDestroy.
        api.addObserver(this);
    }

    // Cancelled requests go last; within each group the latest departure comes first.
    void getOnDemandTripRequestsList(){
        UserInfo userInfo = storageManager.getUserPreferences().getUserInfo();
        // With no stored user info nothing is fetched and updateUI is not called, so the adapter
        // keeps what it had, which is nothing on the first load.
        if (userInfo != null) {
            requests = api.getOnDemandRequestsList(userInfo.getUserId());
            Collections.sort(requests, new Comparator<OnDemandTripRequest>() {
                @Override
                public int compare(OnDemandTripRequest request1, OnDemandTripRequest request2) {
                        try {
                            // The pattern has no time zone, so each timestamp is read in the
                            // device's default zone. A new formatter is built on every comparison.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
                            Date departureTime1 = sdf.parse(request1.getDepartureTime());
                            Date departureTime2 = sdf.parse(request2.getDepartureTime());

                            // Example: A is active at 09:00, B is cancelled at 10:00 and C is
                            // active at 08:00. A against C gives -1 because A is later, and any
                            // pair with B alone cancelled puts B after, so the order is A, C, B.
                            if (request1.isCancelled() && request2.isCancelled()) return departureTime1.after(departureTime2) ? -1 : 1;
                            else if (request1.isCancelled()) return 1;
                            else if (request2.isCancelled()) return -1;
                            else return departureTime1.after(departureTime2) ? -1 : 1;
                        } catch (Exception e) {
                            // If either timestamp fails to parse, the pair compares as equal, so
                            // its relative order is whatever the sort leaves.
                            return 0;
                        }
                }
            });
            updateUI();
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // In the subclass this load is asynchronous, so the updateUI right after may hand the
        // adapter the previous list. The background load calls updateUI again once the new list is
        // ready.
        getOnDemandTripRequestsList();
        updateUI();
    }

    @Override
    public boolean onSupportNavigateUp(){
        // The toolbar's up arrow behaves exactly like Back.
        onBackPressed();
        return true;
    }

    @Override
    protected void onDestroy(){
        // Unregistering stops APIManager from calling update, and from holding this activity,
        // after it is destroyed.
        api.deleteObserver(this);
        super.onDestroy();
    }

    void updateUI(){
        // The adapter receives the list reference itself, so later sorting or replacing is seen
        // only when setItems is called again.
        adapter.setItems(requests);
    }

    // RECYCLER VIEW
    protected static class OnDemandRequestsListItemView extends RelativeLayout {
        OnDemandTripRequest request;

        RelativeLayout itemLayout;

        TextView lineNameView;

        TextView departureStationView;

        TextView departureTimeView;

        TextView departureDateView;

        TextView arrivalTimeView;

        TextView arrivalStationView;

        TextView requestStatusView;

        public OnDemandRequestsListItemView(Context context) {
            super(context);
        }

        /**
         * Views are recycled, so every field is set on each bind. If parsing fails, the time, date
         * and arrival station views keep whatever the recycled row showed before.
         */
        public void bind(OnDemandTripRequest request) {
            this.request = request;
            lineNameView.setText(request.getLineName());
            departureStationView.setText(request.getDepartureStationName());

            boolean departureInPast = false;
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
                Date departureTime = sdf.parse(request.getDepartureTime());
                Date arrivalTime = sdf.parse(request.getArrivalTime());
                departureTimeView.setText(DateHelpers.formatTime(departureTime));
                departureDateView.setText(DateHelpers.formatDate(departureTime));
                arrivalTimeView.setText(DateHelpers.formatTime(arrivalTime));
                arrivalStationView.setText(request.getArrivalStationName());
                // A departure earlier than the current moment dims the row below; a parse failure
                // leaves it false, so the row stays fully opaque unless the request is cancelled.
                departureInPast = departureTime.before(new Date());
            } catch (Exception e) {
                Log.e("ON-DEMAND", e.getMessage() != null ? e.getMessage() : "Failed to parse date");
            }

            // Cancelled requests are dimmed like past ones.
            if (request.isCancelled()) {
                departureInPast = true;
                requestStatusView.setVisibility(VISIBLE);
                requestStatusView.setText(getContext().getResources().getString(R.string.com_bratatix_sdk_cancelled));
            } else {
                requestStatusView.setVisibility(GONE);
            }

            if (departureInPast) {
                // 0.5f shows past and cancelled rows at half opacity; 1f restores rows that are
                // reused for an upcoming request.
                itemLayout.setAlpha(0.5f);
            } else {
                itemLayout.setAlpha(1f);
            }
        }
    }

    /**
     * The subclass RequestAdapter_ fills context and api, and the item views come from
     * OnDemandRequestsListItemView_.build.
     */
    public static class RequestAdapter extends RecyclerViewAdapterBase<OnDemandTripRequest, OnDemandRequestsListItemView> {
        Context context;

        APIManager api;

        private final ViewBinderHelper viewBinderHelper = new ViewBinderHelper();
        /**
         * These fields are overwritten on every onBindViewHolder, so they always point at the most
         * recently bound row, not at a chosen one.
         */
        OnDemandTripRequest request;
        OnDemandRequestsListItemView view;
        SwipeRevealLayout swipeRevealLayout;

        @Override
        protected OnDemandRequestsListItemView onCreateItemView(ViewGroup parent, int viewType) {
            return OnDemandRequestsListActivity_.OnDemandRequestsListItemView_.build(context);
        }

        void updateRequestUI(){
            // This re-binds whichever row was bound last, using the request stored with it.
            view.bind(request);
        }

        void cancelTripRequest(OnDemandTripRequest request){
            OnDemandTripRequest requestResponse = api.cancelTripRequest(request.getId());
            // The row is marked only when the server's response is non-null and reports the
            // request as cancelled. The adapter's current request is marked, not the argument.
            if (requestResponse != null && requestResponse.isCancelled()) {
                this.request.setCancelled(true);
                updateRequestUI();
            }
        }

        void openCancelRequestDialog(OnDemandTripRequest request){
            Intent intent = new Intent(context, CancelOndemandRequestActivity_.class);
            // The request travels as a Serializable extra, and CancelOndemandRequestActivity reads
            // it back under the same "REQUEST" key.
            intent.putExtra("REQUEST", request);
            context.startActivity(intent);
        }

        @Override
        public void onBindViewHolder(final ViewWrapper<OnDemandRequestsListItemView> holder, final int position) {
            OnDemandRequestsListItemView view  = holder.getView();
            final OnDemandTripRequest request = items.get(position);

            // These are looked up on every bind because the holder's view may have been recycled
            // from another request.
            swipeRevealLayout = view.findViewById(R.id.swipe_reveal_layout);
            TextView cancelButton = view.findViewById(R.id.cancel_request_btn);

            this.request = request;
            this.view = view;

            // Past or cancelled requests cannot be swiped open for cancelling.
            if (request.isCancelled() || request.isInThePast()) {
                swipeRevealLayout.setLockDrag(true);
            } else {
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                        // The cancelled flag is checked again at click time, since the request
                        // object may have been marked cancelled after this row was bound.
                        if (!request.isCancelled()) {
                            SwipeRevealLayout layout = view.findViewById(R.id.swipe_reveal_layout);
                            // The revealed panel is closed with animation before the dialog opens,
                            // so the row is not left open.
                            layout.close(true);
                            openCancelRequestDialog(request);
                        }
                    }
                });
                // ViewBinderHelper keys the open or closed swipe state by request id, so a
                // recycled view shows the state of the request it now holds.
                viewBinderHelper.bind(swipeRevealLayout, String.valueOf(request.getId()));
            }

            // The row's texts, status and opacity are filled after the swipe setup, from the same
            // request.
            view.bind(request);
        }
    }
}
