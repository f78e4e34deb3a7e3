/*
 * Shows one expandable row per journey segment. Each time a row is bound, an AsyncTask is started
 * that fetches that segment's provider offers and, on success, puts a nested offer list into the
 * row. The open flags decide whether a nested list shows every offer or only the chosen one, and
 * tapping a row's title bar toggles its flag. Each row's chosen offer is kept on its OfferAsync.
 * The offerAsyncs list is shared by the totals and by the lookups, and each change of selection
 * pushes the summed price to BookingActivity.
 */
package com.bratatix.sdk.booking;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratatix.sdk.R;
import com.bratatix.sdk.models.booking.providers.ProviderOffer;
import com.bratatix.sdk.models.search.search_results.journey_set.JourneySegment;
import com.bratatix.sdk.utils.helpers.FaIcon;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class SegmentsAdapter extends RecyclerView.Adapter<SegmentsAdapter.SegmentsViewHolder> {
    private final BookingAPIManager apiManager;
    private final BookingActivity bookingActivity;
    /**
     * One flag per adapter position. It is sized once from the constructor's list, and setSegments
     * does not change it.
     */
    private final ArrayList<Boolean> open;
    /**
     * Set in onCreateViewHolder and read by OfferAsync.onPostExecute, which uses its context for
     * the nested layout manager.
     */
    private ViewGroup parent;
    private List<JourneySegment> segments;
    /**
     * One OfferAsync is kept per bound position; rebinding replaces the earlier entry for that
     * position and cancels a pending load that wrote into the same row view.
     */
    private final List<OfferAsync> offerAsyncs = new ArrayList<>();

    public SegmentsAdapter(List<JourneySegment> segments, BookingAPIManager apiManager, BookingActivity bookingActivity) {
        this.segments = segments;
        this.apiManager = apiManager;
        this.bookingActivity = bookingActivity;
        // Arrays.asList of a new Boolean array gives n null entries, and the ArrayList wrapper is
        // there so that set() works. The fill below then replaces the nulls.
        this.open = new ArrayList<>(Arrays.asList(new Boolean[segments.size()]));

        // With several segments every row starts collapsed, and a single segment starts expanded:
        // 3 segments give [false, false, false] and 1 gives [true]. An empty list stays empty.
        if (segments.size() > 1) {
            Collections.fill(this.open, false);
        } else {
            Collections.fill(this.open, true);
        }
    }

    /**
     * Rows whose offers have not loaded yet, or failed to load, have no chosen offer and are
     * skipped. Both branches return the same list; streams are used only from API 24 on.
     */
    public List<ProviderOffer> getSelectedOffers() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return offerAsyncs.stream().map(OfferAsync::getSelectedOffer).filter(Objects::nonNull).collect(Collectors.toList());
        }

        List<ProviderOffer> offerList = new ArrayList<>();
        for (OfferAsync offerAsync : offerAsyncs) {
            ProviderOffer selectedOffer = offerAsync.getSelectedOffer();
            if (selectedOffer != null) offerList.add(selectedOffer);
        }

        return offerList;
    }

    /**
     * Parses and adds each chosen offer's totalAmount string, so "12.50" and "7.5" sum to 20.0. A
     * string that is not a number throws NumberFormatException.
     */
    public float getTotalAmount() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getSelectedOffers().stream().map((offer) -> offer != null ? Float.parseFloat(offer.getPrice().getTotalAmount()) : 0).reduce(0f, (left, right) -> left + right);
        }

        float amount = 0;
        for (ProviderOffer offer : getSelectedOffers())
            amount += offer != null ? Float.parseFloat(offer.getPrice().getTotalAmount()) : 0;

        return amount;
    }

    /**
     * Counts only offers that have loaded, so a row without offers adds 0. getItemTotal below adds
     * 1 for a row whose offer list is null. For rows holding 3 offers, an empty list and null, the
     * count is 3 and the size is 4.
     */
    public int getTotalItemCount() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return offerAsyncs.stream().map(OfferAsync::getItemCount).reduce(0, (left, right) -> left + right);
        }

        int totalCount = 0;
        for (OfferAsync segment : offerAsyncs)
            totalCount += segment.getItemCount();

        return totalCount;
    }

    public int getTotalItemSize() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return offerAsyncs.stream().map(OfferAsync::getItemSize).reduce(0, (left, right) -> left + right);
        }

        int totalSize = 0;
        for (OfferAsync segment : offerAsyncs)
            totalSize += segment.getItemSize();

        return totalSize;
    }

    /**
     * Always calls updateOpen(true) on the row's task, whatever the new flag is, so the nested
     * list re-reads its item count. If no task exists for that position, only the flag changes.
     */
    public void setOpen(int position, boolean open) {
        this.open.set(position, open);
        OfferAsync offerAsync = findOfferAsync(position);
        if (offerAsync != null) offerAsync.updateOpen(true);
    }

    /**
     * Returns the first match. onBindViewHolder removes earlier tasks for the same position, so at
     * most one should match.
     */
    private OfferAsync findOfferAsync(int position) {
        for (OfferAsync offerAsync : offerAsyncs)
            if (offerAsync.segmentPosition == position) return offerAsync;
        return null;
    }

    @Override
    public void onBindViewHolder(SegmentsViewHolder holder, int position) {
        JourneySegment segment = this.segments.get(position);
        View segmentView = holder.segmentView;
        Context context = segmentView.getContext();

        TextView vehicleIconView = segmentView.findViewById(R.id.vehicle_icon);
        TextView fromView = segmentView.findViewById(R.id.from);
        TextView toView = segmentView.findViewById(R.id.to);

        FaIcon.IconProp icon = FaIcon.getIconProp(segment.getTransport());
        vehicleIconView.setText(icon != null ? icon.unicode : "");
        fromView.setText(segment.getFrom().getDisplayName(context));
        toView.setText(segment.getTo().getDisplayName(context));
        TextView bookableText = segmentView.findViewById(R.id.bookable_text);
        // Resets the status text to loading before the new task starts, because a recycled view
        // may still show an earlier row's result.
        bookableText.setText(context.getString(R.string.com_bratatix_sdk_offers_loading));

        // Drops tasks for this position, and unfinished tasks writing into this same view, so that
        // a stale result cannot fill the reused view. cancel(false) lets a running doInBackground
        // end, but AsyncTask then calls onCancelled instead of onPostExecute.
        for (Iterator<OfferAsync> iterator = offerAsyncs.iterator(); iterator.hasNext(); ) {
            OfferAsync old = iterator.next();
            if (old.segmentPosition == position
                    || (old.getView() == segmentView && old.getStatus() != AsyncTask.Status.FINISHED)) {
                old.cancel(false);
                iterator.remove();
            }
        }
        // Its constructor looks up the row's child views at once, so the view must already be
        // inflated.
        OfferAsync offerAsync = new OfferAsync(context, segmentView, this, apiManager, position);
        offerAsync.execute(segment);
        offerAsyncs.add(offerAsync);
    }

    @Override
    public SegmentsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for OfferAsync.onPostExecute.
        this.parent = parent;
        View segmentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.booking_segments_fragment, parent, false);
        return new SegmentsViewHolder(segmentView, this);
    }

    @Override
    public int getItemCount() {
        return this.segments.size();
    }

    public List<JourneySegment> getSegments() {
        return segments;
    }

    /**
     * Throws IndexOutOfBoundsException for a position beyond the size of the open list.
     */
    public boolean isOpen(int position) {
        return this.open.get(position);
    }

    /**
     * Replaces the list without notifying RecyclerView and without resizing the open flags.
     */
    public void setSegments(List<JourneySegment> segments) {
        this.segments = segments;
    }

    public void updateOpen(int position) {
        this.setOpen(position, !this.isOpen(position));
    }

    /**
     * Called from OfferAsync on every change of selection, including the automatic first-offer
     * choice.
     */
    public void updateTotalAmount() {
        this.bookingActivity.setTotalAmount(getTotalAmount());
    }

    public static class SegmentsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public View segmentView;
        private final SegmentsAdapter segmentsAdapter;

        public SegmentsViewHolder(View segmentView, SegmentsAdapter segmentsAdapter) {
            super(segmentView);
            this.segmentView = segmentView;
            this.segmentsAdapter = segmentsAdapter;
            // Only the title bar toggles the row; taps on the offer rows are handled by
            // OfferViewHolder.
            ConstraintLayout titleBar = segmentView.findViewById(R.id.title_bar);
            titleBar.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (this.segmentsAdapter != null) {
                this.segmentsAdapter.updateOpen(this.getLayoutPosition());
            }
        }
    }

    /**
     * Loads the offers of one segment row off the UI thread, then fills that row's view on the UI
     * thread. It also holds the offer that is chosen for that row.
     */
    protected class OfferAsync extends AsyncTask<JourneySegment, Void, List<ProviderOffer>> {
        private final Context context;
        private final SegmentsAdapter segmentsAdapter;
        private final BookingAPIManager apiManager;
        private final View view;
        OfferAdapter offerAdapter;
        private ProviderOffer selectedOffer;
        private List<ProviderOffer> offers;
        private JourneySegment segment;
        private TextView vehicleIconView;
        private TextView fromView;
        private TextView toView;
        private TextView bookableText;
        private RecyclerView offerRecyclerView;
        private TextView openStateTextView;
        /**
         * Fixed when the task is created. findOfferAsync matches on it, and it looks up the row's
         * open flag.
         */
        private final int segmentPosition;

        public OfferAsync(Context context, View view, SegmentsAdapter segmentsAdapter, BookingAPIManager apiManager, int segmentPosition) {
            this.context = context;
            this.view = view;
            this.segmentsAdapter = segmentsAdapter;
            this.apiManager = apiManager;
            this.segmentPosition = segmentPosition;
            this.setViews();
        }

        private void setViews() {
            this.vehicleIconView = this.view.findViewById(R.id.vehicle_icon);
            this.fromView = this.view.findViewById(R.id.from);
            this.toView = this.view.findViewById(R.id.to);
            this.bookableText = this.view.findViewById(R.id.bookable_text);
            this.offerRecyclerView = this.view.findViewById(R.id.offer_recycler_view);
            this.openStateTextView = this.view.findViewById(R.id.open_state);
        }

        private void updateSelectedOffer(ProviderOffer offer) {
            this.selectedOffer = offer;
            this.segmentsAdapter.updateTotalAmount();
        }

        /**
         * Does nothing until offers have loaded and offerAdapter exists. Notifying the nested
         * adapter makes it re-read getItemCount, which switches between all offers and a single
         * row.
         */
        public void updateOpen(boolean notifyDataSetChanged) {
            if (offerAdapter != null) {
                if (isOpen(segmentPosition))
                    this.openStateTextView.setText("\uf0d8" /* fa-caret-up */);
                else
                    this.openStateTextView.setText("\uf0d7" /* fa-caret-down */);

                if (notifyDataSetChanged)
                    this.offerAdapter.notifyDataSetChanged();
            }
        }

        @Override
        protected List<ProviderOffer> doInBackground(JourneySegment... segments) {
            // Only the first argument is used; execute is given exactly one segment.
            this.segment = segments[0];
            this.offers = new ArrayList<>();

            // Any exception leaves offers as the empty list from above, so the row shows "not
            // bookable" instead of failing.
            try {
                this.offers = this.apiManager.getProviderOffers(this.segment);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return this.offers;
        }

        @Override
        protected void onPostExecute(List<ProviderOffer> offers) {
            super.onPostExecute(offers);

            // A null or empty result goes to the not-bookable branch, so the nested adapter is
            // only ever built with at least one offer.
            if (offers != null && offers.size() > 0) {
                bookableText.setText(context.getString(R.string.com_bratatix_sdk_currently_bookable));
                bookableText.setTextColor(context.getResources().getColor(R.color.green));
                // The OfferAdapter constructor at once chooses offer 0 and updates the activity's
                // total.
                this.offerAdapter = new OfferAdapter(this, offers, segmentsAdapter, segmentPosition);
                LinearLayoutManager layoutManager = new LinearLayoutManager(SegmentsAdapter.this.parent.getContext());
                this.offerRecyclerView.setLayoutManager(layoutManager);
                this.offerRecyclerView.setAdapter(this.offerAdapter);
                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this.offerRecyclerView.getContext(),
                        layoutManager.getOrientation());
                this.offerRecyclerView.addItemDecoration(dividerItemDecoration);
                this.bookableText.setVisibility(View.GONE);
                // Passes false because the adapter was only just attached and has nothing stale to
                // refresh; this only sets the caret.
                this.updateOpen(false);
            } else {
                bookableText.setText(context.getString(R.string.com_bratatix_sdk_not_bookable));
                bookableText.setTextColor(context.getResources().getColor(R.color.red));
                this.offerRecyclerView.setVisibility(View.GONE);
                this.openStateTextView.setVisibility(View.GONE);
            }
        }

        public int getItemCount() {
            return this.offers != null ? this.offers.size() : 0;
        }

        /**
         * Counts 1 instead of 0 when offers is null, which happens when the API returns null.
         */
        public int getItemSize() {
            return this.offers != null ? this.offers.size() : 1;
        }

        public ProviderOffer getSelectedOffer() {
            return selectedOffer;
        }

        public View getView() {
            return this.view;
        }
    }

    /**
     * Lists one segment's offers and tracks which one is chosen. When the segment is collapsed it
     * shows a single row holding the chosen offer.
     */
    public static class OfferAdapter extends RecyclerView.Adapter<OfferAdapter.OfferViewHolder> {
        OfferAsync offerAsync;
        private final List<ProviderOffer> offers;
        private final SegmentsAdapter segmentsAdapter;
        private final int segmentPosition;
        /**
         * Index into offers. It starts at 0 and changes only through a click while the segment is
         * expanded.
         */
        private int selectedPosition;

        public OfferAdapter(OfferAsync offerAsync, List<ProviderOffer> offers, SegmentsAdapter segmentsAdapter, int segmentPosition) {
            this.offerAsync = offerAsync;
            this.offers = offers;
            this.segmentsAdapter = segmentsAdapter;
            this.segmentPosition = segmentPosition;
            this.selectedPosition = 0;
            // Chooses the first offer at once, so each loaded row adds a price to the total with
            // no user action.
            this.updateSelectedOffer();
        }

        public void updateSelectedOffer() {
            this.offerAsync.updateSelectedOffer(this.offers.get(this.selectedPosition));
        }

        @Override
        public void onBindViewHolder(OfferViewHolder holder, int position) {
            ProviderOffer offer = this.offers.get(position);
            View offerView = holder.offerView;
            LinearLayout listItem = offerView.findViewById(R.id.offer_item);
            listItem.setVisibility(View.VISIBLE);
            TextView selected = offerView.findViewById(R.id.selected);
            if (this.selectedPosition == position)
                selected.setVisibility(View.VISIBLE);
            else
                selected.setVisibility(View.GONE);

            // When collapsed, the first row shows the selected offer and the others are hidden
            if (!segmentsAdapter.isOpen(segmentPosition))
                if (position == 0) {
                    // When collapsed, getItemCount is 1, so only position 0 is bound and it shows
                    // the chosen offer. With 3 offers and index 2 chosen, the one row shows
                    // offers[2] with its marker.
                    offer = this.offers.get(this.selectedPosition);
                    selected.setVisibility(View.VISIBLE);
                } else {
                    listItem.setVisibility(View.GONE);
                }

            ((TextView) offerView.findViewById(R.id.offer_description)).setText(offer.getProviderOfferProposal().toString());
            ((TextView) offerView.findViewById(R.id.offer_price)).setText(offer.getPrice().toString());

            // Sets the view's selected state for any state-based drawable; while collapsed only
            // position 0 is bound and this uses that raw position.
            holder.offerView.setSelected(this.selectedPosition == position);
        }

        @Override
        public OfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View offerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.booking_offers_list_item, parent, false);
            return new OfferViewHolder(offerView, this);
        }

        /**
         * Notifies both the old and the new index so that just those two rows redraw, then passes
         * the new choice to OfferAsync and the total.
         */
        public void updateSelectedOffer(int position) {
            int lastPosition = this.selectedPosition;
            this.selectedPosition = position;

            this.notifyItemChanged(lastPosition);
            this.notifyItemChanged(position);

            this.updateSelectedOffer();
        }

        @Override
        public int getItemCount() {
            // The count switches when the open flag changes, which is why setOpen makes this
            // adapter notify.
            return this.segmentsAdapter.isOpen(segmentPosition) ? this.offers.size() : 1;
        }

        public List<ProviderOffer> getOffers() {
            return this.offers;
        }

        public SegmentsAdapter getSegmentsAdapter() {
            return this.segmentsAdapter;
        }

        public static class OfferViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private final OfferAdapter adapter;
            public View offerView;

            public OfferViewHolder(View offerView, OfferAdapter adapter) {
                super(offerView);
                this.offerView = offerView;
                this.adapter = adapter;
                offerView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // Ignored while collapsed, because the single visible row sits at position 0 and
                // would choose offers[0] instead of the offer it shows.
                if (this.adapter.getSegmentsAdapter().isOpen(this.adapter.segmentPosition))
                    this.adapter.updateSelectedOffer(this.getLayoutPosition());
            }
        }
    }
}
