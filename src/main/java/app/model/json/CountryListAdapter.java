/*
 * RecyclerView adapter that lists CountryItem rows with a flag and a name and reports taps to a
 * CountryListener. Inside ParkingMainActivity it gets a CountryRepository injected, which supplies
 * display names. Anywhere else, each row falls back to the item's own name.
 */
package app.model.json;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.aggregate.ParkingMainComponent;

import ch.tcs.android.parking2020.ui.main.ParkingMainActivity;
import ch.tcs.android.parking2020.ui.views.countrypicker.CountryItem;

import java.util.List;

import app.parking3.CountryRepository;

import picker.CountryListener;

import app.resources7.AddPaymentListNavIds;
import app.resources7.CheckInLayoutIds;

public class CountryListAdapter extends RecyclerView.Adapter<CountryListAdapter.CountryViewHolder>{

    private Context context;
    private List<CountryItem> countries;

    private CountryListener listener;

    private int textColor;

    /**
     * Package-private so that the members injector in this package can set it.
     */
    CountryRepository mapper;

    public CountryListAdapter(Context context, List<CountryItem> countries, CountryListener listener, int textColor){
        this.context = context;
        // The list is kept by reference and not copied, so the item count and binding follow later
        // changes to the caller's list.
        this.countries = countries;
        this.listener = listener;
        this.textColor = textColor;
        // The cast fails for any other context type, and the exception is caught so the adapter is
        // still built, just without a mapper.
        try {
            ((ParkingMainActivity) context).getParkingComponent().viewInjector(new ParkingMainComponent()).inject(this);
        }catch (ClassCastException e){

        }

    }
    @Override
    public void onBindViewHolder(CountryViewHolder holder, int position) {
        CountryItem country = countries.get(position);
        // mapper stays unset when the context is not a ParkingMainActivity
        CountryJson countryJson = mapper != null ? mapper.findCountry(country) : null;
        if (countryJson!=null){
            holder.titleView.setText(countryJson.getCountryName());
        }else {
            holder.titleView.setText(country.getName());
        }

        // A textColor of 0 selects Color.BLACK; any other value is used as given, e.g. 0xFFFF0000
        // gives red text.
        holder.titleView.setTextColor((textColor==0)? Color.BLACK:textColor);
        // init runs on every bind, before the flag resource is read.
        country.init(context);
        // A flag resource of -1 marks an item without a flag, and the image view is then left as
        // it was.
        if (country.getFlagResource() !=-1){
            holder.flagView.setImageResource(country.getFlagResource());
        }
        // The listener captures the item bound here, so a tap reports that country.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCountrySelected(country);
            }
        });

    }

    @Override
    public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(CheckInLayoutIds.item_country, parent,false);
        return new CountryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    class CountryViewHolder extends RecyclerView.ViewHolder {
        private ImageView flagView;
        private TextView titleView;
        private LinearLayout rootView;
        /**
         * Looks up the three views once per holder, so binding does not search the view tree
         * again.
         */
        CountryViewHolder(View itemView) {
            super(itemView);
            flagView = itemView.findViewById(AddPaymentListNavIds.country_flag);
            titleView = itemView.findViewById(AddPaymentListNavIds.country_title);
            rootView = itemView.findViewById(AddPaymentListNavIds.rootView);
        }
    }
}
