/*
 * Shows a list of POI objects in a RecyclerView under a toolbar, where each row is a POIView and a
 * tap on a row starts POIActivity_ for that row's POI. afterViews reads title, pios,
 * poisRecyclerView and adapter, so all of them must be set before it runs. The adapter builds rows
 * from its context field and binds each one by position from its items.
 */
package com.bratatix.sdk.ui.pois;

import android.content.Context;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratatix.sdk.R;
import com.bratatix.sdk.models.pois.POI;
import com.bratatix.sdk.utils.RecyclerViewAdapterBase;
import com.bratatix.sdk.utils.ViewWrapper;
import com.bratatix.sdk.utils.services.APIManager;

import java.util.ArrayList;

/**
 * The POIs of one sub-category, as CategoryFragment hands them over ("title" and "pios" extras);
 * a tap opens the POI. POIsActivity_ sets the layout, injects the extras and binds the list.
 */
public class POIsActivity extends AppCompatActivity {

    String title;

    ArrayList<POI> pios;

    APIManager api;

    POIsAdapter adapter;

    RecyclerView poisRecyclerView;

    /**
     * A null title keeps the action bar's default title, and a null pios list is replaced by an
     * empty list so that setItems never receives null.
     */
    void afterViews() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (title != null) {
            getSupportActionBar().setTitle(title);
        }
        poisRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        poisRecyclerView.setAdapter(adapter);
        adapter.setItems(pios != null ? pios : new ArrayList<POI>());
    }

    /**
     * Every menu item, including the home-as-up arrow, is treated as back, and the method returns
     * true to mark the event as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;
    }

    protected static class POIView extends LinearLayout {

        TextView poiName;

        private POI poi;

        public POIView(Context context) {
            super(context);
        }

        /**
         * The POI is kept so that click can open it later; poiName must already be bound before
         * bind is called.
         */
        public void bind(POI poi) {
            this.poi = poi;
            poiName.setText(poi.getName());
        }

        void click() {
            POIActivity_.intent(getContext()).poi(poi).start();
        }
    }

    protected static class POIsAdapter extends RecyclerViewAdapterBase<POI, POIView> {
        Context context;

        @Override
        protected POIView onCreateItemView(ViewGroup parent, int viewType) {
            // Rows come from POIView_.build with the adapter's context, so context must be set
            // before the first row is created.
            return POIsActivity_.POIView_.build(context);
        }

        @Override
        public void onBindViewHolder(ViewWrapper<POIView> holder, int position) {
            holder.getView().bind(items.get(position));
        }
    }
}
