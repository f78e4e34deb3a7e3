package com.bratatix.sdk.utils.storage;

import android.content.Context;
import android.util.Log;

import com.bratatix.sdk.booking.ticket.Ticket;
import com.bratatix.sdk.models.common.Session;
import com.bratatix.sdk.models.places.Place;
import com.bratatix.sdk.models.places.PlaceType;
import com.bratatix.sdk.models.pois.POI;
import com.bratatix.sdk.models.search.search_results.journey_set.Journey;
import com.bratatix.sdk.models.search.search_results.route_set.BrataTixTags;
import com.bratatix.sdk.models.user_pref.UserPreference;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * StorageManager
 *
 * This StorageManager class is used for handling all the storage procedures ,
 * including serialized object storage and de-serialization
 */

public class StorageManager {

    // Name of the database
    String dbName = "com.bratatix.sdk.storage";

    Context context;

    private static final String APP_TOKEN_KEY = "com.bratatix.sdk.app.token";
    private static final String PLACE_KEY = "com.bratatix.sdk.places.place";
    private static final String RANKING_PREFERENCE_KEY = "com.bratatix.sdk.settings.ranking";
    private static final String USER_PREFERENCES_KEY = "com.bratatix.sdk.settings.user.preferences";

    private static final String FAVORITES_KEY = "poi.favorites";

    private static final String SESSION_KEY = "com.bratatix.sdk.auth.session";

    private static final String PLACE_HISTORY_KEY = "com.bratatix.sdk.places.history";
    private static final String FAVORITE_PLACES_KEY = "com.bratatix.sdk.places.favorite";
    private static final String BOOKED_TICKETS_KEY = "com.bratatix.sdk.app.tickets";
    private static final String REGISTERED_JOURNEY_KEY = "com.bratatix.sdk.favorite.registered_journey";

    // Getting the data with a key and data type
    @SuppressWarnings("unchecked")
    private synchronized <T> T get(String key) {

        // A null key skips the read and falls through to the final null return, so callers cannot
        // tell a null key from a missing entry.
        try {
            if (key != null) {
                // Every value is wrapped in a StorageEntry, so the stored object is unwrapped here
                // and cast to whatever type the caller assigns it to.
                StorageEntry entry = Paper.book(dbName).read(key);
                if (entry != null) {
                    return (T) entry.getData();
                }
                else {
                    return null;
                }

            }
        } catch (Exception e) {
            Log.i("DBS-toremanager","Getting data failed" + key);
            Log.e("DB-Storemanager",e.getMessage()!=null?e.getMessage():"");
            return null;
        }

        return null;
    }

    // Storing a new entry with a key and data object
    private synchronized <T> void store(String key, T data){
        // A null payload still produces a non-null StorageEntry; the remove methods rely on this,
        // and get then returns the null inside it.
        StorageEntry<T> entry = new StorageEntry<>(data);
        // Write failures are logged and swallowed, so callers never learn whether the value was
        // persisted.
        try{
            Paper.book(dbName).write(key,entry);
        } catch (Exception e) {
            Log.e("DB-Storemanager","Storing data failed");
            Log.e("DB-Storemanager",e.getMessage()!=null?e.getMessage():"");
        }

    }

    // Storing a booked ticket value
    public void addBookedTicket(Ticket ticket){
        // getBookedTickets never returns null, so the add is safe even when nothing has been
        // stored yet.
        List<Ticket> ticketsList = getBookedTickets();

        // Adding a new ticket to ticket list
        ticketsList.add(ticket);

        // Storing the booked ticket list
        store(BOOKED_TICKETS_KEY, ticketsList);

    }

    // Storing a favorite place value
    public void addFavoritePlace(Place favoritePlace){
        List<Place> favoritePlacesHistoryList = get(FAVORITE_PLACES_KEY);

        if(favoritePlacesHistoryList != null) {
            // Duplicates are detected with equals, so Place's equality decides what counts as
            // already favorited.
            if (favoritePlacesHistoryList.contains(favoritePlace)) {
                return;
            }

            // Favorite place list maximum space is 10 , remove the oldest place
            else if(favoritePlacesHistoryList.size() >= 10) {
                // This drops the element at the start of the stored list, which is the oldest
                // one because new places are appended; with 10 stored, the oldest entry is
                // dropped, the new place is appended and the size stays at 10.
                favoritePlacesHistoryList.remove(0);
            }
        } else {
            favoritePlacesHistoryList = new ArrayList<>();
        }


        // Adding the new favorite place to the top of the list
        favoritePlacesHistoryList.add(favoritePlace);

        // Storing the favorite place list
        store(FAVORITE_PLACES_KEY, favoritePlacesHistoryList);
    }

    // Storing a old place value ( Search history)
    public void addPlaceToPlaceHistory(Place place){
        List<Place> placeHistory = get(PLACE_HISTORY_KEY);
        if(placeHistory != null) {
            if(placeHistory.contains(place)) {
                return;
            }

            else if(placeHistory.size() >= 5) {
                // This keeps only the first four entries, so after inserting at index 0 the
                // history holds at most five, newest first.
                placeHistory = new ArrayList<>(placeHistory.subList(0, 4));
            }
        } else {
            placeHistory = new ArrayList<>();
        }

        placeHistory.add(0, place);
        store(PLACE_HISTORY_KEY, placeHistory);
    }


