/*
 * Shows the turn-by-turn maneuvers of the journey segment selected in searchManager. afterViews
 * sets up the list with maneuverAdapter, shows the spinner, subscribes to searchManager and calls
 * updateUI. updateUI runs again on each observer update: it reads the selected segment and, when
 * that segment has car instructions, loads their maneuvers into the adapter and hides the spinner.
 * Each row is a ManeuverItemView showing the instruction, a formatted distance and a direction
 * icon.
 */
package com.bratatix.sdk.ui.searches;

import android.app.Fragment;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratatix.sdk.models.search.search_results.journey_set.JourneySegment;
import com.bratatix.sdk.models.search.search_results.journey_set.car_instruction.Maneuver;
import com.bratatix.sdk.utils.RecyclerViewAdapterBase;
import com.bratatix.sdk.utils.ViewWrapper;
import com.bratatix.sdk.utils.helpers.Layout;
import com.bratatix.sdk.utils.services.APIManager;
import com.bratatix.sdk.utils.services.LogManager;
import com.bratatix.sdk.utils.services.SearchManager;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class CarDetailsFragment extends Fragment implements Observer{

    APIManager apiManager;

    RecyclerView maneuverListRecyclerView;
    ProgressBar maneuverSpinner;

    /**
     * Supplies the selected segment and the change notices; CarDetailsFragment_ injects it before
     * the superclass onCreate runs.
     */
    SearchManager searchManager;

    /**
     * Its context must be set before rows are created, because onCreateItemView builds each row
     * from that context.
     */
    ManeuverAdapter maneuverAdapter;

    void afterViews(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        maneuverListRecyclerView.setLayoutManager(layoutManager);
        maneuverListRecyclerView.setAdapter(maneuverAdapter);
        // The spinner stays visible until a segment with car instructions arrives.
        maneuverSpinner.setVisibility(View.VISIBLE);

        // Registered here, after views are bound, so updates never reach null views; each call to
        // afterViews adds this observer again and onDestroyView removes it.
        searchManager.addObserver(this);

        updateUI();
    }

    void updateUI(){
        JourneySegment segment = searchManager.getSelectedSegment();

        // A null selected segment throws inside the try and is only logged, so the list stays as
        // it was and the spinner keeps showing.
        try {
            if(segment.getCarInstruction() != null){
                List<Maneuver> maneuverList = segment.getCarInstruction().getManeuvers();
                maneuverAdapter.setItems(maneuverList);
                // Guards the case where a posted updateUI runs after
                // CarDetailsFragment_.onDestroyView has cleared maneuverSpinner.
                if (maneuverSpinner != null) {
                    maneuverSpinner.setVisibility(View.GONE);
                }
            }
        }catch (Exception e){
            Log.e("CAR_ROUTING", "update UI error");
            e.printStackTrace();
        }
    }

    @Override
    public void update(java.util.Observable observable, Object o) {
        updateUI();
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing before the superclass teardown stops any further updates from reaching
        // this fragment.
        searchManager.deleteObserver(this);
        super.onDestroyView();
    }

    protected static class ManeuverItemView extends LinearLayout {

        RecyclerView maneuverListRecyclerView;
        TextView maneuverText;

        TextView maneuverLength;

        TextView maneuverIcon;

        LogManager logManager;

        ManeuverAdapter maneuverAdapter;

        public ManeuverItemView(Context context) {
            super(context);
        }

        public void bind(Maneuver maneuver) {
            maneuverText.setText(maneuver.getInstruction());
            float length = maneuver.getAccumulatedLength();
            String length_unit;
            // Length is taken as kilometres. Above 10 it is rounded to whole km (12.6 gives 13
            // km). Above 1 it keeps one decimal (3.24 gives 3.2 km, and exactly 10 gives 10.0 km).
            // Otherwise it is shown in metres (0.4 gives 400 m, and exactly 1 gives 1000 m). The
            // decimal separator follows the default locale.
            if(length > 10)
                length_unit = String.format("%d km",Math.round(length) );
            else if(length > 1)
                length_unit = String.format("%.1f km",length);
            else
                length_unit = String.format("%d m",Math.round(length*1000));

            maneuverLength.setText(length_unit);


            Layout.setCarDirection(maneuverIcon,maneuver);

        }
    }

    public static class ManeuverAdapter extends RecyclerViewAdapterBase<Maneuver, ManeuverItemView> {

        Context context;

        @Override
        protected ManeuverItemView onCreateItemView(ViewGroup parent, int viewType) {
            // Depends on context having been set by ManeuverAdapter_. build inflates the row
            // layout and binds its fields before any data is bound.
            return CarDetailsFragment_.ManeuverItemView_.build(context);
        }

        @Override
        public void onBindViewHolder(ViewWrapper<ManeuverItemView> holder, int position) {
            // items is the list that setItems filled in updateUI.
            Maneuver maneuver = items.get(position);
            holder.getView().bind(maneuver);

        }
    }
}
