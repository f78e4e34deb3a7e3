/*
 * Lists the traffic incidents of the selected journey segment, most severe first, and hosts action
 * buttons supplied by callers. afterViews sets up the RecyclerView and moves each registered
 * Action's view into the actions container. Each of those views gets a click handler that passes
 * the segment's polyline, as LatLng points, to the action's handler. updateUI reads the selected
 * segment from SearchManager and feeds the sorted list to CarIncidentAdapter, whose item views
 * show description, icon and severity colour; as an Observer, the fragment reruns updateUI on each
 * update.
 */
package com.bratatix.sdk.ui.searches;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.bratatix.sdk.models.search.search_results.journey_set.Coordinate;
import com.bratatix.sdk.models.search.search_results.journey_set.JourneySegment;
import com.bratatix.sdk.models.search.search_results.journey_set.car_instruction.CarIncident;
import com.bratatix.sdk.utils.RecyclerViewAdapterBase;
import com.bratatix.sdk.utils.ViewWrapper;
import com.bratatix.sdk.utils.helpers.CarIncidentHelper;
import com.bratatix.sdk.utils.helpers.FaIcon;
import com.bratatix.sdk.utils.services.SearchManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class CarIncidentsFragment extends Fragment implements Observer {

    /**
     * A caller-supplied button: view is placed in the actions bar, and handler receives the
     * selected segment's route points on click; the default handler does nothing.
     */
    public static class Action {
        public View view;
        public void handler(List<LatLng> carIncident) {};
    }
    /**
     * Static, so actions registered through setAction are added to every instance of this fragment
     * and stay registered across instances.
     */
    static List<Action> actions = new LinkedList<Action>();

    RecyclerView carIncidentListRecyclerView;

    SearchManager searchManager;

    CarIncidentAdapter carIncidentAdapter;

    LinearLayout actionsView;

    void afterViews() {
        final LinearLayoutManager verticalLayoutManager
                = new LinearLayoutManager(getContext());
        carIncidentListRecyclerView.setLayoutManager(verticalLayoutManager);
        carIncidentListRecyclerView.setAdapter(carIncidentAdapter);
        for (final Action action : actions) {
            // A view can have only one parent, so it is detached from any earlier container (such
            // as a previous instance's layout) before addView, which would otherwise throw.
            if (action.view.getParent() instanceof ViewGroup)
                ((ViewGroup) action.view.getParent()).removeView(action.view);
            actionsView.addView(action.view);

            action.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The polyline is read when the button is clicked, so the handler gets the
                    // segment selected at that moment, not when afterViews ran.
                    List<LatLng> geoList = new LinkedList<>();
                    for (Coordinate coord : searchManager.getSelectedSegment().getPolyline())
                        geoList.add(new LatLng(coord.getLat(), coord.getLon()));

                    action.handler(geoList);
                }
            });
        }
        updateUI();
    }

    List<CarIncident> carIncidents;

    public void updateUI() {
        final JourneySegment selectedSegment = searchManager.getSelectedSegment();
        carIncidents = new ArrayList<>();
        // Incidents are added only when both the car route and its route set exist; otherwise the
        // adapter receives an empty list.
        if (selectedSegment.getCarRoute() != null &&
                selectedSegment.getCarRoute().getRouteSet() != null)
            carIncidents.addAll(selectedSegment.getCarRoute().getRouteSet().getIncidents());
        // most severe incidents first
        Collections.sort(carIncidents, new Comparator<CarIncident>() {
            @Override
            public int compare(CarIncident o1, CarIncident o2) {
                // Sorts by descending severity: for o1 with severity 1 and o2 with severity 3, 3 -
                // 1 = 2 is positive, so the severity-3 incident comes first.
                return o2.getSeverity() - o1.getSeverity();
            }
        });
        carIncidentAdapter.setItems(carIncidents);
    }

    public static void setAction(Action action) {
        actions.add(action);
    }

    @Override
    public void update(Observable o, Object arg) {
        updateUI();
    }

    public static class CarIncidentAdapter extends RecyclerViewAdapterBase<CarIncident, CarIncidentItemView> {

        Context context;

        @Override
        protected CarIncidentItemView onCreateItemView(ViewGroup parent, int viewType) {
            // Builds rows through CarIncidentItemView_.build so their TextViews are inflated and
            // looked up before bind runs.
            return CarIncidentsFragment_.CarIncidentItemView_.build(context);
        }

        @Override
        public void onBindViewHolder(ViewWrapper<CarIncidentItemView> holder, int position) {
            CarIncidentItemView view = holder.getView();
            final CarIncident item = items.get(position);
            view.bind(item);
        }
    }

    protected static class CarIncidentItemView extends LinearLayout {

        TextView carIncidentDesc;

        TextView carIncidentShortDesc;

        TextView incidentIcon;

        public CarIncidentItemView(Context context) {
            super(context);
        }

        public void bind(CarIncident item) {
            carIncidentDesc.setText(item.getDescriptionStr());
            carIncidentShortDesc.setText(item.getShortDescriptionStr());
            // The icon glyph and font come from CarIncidentHelper by incident type, and the
            // severity colour is applied to both the icon and the short description.
            FaIcon.IconProp iconProp = CarIncidentHelper.getIconForCarIncident(item.getType());
            incidentIcon.setText(iconProp.unicode);
            Typeface tf = ResourcesCompat.getFont(getContext(), iconProp.font);
            incidentIcon.setTypeface(tf);
            incidentIcon.setTextColor(CarIncidentHelper.getIncidentSeverityColor(item.getSeverity()));
            carIncidentShortDesc.setTextColor(CarIncidentHelper.getIncidentSeverityColor(item.getSeverity()));
        }
    }
}
