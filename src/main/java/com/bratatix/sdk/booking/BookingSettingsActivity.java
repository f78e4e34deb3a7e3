/*
 * Shows a list with every train travel card code and lets the user pick one. The adapter builds
 * one card per ETrainTravelCardCode value and highlights the one matching the BookingService's
 * current card. A tap moves the highlight and passes the chosen card to
 * BookingService.setTrainTravelCard, which updates both stored preferences and traveler info. The
 * view holder forwards clicks to the adapter by row position.
 */
package com.bratatix.sdk.booking;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratatix.sdk.R;
import com.bratatix.sdk.models.booking.TravelerInfo;
import com.bratatix.sdk.models.booking.enums.ETrainTravelCardCode;
import com.bratatix.sdk.utils.storage.StorageManager;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class BookingSettingsActivity extends AppCompatActivity {

    RecyclerView trainTravelCardRecyclerView;

    BookingService bookingService;
    StorageManager storageManager;

    /**
     * Needs trainTravelCardRecyclerView and bookingService set before it runs; the adapter reads
     * the service's current card only once, at construction.
     */
    void afterViews(){
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Non-null only because setSupportActionBar was called just before with the toolbar.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        TrainTravelcardAdapter trainTravelcardAdapter = new TrainTravelcardAdapter(bookingService);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        trainTravelCardRecyclerView.setLayoutManager(layoutManager);
        trainTravelCardRecyclerView.setAdapter(trainTravelcardAdapter);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow behaves like back and closes this screen.
        onBackPressed();
        return true;
    }

    /**
     * Wraps one row and makes the whole row clickable.
     */
    public static class trainTravelCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private final TrainTravelcardAdapter adapter;

        public View trainTravelCardView;

        public trainTravelCardViewHolder(View v, TrainTravelcardAdapter adapter){
            super(v);
            trainTravelCardView = v;
            this.adapter = adapter;
            trainTravelCardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The layout position equals the index in trainTravelCards because the list never
            // changes after construction.
            adapter.updateSelectedTrainTravelCard(getLayoutPosition());
        }
    }

    public static class TrainTravelcardAdapter extends RecyclerView.Adapter<trainTravelCardViewHolder>{
        private final BookingService bookingService;
        /**
         * One entry per enum constant in declaration order, fixed after construction.
         */
        private final List<TravelerInfo.Preferences.TrainTravelCard> trainTravelCards;
        /**
         * Index of the highlighted row: 0 when the service has no card or no code matches.
         */
        private int selectedPosition;

        public TrainTravelcardAdapter(BookingService bookingService){
            this.bookingService = bookingService;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Streams need API 24 (N); the else branch builds the same list and selection with
                // loops.
                trainTravelCards = Stream.of(ETrainTravelCardCode.values())
                        .map(TravelerInfo.Preferences.TrainTravelCard::new)
                        .collect(Collectors.toList());

                TravelerInfo.Preferences.TrainTravelCard travelCard = trainTravelCards.stream()
                        .filter(tcard -> bookingService.getTrainTravelCard() != null && tcard.getCode() == bookingService.getTrainTravelCard().getCode())
                        .findFirst()
                        .orElse(null);

                // indexOf finds the matched element itself, and a null travelCard gives -1. For
                // example, if the service's code is the third enum constant, selectedPosition is
                // 2.
                selectedPosition = trainTravelCards.indexOf(travelCard);

                // Falls back to the first row, which shows as selected even though the service is
                // not updated until a row is tapped.
                if (selectedPosition < 0)
                    selectedPosition = 0;
            }
            else {
                trainTravelCards = new ArrayList<>();
                for (ETrainTravelCardCode travelCardCode : ETrainTravelCardCode.values()) {
                    trainTravelCards.add(new TravelerInfo.Preferences.TrainTravelCard(travelCardCode));
                }
                TravelerInfo.Preferences.TrainTravelCard travelCard = null;
                for (TravelerInfo.Preferences.TrainTravelCard card : trainTravelCards) {
                    if (bookingService.getTrainTravelCard() != null && card.getCode() == bookingService.getTrainTravelCard().getCode()) {
                        travelCard = card;
                        break;
                    }
                }

                selectedPosition = trainTravelCards.indexOf(travelCard);

                if (selectedPosition < 0)
                    selectedPosition = 0;
            }
        }

        public void updateSelectedTrainTravelCard(int newSelectedPosition){
            // The old position is saved first so both rows redraw: the old one loses its highlight
            // and the new one gains it. Tapping the already selected row just rebinds it twice.
            int todeselect = selectedPosition;
            selectedPosition = newSelectedPosition;
            notifyItemChanged(todeselect);
            notifyItemChanged(newSelectedPosition);
            // The choice is stored at once on each tap, in both user preferences and traveler
            // info.
            bookingService.setTrainTravelCard(trainTravelCards.get(newSelectedPosition));
        }

        @Override
        public void onBindViewHolder(trainTravelCardViewHolder holder, int position) {
            View v = holder.trainTravelCardView;
            // Selection state drives both the view's selected flag and the marker's visibility, so
            // a recycled view is reset for each position.
            v.setSelected(selectedPosition == position);
            TravelerInfo.Preferences.TrainTravelCard trainTravelCard = trainTravelCards.get(position);
            TextView trainTravelcardDescription = v.findViewById(R.id.travelcard_description);
            TextView selected = v.findViewById(R.id.selected);
            // Shows the enum code's toString text.
            trainTravelcardDescription.setText(trainTravelCard.getCode().toString());
            if (selectedPosition == position)
                selected.setVisibility(View.VISIBLE);
            else
                selected.setVisibility(View.GONE);
        }

        @Override
        public trainTravelCardViewHolder onCreateViewHolder(ViewGroup parent, int i) {

            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.booking_settings_travelcard_item, parent, false);
            return new trainTravelCardViewHolder(v, this);
        }

        @Override
        public int getItemCount() {
            return trainTravelCards.size();
        }
    }
}
