/*
 * Drives a trip search form: it holds the departure and arrival places and the outbound and
 * optional return date-times, copies each change into the shared search manager, and shows them in
 * bound text views. Once views are bound, state is restored from the search manager, a default
 * departure time is set, the fragment registers as observer of the search and favorite managers,
 * and the host activity's view intent is read once as a deeplink. Place pickers, favorite lists
 * and date and time dialogs feed values back through the setters. The search button checks the
 * form, opens the journey screen and asks the search manager to create the search.
 */
package com.bratatix.sdk.ui.searches;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;

import com.bratatix.sdk.R;
import com.bratatix.sdk.models.places.Place;
import com.bratatix.sdk.models.search.SearchTransportType;
import com.bratatix.sdk.ui.favorite.AddFavoritePlaceActivity_;
import com.bratatix.sdk.ui.favorite.FavoritePlacesActivity_;
import com.bratatix.sdk.ui.places.PlaceAutocompleteActivity;
import com.bratatix.sdk.utils.helpers.DisplayNotifications;
import com.bratatix.sdk.utils.helpers.InternetConnection;
import com.bratatix.sdk.utils.services.APIManager;
import com.bratatix.sdk.utils.services.Configuration;
import com.bratatix.sdk.utils.services.CurrencyManager;
import com.bratatix.sdk.utils.services.FavoriteManager;
import com.bratatix.sdk.utils.services.SearchManager;
import com.bratatix.sdk.utils.storage.StorageManager;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

@EFragment
public class SearchboxFragment extends Fragment implements Observer {
    /**
     * Distinct request codes passed to startActivityForResult so each returning screen's result
     * can be told apart: place autocomplete for either end, the favorite list, and adding a
     * favorite.
     */
    private static final int REQUEST_PLACE_FROM = 1;
    private static final int REQUEST_PLACE_TO = 2;
    private static final int FAVORITE_PLACE_SEARCH = 3;
    private static final int ADD_FAVORITE_PLACE = 4;
    private static final String TAG = "SEARCH";
    SearchManager searchManager;
    FavoriteManager favoriteManager;
    StorageManager storageManager;
    CurrencyManager currencyManager;
    DisplayNotifications displayNotifications;
    InternetConnection connection;
    APIManager apiManager;
    TextView favoritePlaceFromIcon;
    TextView favoritePlaceToIcon;
    View chooseFromFavoriteLayout;
    public Button mSearchButton;
    Button depBtn;
    Button arrBtn;
    @ViewById(R.id.com_bratatix_sdk_ll_search_box)
    View depArrBtnGroup;
    @ViewById(com.bratatix.sdk.R.id.txt_from)
    TextView mSearchFromTextView;
    @ViewById(com.bratatix.sdk.R.id.txt_to)
    TextView mSearchToTextView;
    @ViewById(com.bratatix.sdk.R.id.search_date_outbound_field)
    TextView searchDateOutboundView;
    @ViewById(com.bratatix.sdk.R.id.search_time_outbound_field)
    TextView searchTimeOutboundView;
    @ViewById(com.bratatix.sdk.R.id.com_bratatix_sdk_search_date_inbound)
    TextView searchDateInboundView;
    @ViewById(com.bratatix.sdk.R.id.com_bratatix_sdk_search_time_inbound)
    TextView searchTimeInboundView;
    @ViewById(com.bratatix.sdk.R.id.checkBox_return_trip)
    CheckBox mReturnCheckbox;
    /**
     * Local copies of the chosen places and dates; the setters below keep them in step with the
     * search manager.
     */
    private Place mFromPlace;
    private Place mToPlace;
    private Date searchDateOutbound;
    private Date searchDateInbound;
    private SearchTransportType[] activatedTransports;
    /**
     * Set so the view intent's deeplink is processed at most once per fragment instance, including
     * after views are rebuilt.
     */
    private boolean appLinkHandled;

