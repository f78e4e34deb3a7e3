// Stand-in for the suggestions adapter of the places-autocomplete library (in.madapps), which no registry serves.
// It asks its PlaceAPI for the places that match what is typed; the stand-in PlaceAPI finds none.
package in.madapps.placesautocomplete.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

import in.madapps.placesautocomplete.PlaceAPI;
import in.madapps.placesautocomplete.model.Place;

public class PlacesAutoCompleteAdapter extends ArrayAdapter<Place> {
    private final PlaceAPI placeAPI;
    private final List<Place> places = new ArrayList<>();

    public PlacesAutoCompleteAdapter(Context context, PlaceAPI placeAPI) {
        super(context, android.R.layout.simple_dropdown_item_1line);
        this.placeAPI = placeAPI;
    }

    @Override
    public int getCount() {
        return places.size();
    }

    @Override
    public Place getItem(int position) {
        return places.get(position);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                List<Place> found = constraint == null ? new ArrayList<>() : placeAPI.autocomplete(constraint.toString());
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                places.clear();
                if (results.values != null) places.addAll((List<Place>) results.values);
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                return ((Place) resultValue).getDescription();
            }
        };
    }
}
