/*
 * Shows the user's favorite places as a swipeable list, where a row can be removed or picked.
 * afterViews loads the favorites and sets up the RecyclerView with a vertical layout and dividers.
 * It then registers the fragment as an Observer of FavoriteManager, and every notification calls
 * updateUI, which hands the manager's current list to the adapter. The observer is removed in
 * onDestroyView. Each row's remove button goes through FavoriteManager. Tapping a row returns its
 * Place to the host activity as the activity result and finishes that activity.
 */
package com.bratatix.sdk.ui.favorite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.bratatix.sdk.R;
import com.bratatix.sdk.models.places.Place;
import com.bratatix.sdk.utils.RecyclerViewAdapterBase;
import com.bratatix.sdk.utils.ViewWrapper;
import com.bratatix.sdk.utils.services.FavoriteManager;
import com.bratatix.sdk.utils.services.SearchManager;

import java.util.Observable;
import java.util.Observer;

public class FavoritePlacesFragment extends Fragment implements Observer {
    /**
     * favoriteManager, placeAdapter and favoritePlacesRecyclerView are never assigned in this
     * class; they must be set before afterViews runs.
     */
    FavoriteManager favoriteManager;
    SearchManager searchManager;



    PlaceAdapter placeAdapter;
    RecyclerView favoritePlacesRecyclerView;


    /**
     * The observer is added only after the adapter is attached, so a notification always lands on
     * a wired list. The final updateUI shows the current favorites even if no notification ever
     * arrives.
     */
    void afterViews() {
        favoriteManager.loadFavoritePlaces();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());

        favoritePlacesRecyclerView.setLayoutManager(mLayoutManager);
        favoritePlacesRecyclerView.setAdapter(placeAdapter);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(favoritePlacesRecyclerView.getContext(), mLayoutManager.getOrientation());
        favoritePlacesRecyclerView.addItemDecoration(itemDecoration);
        favoriteManager.addObserver(this);
        updateUI();
    }

    @Override
    public void onDestroyView() {
        // Unregistering here keeps the manager from calling updateUI on a fragment whose view is
        // gone.
        favoriteManager.deleteObserver(this);
        super.onDestroyView();
    }

    @Override
    public void update(Observable o, Object arg) {

        updateUI();
    }

    void updateUI() {
        placeAdapter.setItems(favoriteManager.getFavoritePlaces());
    }

    /**
     * context and favoriteManager are filled in from outside before use: onCreateItemView needs
     * context, and the remove button needs favoriteManager.
     */
    static protected class PlaceAdapter extends RecyclerViewAdapterBase<Place, PlaceItemView> {
        Context context;
        FavoriteManager favoriteManager;

        private final ViewBinderHelper viewBinderHelper = new ViewBinderHelper();


        public PlaceAdapter() {
            // Only one row can be swiped open at a time
            viewBinderHelper.setOpenOnlyOne(true);
        }



        @Override
        protected PlaceItemView onCreateItemView(ViewGroup parent, int viewType) {
            return FavoritePlacesFragment_.PlaceItemView_.build(context);
        }

        @Override
        public void onBindViewHolder(ViewWrapper<PlaceItemView> holder, int position) {

            PlaceItemView view = holder.getView();
            final Place place = items.get(position);
            SwipeRevealLayout swipeLayout = view.findViewById(R.id.swipe_reveal_layout);
            View removeBtn = view.findViewById(R.id.remove_place_btn);

            // Rows are recycled, so the listener is replaced on every bind; it captures the final
            // place, so a reused row removes the place it currently shows.
            removeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i("FAVORITE", "Remove place");
                    favoriteManager.removeFavoritePlace(place);
                }
            });

            // Swipe state is keyed by place id, so an open or closed row follows its place rather
            // than the recycled view.
            viewBinderHelper.bind(swipeLayout, place.getId());
            view.bind(place);
        }

    }


    protected static class PlaceItemView extends LinearLayout {

        TextView placeName;
        TextView placeInfo;
        private Place mPlace;



        public PlaceItemView(Context context) {
            super(context);
        }




        void onItemClicked() {
            returnResult();
        }

        /**
         * Requires an Activity as the view's context, or the cast throws. It also requires bind to
         * have run first; otherwise the extra holds null.
         */
        private void returnResult() {
            Log.i("FAVORITE", "Return result");
            Intent data = new Intent();
            data.putExtra("PLC_ID", mPlace);
            Activity parent = (Activity) getContext();
            parent.setResult(Activity.RESULT_OK, data);
            parent.finish();
        }



        /**
         * mPlace is kept so a later click can return exactly the place last bound to this row.
         */
        void bind(Place place) {
            mPlace = place;

            // Without a favorite name the display name goes in the main line and placeInfo is
            // cleared.
            if (place.getFavoriteName() == null || place.getFavoriteName().isEmpty()) {
                placeName.setText(place.getDisplayName(getContext()));
                placeInfo.setText("");
            } else {
                placeName.setText(place.getFavoriteName());
                placeInfo.setText(place.getDisplayName(getContext()));
            }
        }
    }



}