    //FAVORITE_PLACES
    private void activateFavoriteIcon(String mode) {
        if (mode.equals("from")) {
            favoritePlaceFromIcon.setVisibility(View.VISIBLE);
            favoritePlaceFromIcon.setTextColor(getResources().getColor(R.color.com_bratatix_sdk_colorPrimary));
        }
        if (mode.equals("to")) {
            favoritePlaceToIcon.setVisibility(View.VISIBLE);
            favoritePlaceToIcon.setTextColor(getResources().getColor(R.color.com_bratatix_sdk_colorPrimary));
        }
    }

    /**
     * Counterpart of activateFavoriteIcon: keeps the icon visible but greys it, meaning the place
     * can still be added as a favorite.
     */
    private void deactivateFavoriteIcon(String mode) {
        if (mode.equals("from")) {
            favoritePlaceFromIcon.setVisibility(View.VISIBLE);
            favoritePlaceFromIcon.setTextColor(getResources().getColor(R.color.grey));
        }
        if (mode.equals("to")) {
            favoritePlaceToIcon.setVisibility(View.VISIBLE);
            favoritePlaceToIcon.setTextColor(getResources().getColor(R.color.grey));
        }
    }

    /**
     * Only a VIEW intent that carries data is treated as a deeplink; the query-parameter form is
     * tried first and the path-segment form only when it returns false.
     */
    private void handleAppLink(Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        Uri data = intent.getData();
        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            if (!handleIframeDeeplink(data)) {
                // We try the standard deeplink in case
                handleWebappDeeplink(data);
            }
        }
    }

    /**
     * Expects from, to and date query parameters; the date uses the dash-separated pattern
     * yyyy-MM-dd-HH-mm, so five numbers from year down to minute. When all three exist, both
     * places are set from bare ids and the search starts at once. A missing parameter returns
     * false so the caller can try the path form, and a date that fails to parse is caught, logged
     * and also returns false.
     */
    private boolean handleIframeDeeplink(Uri data) {
        try {
            String from = data.getQueryParameter("from");
            String to = data.getQueryParameter("to");
            String date = data.getQueryParameter("date");
            data.getQueryParameter("returnDate");
            if (from != null && to != null && date != null) {
                Place plcFrom = new Place();
                plcFrom.setId(from);
                setMFromPlace(plcFrom);
                Place plcTo = new Place();
                plcTo.setId(to);
                setMToPlace(plcTo);
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm");
                Date parsedOutboundDate = formatter.parse(date);
                setSearchDateOutbound(parsedOutboundDate);
                updateSearchDateTimeView();
                this.searchButtonClicked();
            } else {
                return false;
            }
            return true;
        } catch (Exception e) {
            Log.e("DEEPLINK", "Failed to handle deeplink");
            return false;
        }
    }

    /**
     * Splits the whole URI on "/" and finds the segment equal to the last segment of the
     * configured searchbox path. The next three segments are read as departure id, arrival id and
     * outbound date. For segments ending in KEY/P1/P2/D, P1 becomes the from id, P2 the to id and
     * D is parsed like the query form. A missing key returns false.
     */
    private boolean handleWebappDeeplink(Uri data) {
        try {
            List<String> data_stringify = Arrays.asList(data.toString().split("/"));
            String[] deeplinkParts = Configuration.getDeepLinkSearchboxPath().split("/");
            String key_deeplink = deeplinkParts[deeplinkParts.length - 1];
            int key_deeplink_index = data_stringify.indexOf(key_deeplink);
            if (key_deeplink_index < 0) {
                return false;
            }
            // Indexing past the end of the list throws rather than yielding null, so a link with
            // too few segments lands in the catch and returns false; places set before that point
            // remain set.
            if (data_stringify.get(key_deeplink_index + 1) != null) {
                Place departure = new Place();
                departure.setId(data_stringify.get(key_deeplink_index + 1));
                setMFromPlace(departure);
            }
            if (data_stringify.get(key_deeplink_index + 2) != null) {
                Place arrival = new Place();
                arrival.setId(data_stringify.get(key_deeplink_index + 2));
                setMToPlace(arrival);
            }
            if (data_stringify.get(key_deeplink_index + 3) != null) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm");
                Date parsedOutboundDate = formatter.parse(data_stringify.get(key_deeplink_index + 3));
                setSearchDateOutbound(parsedOutboundDate);
            }
            // The search is started even if the date segment was not parsed here, in which case
            // the current outbound date is used.
            this.searchButtonClicked();
            return true;
        } catch (Exception e) {
            Log.e("DEEPLINK", "Failed to handle deeplink");
            return false;
        }
    }

    /**
     * SINGLE_TOP reuses the journey activity when it is already at the top of the stack instead of
     * stacking a second copy.
     */
    private void launchJourneyActivity() {
        Intent journeyActivityIntent = new Intent(getContext(), JourneyActivity_.class);
        journeyActivityIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(journeyActivityIntent);
    }




    /**
     * Shows the "choose from favorites" entry only when at least one favorite place exists; unlike
     * updateFavoriteIcons it can also make the entry visible again.
     */
    private void updateChooseFavoritePlaces() {
        if (this.favoriteManager.getFavoritePlaces().size() == 0) {
            this.chooseFromFavoriteLayout.setVisibility(View.GONE);
        } else {
            this.chooseFromFavoriteLayout.setVisibility(View.VISIBLE);
        }
    }



    /**
     * Updates searchbox view with new queried date
     */
    private void updateSearchDateTimeView() {

        // Dates show as day.month.year and times in 24-hour form; a side is skipped when its date
        // is unset or its date view is not bound yet.
        SimpleDateFormat sdfDate = new SimpleDateFormat("dd.MM.yyyy");
        SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
        if (this.searchDateOutbound != null && searchDateOutboundView != null) {
            searchDateOutboundView.setText(sdfDate.format(this.searchDateOutbound));
            searchTimeOutboundView.setText(sdfTime.format(this.searchDateOutbound));
        }

        if (this.searchDateInbound != null && searchDateInboundView != null) {
            searchDateInboundView.setText(sdfDate.format(this.searchDateInbound));
            searchTimeInboundView.setText(sdfTime.format(this.searchDateInbound));
        }
        Log.i(TAG, "Updated datetime view");
    }

    /**
     * Runs once views are injected. Favorites are loaded before the icons are refreshed so the
     * stars match the saved list, and places and dates are restored from the search manager so the
     * form survives view recreation.
     */
    @AfterViews
    void afterViews() {
        this.favoriteManager.loadFavoritePlaces();
        updateFavoriteIcons();

        if (this.searchManager.getFromPlace() != null) {
            this.mFromPlace = this.searchManager.getFromPlace();
            mSearchFromTextView.setText(this.mFromPlace.getDisplayName(getContext()));
        }

        if (this.searchManager.getToPlace() != null) {
            this.mToPlace = this.searchManager.getToPlace();
            mSearchToTextView.setText(this.mToPlace.getDisplayName(getContext()));
        }

        if (!Configuration.isReturnTripEnabled()) {
            this.mReturnCheckbox.setVisibility(View.GONE);
        }

        // setChecked does not fire the click handler, so toggleReturnTrip is called directly to
        // show the return fields.
        if (this.searchManager.isReturnTrip()) {
            this.mReturnCheckbox.setChecked(true);
            toggleReturnTrip();
        }

        if (!Configuration.isSearchByArrivalEnabled()) {
            this.depArrBtnGroup.setVisibility(View.GONE);
        }

        // With no stored outbound date the default is now plus the configured advance; for example
        // at 14:00 with an advance of 30 minutes it becomes 14:30, and setSearchDateOutbound then
        // fills a missing return date with 14:30 the next day.
        if (this.searchManager.getSearchDateOutbound() != null) {
            this.setSearchDateOutbound(this.searchManager.getSearchDateOutbound());
        } else {
            // At least departure date should be assigned
            Calendar calendar = Calendar.getInstance();
            int minutesToAdd = Configuration.getSearchTimeAdvanceMin();
            calendar.add(Calendar.MINUTE, minutesToAdd);
            this.setSearchDateOutbound(calendar.getTime());
        }

        // Applied after the outbound date so the setter can compare it against that date.
        if (this.searchManager.getSearchDateInbound() != null) {
            this.setSearchDateInbound(this.searchManager.getSearchDateInbound());
        }
        this.updateSearchDateTimeView();
        updateDepArrBtnView();

        favoriteManager.loadRegisteredJourney();
        doBackgroundTask();

        // Handle app link. Can be access through Intent instance
        if (!this.appLinkHandled) {
            this.appLinkHandled = true;
            this.handleAppLink(getActivity().getIntent());
        }
    }

    /**
     * Opens the add-favorite screen only when the current departure exists and is not already a
     * favorite; clicking a highlighted star does nothing.
     */
    @Click(com.bratatix.sdk.R.id.favorite_from_icon)
    void chooseFromAsFavorite() {
        if (this.searchManager.getFromPlace() != null && !this.favoriteManager.getFavoritePlaces().contains(this.searchManager.getFromPlace())) {
            this.startAddFavoritePlaceActivity(this.searchManager.getFromPlace());
            updateFavoriteIcons();
        }
    }

    @Click(com.bratatix.sdk.R.id.favorite_to_icon)
    void chooseToAsFavorite() {
        if (this.searchManager.getToPlace() != null && !this.favoriteManager.getFavoritePlaces().contains(this.searchManager.getToPlace())) {
            this.startAddFavoritePlaceActivity(this.searchManager.getToPlace());
            updateFavoriteIcons();

        }
    }

    /**
     * Pushes both places into the search manager before creating the search; the return flag
     * counts as false when the checkbox is absent.
     */
    void createSearch(HashMap<String, Object> config) {
        Log.i(TAG, "creating new search");
        this.searchManager.setFromPlace(this.mFromPlace);
        this.searchManager.setToPlace(this.mToPlace);
        boolean returntrip = this.mReturnCheckbox != null && this.mReturnCheckbox.isChecked();
        this.searchManager.createSearch(this.mFromPlace, this.mToPlace, this.getSearchDateOutbound(), this.getSearchDateInbound(), returntrip, config);
    }

    /**
     * Registers for change notifications from both managers; paired with onDestroyView, which
     * removes them.
     */
    void doBackgroundTask() {
        this.searchManager.addObserver(this);
        this.favoriteManager.addObserver(this);
    }

    /**
     * Switches to search-by-arrival and recolors the two mode buttons; onDepBtnClicked switches
     * back.
     */
    @Click(com.bratatix.sdk.R.id.arr_btn)
    void onArrBtnClicked() {
        this.searchManager.setSearchByArrival(true);
        updateDepArrBtnView();
    }

    @Click(com.bratatix.sdk.R.id.search_favorite_place)
    void onChooseFromFavorite() {

        Intent i;
        i = new Intent(getContext(), FavoritePlacesActivity_.class);
        Log.i("FAVORITE_PLACES", "Starting favorite places activity");
        startActivityForResult(i, FAVORITE_PLACE_SEARCH);
    }

    /**
     * A non-null saved state means the fragment is being recreated, so the deeplink is marked
     * handled and will not fire a second search.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.appLinkHandled = savedInstanceState != null;
        currencyManager.loadCurrencyRates();
    }

    /**
     * Observers are removed before the view goes away so the managers stop calling update on views
     * that no longer exist.
     */
    @Override
    public void onDestroyView() {
        this.searchManager.deleteObserver(this);
        this.favoriteManager.deleteObserver(this);
        super.onDestroyView();
    }


    /**
     * The calendar is seeded from the current return date so the dialog opens on it and the picked
     * day keeps its existing time of day.
     */
    @Click(com.bratatix.sdk.R.id.search_date_inbound_field)
    void onDateTextInboundClicked() {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(this.getSearchDateInbound());
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                // Calendar months are zero-based like DatePicker's monthOfYear, so the value is
                // set without adjustment.
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // The setter may refuse a date earlier than the outbound one and show a popup,
                // leaving the old value in place.
                setSearchDateInbound(calendar.getTime());
                updateSearchDateTimeView();
            }
        };
        new DatePickerDialog(getContext(), dateSetListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Seeds the dialog from the current outbound date; a new day keeps the chosen time, and moving
     * past the return date pushes the return date forward in setSearchDateOutbound.
     */
    @Click(com.bratatix.sdk.R.id.search_date_outbound_field)
    void onDateTextOutboundClicked() {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(this.getSearchDateOutbound());
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                setSearchDateOutbound(calendar.getTime());
                updateSearchDateTimeView();
            }
        };
        new DatePickerDialog(getContext(), dateSetListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Click(com.bratatix.sdk.R.id.dep_btn)
    void onDepBtnClicked() {
        this.searchManager.setSearchByArrival(false);
        updateDepArrBtnView();
    }


    /**
     * Reaching this point means the favorite list may have changed, so the stars and the favorites
     * entry are refreshed whatever the result code.
     */
    void onFavoritePlaceAddResult(int resultCode, Intent data, String TAG) {
        updateFavoriteIcons();
        updateChooseFavoritePlaces();
    }

    /**
     * A place picked from the favorites list always becomes the destination. The Place is read as
     * a Serializable extra under the "PLC_ID" key.
     */
    void onFavoritePlaceSearchResult(int resultCode, Intent data, String TAG) {

        if (resultCode == Activity.RESULT_OK) {
            Place place = (Place) data.getSerializableExtra("PLC_ID");
            this.setMToPlace(place);
            this.searchManager.setToPlace(place);
            Log.i(SearchboxFragment.TAG, "Receiving " + this.mToPlace.getDisplayName(getContext()));
        }
        this.updateFavoriteIcons();
        this.updateChooseFavoritePlaces();
    }

    /**
     * On RESULT_OK the picked place becomes the departure; on cancel the form is left unchanged
     * and only the stars are refreshed.
     */
    void onPlaceFromResult(int resultCode, Intent data, String TAG) {
        if (resultCode == Activity.RESULT_OK) {
            Place place = (Place) data.getSerializableExtra("PLC_ID");
            this.setMFromPlace(place);
            this.searchManager.setFromPlace(place);
            Log.i(SearchboxFragment.TAG, "Receiving " + this.mFromPlace.getDisplayName(getContext()));
        }
        this.updateFavoriteIcons();
    }


    /**
     * Same flow as onPlaceFromResult, applied to the destination.
     */
    void onPlaceToResult(int resultCode, Intent data, String TAG) {
        if (resultCode == Activity.RESULT_OK) {
            Place place = (Place) data.getSerializableExtra("PLC_ID");
            this.setMToPlace(place);
            this.searchManager.setToPlace(place);
            Log.i(SearchboxFragment.TAG, "Receiving " + this.mToPlace.getDisplayName(getContext()));
        }
        this.updateFavoriteIcons();
    }

    /**
     * Fills any date still missing when the screen returns, and the catch only logs so a failure
     * here does not block the icon setup that follows.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            Calendar calendar = Calendar.getInstance();

            if (getSearchDateOutbound() == null) {
                int minutesToAdd = Configuration.getSearchTimeAdvanceMin();
                calendar.add(Calendar.MINUTE, minutesToAdd);
                setSearchDateOutbound(calendar.getTime());
                updateSearchDateTimeView();
            }

            if (getSearchDateInbound() == null) {
                // The calendar already holds the outbound time when both were missing, so the
                // default return is one day after it, for example outbound 10:15 gives return
                // 10:15 the next day.
                calendar.add(Calendar.DATE, 1);
                setSearchDateInbound(calendar.getTime());
                updateSearchDateTimeView();
            }
        } catch (Exception e) {
            Log.i("SEARCH_DATE", "Resume search date false");
        }


        // Puts the search icon on the left of both place fields and on the right of the search
        // button; padding values are in pixels.
        mSearchFromTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.search_icon, 0, 0, 0);
        mSearchFromTextView.setCompoundDrawablePadding(30);
        mSearchToTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.search_icon, 0, 0, 0);
        mSearchToTextView.setCompoundDrawablePadding(30);
        mSearchButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.search_icon_v, 0);
    }


    /**
     * Opens place autocomplete prefilled with the current text and labelled as the departure
     * field; the result comes back under REQUEST_PLACE_FROM.
     */
    @Click(com.bratatix.sdk.R.id.txt_from)
    void onTextFromClicked() {
        Intent intent = PlaceAutocompleteActivity.newAutoCompleteIntent(getContext(), mSearchFromTextView.getText().toString());
        intent.putExtra("Field", getString(R.string.com_bratatix_sdk_from));
        startActivityForResult(intent, REQUEST_PLACE_FROM);
    }

    @Click(com.bratatix.sdk.R.id.txt_to)
    void onTextToClicked() {
        Intent intent = PlaceAutocompleteActivity.newAutoCompleteIntent(getContext(), mSearchToTextView.getText().toString());
        intent.putExtra("Field", getString(R.string.com_bratatix_sdk_to));
        startActivityForResult(intent, REQUEST_PLACE_TO);
    }

    /**
     * Time picker in 24-hour mode, seeded from the return date so only the hour and minute change
     * and the day is kept.
     */
    @Click(com.bratatix.sdk.R.id.com_bratatix_sdk_search_time_inbound)
    void onTimeTextInboundClicked() {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(this.getSearchDateInbound());
        TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                setSearchDateInbound(calendar.getTime());
                updateSearchDateTimeView();
            }
        };

        new TimePickerDialog(getContext(), timeSetListener, calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE), true).show();
    }

    /**
     * Same as the return time picker but for the outbound date, which can also move the return
     * date forward.
     */
    @Click(com.bratatix.sdk.R.id.search_time_outbound_field)
    void onTimeTextOutboundClicked() {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(this.getSearchDateOutbound());
        TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                setSearchDateOutbound(calendar.getTime());
                updateSearchDateTimeView();
            }
        };

        new TimePickerDialog(getContext(), timeSetListener, calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE), true).show();
    }

    /**
     * Checks run in order and the first failure shows its popup and stops: departure missing,
     * destination missing, same place at both ends, return before outbound when a return trip is
     * checked, then no connection.
     */
    @Click(com.bratatix.sdk.R.id.search_button)
    void searchButtonClicked() {
        if (this.mFromPlace == null) {
            this.displayNotifications.usingPopup(getActivity(), getString(R.string.com_bratatix_sdk_no_starting_place));
            return;
        }
        if (this.mToPlace == null) {
            this.displayNotifications.usingPopup(getActivity(), getString(R.string.com_bratatix_sdk_no_destination_place));
            return;
        }
        if (this.mToPlace.equals(this.mFromPlace)) {
            this.displayNotifications.usingPopup(getActivity(), getString(R.string.com_bratatix_sdk_from_to_cannot_be_same));
            return;
        }
        if (this.mReturnCheckbox.isChecked() && this.searchDateInbound.before(this.searchDateOutbound)) {
            this.displayNotifications.usingPopup(getActivity(), getString(R.string.com_bratatix_sdk_inbound_before_outbound));
            return;
        }
        if (!this.connection.isAvailable(true)) {
            return;
        }
        // The journey screen is opened before the search is created.
        this.launchJourneyActivity();
        HashMap<String, Object> config = null;

        // When transports are configured, their names are collected into a list, and that list is
        // stored under "transportMeans" as the single element of an array; with no configured
        // transports the config passed on stays null.
        if (Configuration.getActivatedTransports() != null) {
            config = new HashMap<>();
            List<String> transportMeans = new ArrayList<String>();
            SearchTransportType[] tmp = Configuration.getActivatedTransports();

            for (SearchTransportType element : tmp) {
                transportMeans.add(element.getName());
            }
            config.put("transportMeans", new List[]{transportMeans});
        }

        this.createSearch(config);
    }

    /**
     * Also writes the value into Configuration, which is where searchButtonClicked reads the
     * transport list from.
     */
    public void setActivatedTransports(SearchTransportType[] b) {
        this.activatedTransports = b;
        Configuration.setActivatedTransports(b);
    }

    /**
     * A non-null place is mirrored to the search manager and its display name shown; null only
     * clears the text and leaves the manager's value as it was.
     */
    void setMFromPlace(Place place) {
        this.mFromPlace = place;
        if (place != null) {
            this.searchManager.setFromPlace(place);
            mSearchFromTextView.setText(place.getDisplayName(getContext()));
        } else {
            mSearchFromTextView.setText(null);
        }

    }

    /**
     * Destination counterpart of setMFromPlace, with the same null handling.
     */
    void setMToPlace(Place place) {
        this.mToPlace = place;
        if (place != null) {
            this.searchManager.setToPlace(place);
            mSearchToTextView.setText(place.getDisplayName(getContext()));
        } else {
            mSearchToTextView.setText(null);
        }
    }

    /**
     * A return date earlier than the outbound date is refused with a popup and neither the field
     * nor the search manager changes; an equal date is accepted.
     */
    public void setSearchDateInbound(Date date) {
        if (this.searchDateOutbound != null && date.before(this.searchDateOutbound)) {
            this.displayNotifications.usingPopup(getActivity(), getString(R.string.com_bratatix_sdk_inbound_before_outbound));
        } else {

            this.searchDateInbound = date;
            this.searchManager.setSearchDateInbound(date);
        }

    }

    /**
     * Whenever the return date is missing or now earlier than the new outbound date, it is reset
     * to exactly one day later; for example outbound 18:00 on day 5 against a return of 09:00 on
     * day 5 gives a return of 18:00 on day 6.
     */
    public void setSearchDateOutbound(Date date) {
        this.searchDateOutbound = date;
        this.searchManager.setSearchDateOutbound(date);

        if (this.getSearchDateInbound() == null || this.getSearchDateInbound().before(this.getSearchDateOutbound())) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(this.getSearchDateOutbound());
            calendar.add(Calendar.DATE, 1);
            setSearchDateInbound(calendar.getTime());
            updateSearchDateTimeView();
        }
    }

    /**
     * Passes the place to prefill under the "PLACE" extra; the result is handled under
     * ADD_FAVORITE_PLACE.
     */
    void startAddFavoritePlaceActivity(Place startPlace) {
        Intent intent = new Intent(getContext(), AddFavoritePlaceActivity_.class);
        intent.putExtra("PLACE", startPlace);
        startActivityForResult(intent, ADD_FAVORITE_PLACE);
    }

    /**
     * Exchanges the two ends through the setters, so text views update and each non-null place is
     * written to the search manager; with only one end set, that place moves to the other side and
     * the first side's text is cleared.
     */
    @Click(com.bratatix.sdk.R.id.swap_img)
    void swapPlaces() {
        if (this.mFromPlace == null && this.mToPlace == null) {
            return;
        } else {
            Place tmpMFrom = this.mFromPlace;
            Place tmpMTo = this.mToPlace;
            this.setMFromPlace(tmpMTo);
            this.setMToPlace(tmpMFrom);
            this.updateFavoriteIcons();

        }
        return;
    }

    /**
     * Shows the return date and time fields only while the checkbox is ticked.
     */
    @Click(com.bratatix.sdk.R.id.checkBox_return_trip)
    void toggleReturnTrip() {
        if (mReturnCheckbox.isChecked()) {
            searchDateInboundView.setVisibility(View.VISIBLE);
            searchTimeInboundView.setVisibility(View.VISIBLE);
        } else {
            searchDateInboundView.setVisibility(View.GONE);
            searchTimeInboundView.setVisibility(View.GONE);
        }
    }

    /**
     * Notifications are matched by string payload: "SEARCH_PLACE_CHANGE" reloads both places and
     * "SEARCH_TIME_CHANGE" reloads the outbound time; any other or null payload is ignored, and
     * errors during the refresh are only logged.
     */
    @Override
    public void update(Observable observable, Object data) {
        if (data == null) {
            return;
        }
        try {
            if (data.equals("SEARCH_PLACE_CHANGE")) {
                this.updateUiPlaceFromSearch();
            }
            if (data.equals("SEARCH_TIME_CHANGE")) {
                this.updateUiTimeFromSearch();
            }
        } catch (Exception e) {
            Log.d("SEARCHBOX", "Failed to update searchbox view");
        }
    }

    /**
     * The active mode's button gets the primary background and button text color, the other gets
     * the inactive colors; a failure while tinting is ignored and the previous colors stay.
     */
    void updateDepArrBtnView() {
        Button firstBtn;
        Button secondBtn;
        if (this.searchManager.isSearchByArrival()) {
            firstBtn = this.arrBtn;
            secondBtn = this.depBtn;
        } else {
            firstBtn = this.depBtn;
            secondBtn = this.arrBtn;
        }

        try {

            secondBtn.getBackground().setColorFilter(getResources().getColor(R.color.com_bratatix_sdk_colorInactiveBtnBg), PorterDuff.Mode.MULTIPLY);
            secondBtn.setTextColor(this.getResources().getColor(R.color.com_bratatix_sdk_textColor));
            firstBtn.getBackground().setColorFilter(getResources().getColor(R.color.com_bratatix_sdk_colorPrimary), PorterDuff.Mode.MULTIPLY);
            firstBtn.setTextColor(this.getResources().getColor(R.color.com_bratatix_sdk_buttonTextColor));
        } catch (Exception e) {

        }
    }

    /**
     * When favorites are turned off in Configuration, only the favorites entry is hidden and the
     * stars are left untouched. An end with no place gets an invisible star, so it still takes up
     * layout space.
     */
    void updateFavoriteIcons() {
        if (!Configuration.isFavoritePlacesEnabled()) {
            this.chooseFromFavoriteLayout.setVisibility(View.GONE);
            return;
        }

        if (this.favoriteManager.getFavoritePlaces() == null || favoriteManager.getFavoritePlaces().size() == 0) {
            this.chooseFromFavoriteLayout.setVisibility(View.GONE);
        }

        if (this.searchManager.getFromPlace() == null) {
            this.favoritePlaceFromIcon.setVisibility(View.INVISIBLE);
        }

        if (this.searchManager.getToPlace() == null) {
            this.favoritePlaceToIcon.setVisibility(View.INVISIBLE);
        }

        // Stars are driven by the places stored in the search manager, not the local copies, and
        // highlight when that place is in the favorites list.
        if (this.searchManager.getToPlace() != null) {

            if (this.favoriteManager.getFavoritePlaces().contains(this.searchManager.getToPlace())) {
                activateFavoriteIcon("to");
            } else {
                deactivateFavoriteIcon("to");
            }
        }

        if (this.searchManager.getFromPlace() != null) {
            if (this.favoriteManager.getFavoritePlaces().contains(this.searchManager.getFromPlace())) {
                activateFavoriteIcon("from");
            } else {
                deactivateFavoriteIcon("from");
            }
        }

    }

    /**
     * The local copy is refreshed before the view check so fragment state stays current even when
     * there is no view to update.
     */
    void updateUiPlaceFromSearch() {
        this.mFromPlace = this.searchManager.getFromPlace();

        // the view may already be destroyed while this observer is still registered
        if (getView() == null) {
            return;
        }
        if (this.mFromPlace != null) {
            String displayName = this.mFromPlace.getDisplayName(getContext());
            // An empty or null display name falls back to the place's plain name so the field
            // never looks blank for a set place.
            if (displayName != null && !displayName.equals("")) {
                mSearchFromTextView.setText(displayName);
            } else {
                mSearchFromTextView.setText(this.mFromPlace.getName());
            }
        } else {
            mSearchFromTextView.setText(null);
        }

        this.mToPlace = this.searchManager.getToPlace();
        if (this.mToPlace != null) {
            String displayName = this.mToPlace.getDisplayName(getContext());
            if (displayName != null && !displayName.equals("")) {
                mSearchToTextView.setText(displayName);
            } else {
                mSearchToTextView.setText(this.mToPlace.getName());
            }

        } else {
            mSearchToTextView.setText(null);
        }
    }

    /**
     * Only the outbound date is reloaded from the manager; the return date keeps its local value.
     */
    void updateUiTimeFromSearch() {
        this.searchDateOutbound = this.searchManager.getSearchDateOutbound();
        updateSearchDateTimeView();
    }

    /**
     * @return the searchDateInbound
     */
    public Date getSearchDateInbound() {
        // Falls back to the search manager's value while no local return date has been set.
        if (this.searchDateInbound == null) {
            return this.searchManager.getSearchDateInbound();
        }
        return searchDateInbound;
    }

    /**
     * @return the searchDateOutbound
     */
    public Date getSearchDateOutbound() {
        // Same fallback as getSearchDateInbound, which lets the date dialogs open on a value
        // restored in the manager before the local field is set.
        if (this.searchDateOutbound == null) {
            return this.searchManager.getSearchDateOutbound();
        }
        return searchDateOutbound;
    }
}
