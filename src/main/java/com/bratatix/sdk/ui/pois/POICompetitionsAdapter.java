/*
 * Binds a list of POIs to plain TextViews that show their names and share one click listener;
 * callers map a position back to its POI with getPOI. The visibility of the section and the
 * separator is decided once, in the constructor, so later changes to the list do not update it.
 */
package com.bratatix.sdk.ui.pois;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratatix.sdk.models.pois.POI;

import java.util.List;

/**
 * The strip of POIs that share the shown POI's place (competitions at the same venue): one name a
 * POI; a tap goes to the click listener, which shows the tapped POI. The strip and its separator
 * are hidden when the list is empty.
 */
public class POICompetitionsAdapter extends RecyclerView.Adapter<POICompetitionsAdapter.Holder> {

    /**
     * The caller's list is kept by reference, so its changes show up on the next bind; nothing
     * here calls notify for them.
     */
    private final List<POI> pois;
    private View.OnClickListener clickListener;

    public POICompetitionsAdapter(List<POI> pois, View competitionsView, View separationView) {
        this.pois = pois;
        int visibility = pois.isEmpty() ? View.GONE : View.VISIBLE;
        competitionsView.setVisibility(visibility);
        separationView.setVisibility(visibility);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public POI getPOI(int position) {
        return pois.get(position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // Converts 8 dp to pixels. At density 2.0 that is 8 × 2.0 = 16 px on each side; the cast
        // truncates, so 1.5 gives 12 and 1.33 gives 10.
        int padding = (int) (8 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.name.setText(pois.get(position).getName());
        // The listener is set at each bind, so a listener changed after rows are bound only
        // reaches rows bound later, and a null listener removes it.
        holder.name.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return pois.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(TextView name) {
            super(name);
            this.name = name;
        }
    }
}