    // Checking whether the specific POI is in the favorites
    public boolean favoritesContains(POI poi){
        List<POI> favorites = getFavorites();

        // Returns false when no favorites have been stored yet rather than throwing.
        return favorites != null && favorites.contains(poi);
    }

    // Getting the User preference value
    public UserPreference getUserPreferences(){
        UserPreference userPref = get(USER_PREFERENCES_KEY);

        if(userPref != null)
            return userPref;

        // The default is returned but not stored, unlike the ranking preference below.
        return new UserPreference();
    }

    // Getting the ranking preference value
    public BrataTixTags getRankingPreference(){
        BrataTixTags tags = get(RANKING_PREFERENCE_KEY);

        if(tags != null)
            return tags;

        // The default is persisted on first read, so later reads find a stored value.
        BrataTixTags defaultTags = BrataTixTags.BEST_OPTION;
        this.storeRankingPreference(defaultTags);

        return defaultTags;
    }

    // Getting the favorite places value
    public List<Place> getFavoritePlaces(){
        List<Place> placeList = get(FAVORITE_PLACES_KEY);
        if(placeList != null) {
            // This reverses the deserialized list in place, putting the most recently added
            // favorite first; the reversed order is not written back.
            Collections.reverse(placeList);
            for(Place favoritePlace : placeList) {
                // The type is set on every read and is not persisted here.
                favoritePlace.setPlaceType(PlaceType.FAVORITE);
            }
        }
        else {
            placeList = new ArrayList<>();
        }
        return placeList;
    }

    // Getting the ticket value
    public List<Ticket> getBookedTickets(){
        List<Ticket> ticketsList = get(BOOKED_TICKETS_KEY);

        if(ticketsList != null) {
            return ticketsList;
        }
        else {
            return new ArrayList<>();
        }
    }

    // Getting the user storage session value
    public Session getSession(){
        return get(SESSION_KEY);
    }

    // Getting the store place
    public Place getPlace(){
        return this.get(PLACE_KEY);
    }

    // Getting the place history values
    public List<Place> getPlaceHistory(){
        List<Place> placeHistory = get(PLACE_HISTORY_KEY);
        if(placeHistory != null) {
            for (Place favoritePlace : placeHistory) {
                favoritePlace.setPlaceType(PlaceType.PLACE_HISTORY);
            }
        }
        // Unlike the favorites getter, this returns null when no history has been stored.
        return placeHistory;
    }

    // Getting the app token value
    public String getAppToken(){
        return this.get(APP_TOKEN_KEY);
    }

    // Getting the favorites key value
    public List<POI> getFavorites(){
        return this.get(FAVORITES_KEY);
    }

    // Storing a registered journey value
    public void storeRegisteredJourney(Journey journey){
        this.store(REGISTERED_JOURNEY_KEY, journey);
    }

    // Getting the store registered journey value
    public Journey getRegisteredJourney(){
        return this.get(REGISTERED_JOURNEY_KEY);
    }

    // Storing the session value
    public void storeSession(Session session){
        this.store(SESSION_KEY,session);
    }

    // Storing the user preference value
    public void storeUserPreference(UserPreference userPreference){
        this.store(USER_PREFERENCES_KEY,userPreference);
    }

    // Storing the ranking preference value
    public void storeRankingPreference(BrataTixTags tag){
        this.store(RANKING_PREFERENCE_KEY,tag);
    }

    // Storing the place value
    public void storePlace(Place place){
        this.store(PLACE_KEY,place);
    }

    // Storing the app token value
    public void storeAppToken(String token){
        this.store(APP_TOKEN_KEY, token);
    }

    // Removing a session from the storage
    public void removeSession() {
        // Removal stores a null payload instead of deleting the key, so get returns null
        // afterwards.
        this.store(SESSION_KEY,null);
    }

    // Removing a registered journey from the storage
    public void removeRegisteredJourney() {
        this.store(REGISTERED_JOURNEY_KEY,null);
    }

    // Adding POI to the favorite
    public void addToFavorites(POI poi){
        List<POI> favorites = getFavorites();
        if(favorites != null) {
            if(favorites.contains(poi))
                return;
        }
        else {
            favorites = new ArrayList<>();
        }

        favorites.add(poi);
        this.store(FAVORITES_KEY,favorites);
    }

    // Removing a favorite place
    public void removeFavoritePlace(Place place) {
        List<Place> favoritePlaces = get(FAVORITE_PLACES_KEY);
        if(favoritePlaces != null) {
            favoritePlaces.remove(place);
            this.store(FAVORITE_PLACES_KEY, favoritePlaces);
        }

    }

    // Removing the favorites from the favorites list
    public void removeFromFavorites(POI poi){
        List<POI> favorites = getFavorites();
        if(favorites != null) {
            favorites.remove(poi);
            store(FAVORITES_KEY,favorites);
        }

    }

    /**
     * setContext must be called before afterInject, which dereferences context.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public void afterInject() {
        // Paper must be initialized before any get or store; the application context is used so no
        // Activity is held.
        Paper.init(context.getApplicationContext());
    }
}
