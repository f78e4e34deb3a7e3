/*
 * Tests the journey planner module from the dashboard against a JourneyPlannerServer. openPlanner
 * starts the server, opens the dashboard, brings the planner's card on screen and taps its first
 * means option. choosePlace taps a field, types into the place search, waits for the named row and
 * hands the result back to the dashboard, and openJourney searches and opens the first journey
 * whose segments match. Activities started for a result get their result passed back by hand with
 * receiveResult, and the looper is idled or awaited after each step.
 */
package ch.tcs.android.bratatix;

import static com.bratatix.sdk.JourneyPlannerBackend.laidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ch.tcs.android.TCSApplication;
import ch.tcs.android.presentation.main.activities.AppStart;
import ch.tcs.android.presentation.main.activities.MainActivity;

import com.bratatix.sdk.JourneyPlannerBackend;
import com.bratatix.sdk.R;
import com.bratatix.sdk.models.search.search_results.journey_set.Journey;
import com.bratatix.sdk.models.search.search_results.journey_set.JourneySegmentLeg;
import com.bratatix.sdk.models.search.search_results.TransportType;
import com.bratatix.sdk.ui.favorite.AddFavoritePlaceActivity_;
import com.bratatix.sdk.ui.favorite.DeleteRegisteredJourneyActivity_;
import com.bratatix.sdk.ui.favorite.RegisterJourneyActivity_;
import com.bratatix.sdk.ui.favorite.FavoritePlacesActivity_;
import com.bratatix.sdk.ui.places.PlaceAutocompleteActivity;
import com.bratatix.sdk.ui.searches.CarDetailsActivity_;
import com.bratatix.sdk.ui.searches.CarIncidentsActivity_;
import com.bratatix.sdk.ui.searches.DeeplinkActivity_;
import com.bratatix.sdk.ui.searches.JourneyActivity_;
import com.bratatix.sdk.ui.searches.JourneyDetailsActivity_;
import com.bratatix.sdk.ui.searches.MultiSegmentDeeplinkActivity_;
import com.bratatix.sdk.utils.services.SearchManager;
import com.bratatix.sdk.utils.services.SearchManager_;
import com.bratatix.sdk.utils.storage.StorageManager_;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.List;

import standin.journeys.JourneyPlannerServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The journey planner from the app's start: the launcher's dashboard shows the module's card, a means of transport
 * opens its embedded planner, and the places typed there (found on the SDK's stand-in server) are planned.
 */
@RunWith(RobolectricTestRunner.class)
public class BratatixModuleTest {

    /**
     * Started by openPlanner or by the test itself; its recorded searches, monitors and incidents
     * are what the assertions check.
     */
    private JourneyPlannerServer server;
    private MainActivity main;
    /**
     * The module's card view, in which the planner's fields and buttons are looked up.
     */
    private View card;

    /** The SDK's server setting, then the app's start: the dashboard's journey planner card, all means chosen. */
    private void openPlanner() {
        server = JourneyPlannerBackend.start();
        main = AppStart.INSTANCE.dashboard();
        TCSApplication app = (TCSApplication) RuntimeEnvironment.getApplication();
        // The card's position is the module's index plus one, since the dashboard's first card
        // comes before the modules.
        AppStart.INSTANCE.card(main, 1 + app.modulesManager.getModules().indexOf(BratatixModule.Companion.getInstance()));
        card = BratatixModule.Companion.getInstance().getModuleView().getContentView();
        // The first option chooses all means of transport, which the title check below confirms.
        card.findViewById(com.valneZa.tcs.R.id.ecwlOptionOneImageView).performClick();
        // One second of looper time lets the card's posted updates run before the search box is
        // checked.
        AppStart.INSTANCE.idle(java.time.Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, card.findViewById(com.valneZa.tcs.R.id.bratatixSeachBoxFrame).getVisibility());
        assertEquals("Alle Verkehrsmittel", ((TextView) card.findViewById(com.valneZa.tcs.R.id.ecwlTitleTextView)).getText().toString());
    }

    /** Taps the planner's field, types into the place search it opens and picks the place of that name. */
    private void choosePlace(int field, String typed, String name) {
        card.findViewById(field).performClick();
        // The field starts the search for a result; the intent is kept so the result can be handed
        // back to main below.
        ShadowActivity.IntentForResult search = shadowOf(main).getNextStartedActivityForResult();
        PlaceAutocompleteActivity screen = Robolectric.buildActivity(PlaceAutocompleteActivity.class, search.intent).setup().get();
        EditText input = screen.findViewById(R.id.place_input);
        input.setText(typed);
        RecyclerView places = screen.findViewById(R.id.autoplace_recycler_view);
        // A one-element array lets the lambda count its polls, since locals it captures must be
        // effectively final; the test is true on polls 40, 80, 120 and so on, which retypes the
        // text.
        int[] polls = {0};
        AppStart.INSTANCE.await(() -> {
            // Done when a row shows exactly the wanted name.
            if (row(laidOut(screen.getWindow().getDecorView(), R.id.autoplace_recycler_view), name) != null) return true;
            // the search for the field's earlier text may answer after the typed one's: the user types again
            if (++polls[0] % 40 == 0) input.setText(typed);
            return false;
        });
        // The row is looked up again in the same list, because the wait only showed that it
        // exists.
        row(places, name).findViewById(R.id.place_item).performClick();
        // The search screen's result code and data are handed to the dashboard by hand, which
        // fills in the tapped field.
        shadowOf(main).receiveResult(search.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        AppStart.INSTANCE.idle(java.time.Duration.ofSeconds(1));
    }

    /**
     * Only rows attached as children are checked, so a place scrolled off screen is not found;
     * returns null when no row's shown name equals the given one exactly.
     */
    private static View row(RecyclerView places, String name) {
        for (int i = 0; i < places.getChildCount(); i++) {
            TextView shown = places.getChildAt(i).findViewById(R.id.place_displayname);
            if (name.equals(shown.getText().toString())) return places.getChildAt(i);
        }
        return null;
    }

    @Test
    public void plansAndComparesJourneysAndOpensOnesDetails() {
        openPlanner();
        choosePlace(R.id.auto_text_from, "Ber", "Bern");
        choosePlace(R.id.auto_text_to, "Kunst", "Kunsthaus");
        assertEquals("Kunsthaus", ((TextView) card.findViewById(R.id.auto_text_to)).getText().toString());
        card.findViewById(R.id.button_search).performClick();

        // The search starts the journey list from main, not from the card's own context.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(JourneyActivity_.class.getName(), opened.getComponent().getClassName());
        JourneyActivity_ list = Robolectric.buildActivity(JourneyActivity_.class, opened).setup().get();
        SearchManager searches = SearchManager_.getInstance_(list);
        // Waits until the search progress reaches 1 and more than one row is laid out.
        AppStart.INSTANCE.await(() -> searches.getSearchStatus() != null && searches.getSearchStatus().getSearchProgress() == 1
                && laidOut(list.getWindow().getDecorView(), R.id.journey_list_recycler_view).getChildCount() > 1);
        // The last entry of the server's recorded searches, taken by position after copying them
        // to a list.
        java.util.Map<?, ?> planned = new java.util.ArrayList<>(server.searches.values()).get(server.searches.size() - 1);
        // The server receives the places' lower-case ids, not the names shown on the card.
        assertEquals("bern", ((java.util.Map<?, ?>) planned.get("from")).get("id"));
        assertEquals("kunsthaus", ((java.util.Map<?, ?>) planned.get("to")).get("id"));

        // compared: the ranking switches to the fastest, and the list puts the shortest journey first
        list.findViewById(R.id.ranking_caption).performClick();
        // One tap on the ranking caption switches it to fastest.
        assertEquals(list.getString(R.string.com_bratatix_sdk_fastest), ((TextView) list.findViewById(R.id.ranking_caption)).getText().toString());
        List<Journey> journeys = searches.getJourneys();
        // Every journey lasts at least as long as the first, so the list starts with a shortest
        // one; ties are allowed.
        for (Journey journey : journeys) assertTrue(journeys.get(0).getDuration() <= journey.getDuration());

        RecyclerView rows = laidOut(list.getWindow().getDecorView(), R.id.journey_list_recycler_view);
        // Row 0 is tapped, which after the switch is the fastest journey.
        rows.getChildAt(0).findViewById(R.id.journey_item).performClick();
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(JourneyDetailsActivity_.class.getName(), details.getComponent().getClassName());
        JourneyDetailsActivity_ screen = Robolectric.buildActivity(JourneyDetailsActivity_.class, details).setup().get();
        Journey chosen = searches.getSelectedJourney();
        // The selected journey must be the first of the ranked list, the one in the tapped row.
        assertEquals(journeys.get(0), chosen);
        RecyclerView segments = laidOut(screen.getWindow().getDecorView(), R.id.segment_list_recycler_view);
        assertEquals(chosen.getSegments().size(), segments.getAdapter().getItemCount());
        // The legs form a nested list inside the first segment's row.
        RecyclerView legs = laidOut(segments.getChildAt(0), R.id.leg_list_recycler_view);
        JourneySegmentLeg leg = chosen.getSegments().get(0).getLegs().get(0);
        assertEquals("Bern", ((TextView) legs.getChildAt(0).findViewById(R.id.leg_from)).getText().toString());
        assertEquals("Zürich HB", ((TextView) legs.getChildAt(0).findViewById(R.id.leg_to)).getText().toString());
        // the fastest goes by train from Bern's station, where it starts: no walk before the ride
        assertEquals(TransportType.train, leg.getTransport());
    }

    @Test
    public void thePlannerStaysOnTheCardWhenTheDashboardScrollsBackToIt() {
        openPlanner();
        // Scrolling to the last module takes the planner card off screen; card() then brings it
        // back.
        RecyclerView modules = main.findViewById(com.valneZa.tcs.R.id.macModulesRecyclerView);
        // the card leaves the screen and comes back
        modules.scrollToPosition(modules.getAdapter().getItemCount() - 1);
        AppStart.INSTANCE.idle(java.time.Duration.ofSeconds(1));
        TCSApplication app = (TCSApplication) RuntimeEnvironment.getApplication();
        AppStart.INSTANCE.card(main, 1 + app.modulesManager.getModules().indexOf(BratatixModule.Companion.getInstance()));
        // The card view found before is attached again with its from field still shown, so
        // scrolling back does not replace the planner.
        assertTrue(card.isAttachedToWindow());
        assertEquals(View.VISIBLE, card.findViewById(R.id.auto_text_from).getVisibility());
    }

    @Test
    public void aCardConfiguredWithOneMeansOfTransportShowsIt() {
        // Set before the dashboard starts so the card reads only one means; reset in the finally
        // block so that no later test sees it.
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        config.setRemoteValues(java.util.Map.of("bratatixOrder", "public"));
        config.activate();
        try {
            server = JourneyPlannerBackend.start();
            main = AppStart.INSTANCE.dashboard();
            TCSApplication app = (TCSApplication) RuntimeEnvironment.getApplication();
            AppStart.INSTANCE.card(main, 1 + app.modulesManager.getModules().indexOf(BratatixModule.Companion.getInstance()));
            card = BratatixModule.Companion.getInstance().getModuleView().getContentView();
            card.findViewById(com.valneZa.tcs.R.id.ecwlOptionOneImageView).performClick();
            // the second option has no means configured: tapping it changes nothing
            card.findViewById(com.valneZa.tcs.R.id.ecwlOptionTwoImageView).performClick();
            AppStart.INSTANCE.idle(java.time.Duration.ofSeconds(1));
            // The title shows the single configured means after both taps.
            assertEquals("Öffentlicher Verkehr", ((TextView) card.findViewById(com.valneZa.tcs.R.id.ecwlTitleTextView)).getText().toString());
        } finally {
            config.setRemoteValues(java.util.Map.of());
            config.activate();
        }
    }

    @Test
    public void refusesAJourneyFromAPlaceToItself() {
        openPlanner();
        choosePlace(R.id.auto_text_from, "Ber", "Bern");
        choosePlace(R.id.auto_text_to, "Ber", "Bern");
        // Counted before the tap, so an equal count afterwards shows that no search reached the
        // server.
        int searches = server.searches.size();
        card.findViewById(R.id.button_search).performClick();
        AppStart.INSTANCE.idle(java.time.Duration.ofSeconds(1));

        ViewGroup screen = main.findViewById(android.R.id.content);
        // The warning is taken as the last child added to the content frame.
        TextView warning = (TextView) screen.getChildAt(screen.getChildCount() - 1);
        assertEquals("Start und Ziel dürfen nicht gleich sein.", warning.getText().toString());
        // Drains every intent main started; none of them may be the journey list.
        for (Intent next = shadowOf(main).getNextStartedActivity(); next != null; next = shadowOf(main).getNextStartedActivity()) {
            assertNotEquals(JourneyActivity_.class.getName(), next.getComponent().getClassName());
        }
        assertEquals(searches, server.searches.size());
    }

    /** Plans from the card and opens the first journey of one segment that goes by this means. */
    private JourneyDetailsActivity_ openJourney(String from, String fromName, String to, String toName, TransportType by) {
        // One segment means the whole journey goes by that means.
        return openJourney(from, fromName, to, toName, by, 1);
    }

    /** Plans from the card and opens the first journey of this many segments whose first goes by this means. */
    private JourneyDetailsActivity_ openJourney(String from, String fromName, String to, String toName, TransportType by, int count) {
        choosePlace(R.id.auto_text_from, from, fromName);
        choosePlace(R.id.auto_text_to, to, toName);
        card.findViewById(R.id.button_search).performClick();
        JourneyActivity_ list = Robolectric.buildActivity(JourneyActivity_.class, shadowOf(main).getNextStartedActivity()).setup().get();
        SearchManager searches = SearchManager_.getInstance_(list);
        // The wait needs a row for every journey, so a row index below is also a journey index.
        AppStart.INSTANCE.await(() -> searches.getSearchStatus() != null && searches.getSearchStatus().getSearchProgress() == 1
                && !searches.getJourneys().isEmpty()
                && laidOut(list.getWindow().getDecorView(), R.id.journey_list_recycler_view).getChildCount() == searches.getJourneys().size());
        RecyclerView rows = laidOut(list.getWindow().getDecorView(), R.id.journey_list_recycler_view);
        int row = 0;
        // Walks to the first journey whose first segment goes by the given means and which has
        // count segments. With no match, get runs past the end and throws, which fails the test.
        // With car and count 2, this is the park-and-ride journey.
        while (searches.getJourneys().get(row).getSegments().get(0).getTransport() != by
                || searches.getJourneys().get(row).getSegments().size() != count) row++;
        // Rows and journeys share an index because the wait above required their counts to be
        // equal.
        rows.getChildAt(row).findViewById(R.id.journey_item).performClick();
        return Robolectric.buildActivity(JourneyDetailsActivity_.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aCarJourneysDetailsShowTheRouteInstructionsAndIncidents() {
        openPlanner();
        // road works half way between Bern and Zürich: the drive from the Bundeshaus to the Kunsthaus passes them
        server.addIncident(47.1584, 7.9961, 2, "Baustelle", "A2 bei Dagmersellen: Baustelle, ein Fahrstreifen offen");
        JourneyDetailsActivity_ details = openJourney("Bundes", "Bundeshaus", "Kunst", "Kunsthaus", TransportType.car);
        View drive = laidOut(details.getWindow().getDecorView(), R.id.segment_list_recycler_view).getChildAt(0);
        // Waits until both the details button and the incidents button are shown.
        AppStart.INSTANCE.await(() -> drive.findViewById(R.id.car_details_btn).getVisibility() == View.VISIBLE
                && drive.findViewById(R.id.car_incidents_btn).getVisibility() == View.VISIBLE);

        drive.findViewById(R.id.car_details_btn).performClick();
        CarDetailsActivity_ route = Robolectric.buildActivity(CarDetailsActivity_.class, shadowOf(details).getNextStartedActivity()).setup().get();
        RecyclerView maneuvers = laidOut(route.getWindow().getDecorView(), R.id.maneuver_list_recycler_view);
        // Three maneuvers; the text of the second one is checked.
        assertEquals(3, maneuvers.getAdapter().getItemCount());
        assertEquals("Drive towards Kunsthaus", ((TextView) maneuvers.getChildAt(1).findViewById(R.id.maneuver_text)).getText().toString());

        drive.findViewById(R.id.car_incidents_btn).performClick();
        CarIncidentsActivity_ incidents = Robolectric.buildActivity(CarIncidentsActivity_.class, shadowOf(details).getNextStartedActivity()).setup().get();
        RecyclerView list = laidOut(incidents.getWindow().getDecorView(), R.id.car_incident_list_recycler_view);
        // Exactly the one incident added at the start of the test.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.car_incident_desc)).getText().toString()
                .startsWith("A2 bei Dagmersellen: Baustelle"));
    }

    @Test
    public void savesAPlaceAsFavouriteChoosesItAndDeletesIt() {
        openPlanner();
        choosePlace(R.id.auto_text_from, "Bundes", "Bundeshaus");
        // The icon next to the from field starts the naming dialog for a result.
        card.findViewById(R.id.favorite_place_from_icon).performClick();
        ShadowActivity.IntentForResult add = shadowOf(main).getNextStartedActivityForResult();
        AddFavoritePlaceActivity_ dialog = Robolectric.buildActivity(AddFavoritePlaceActivity_.class, add.intent).setup().get();
        ((EditText) dialog.findViewById(R.id.favorite_name_input)).setText("Work");
        dialog.findViewById(R.id.add_btn).performClick();
        // Tapping add finishes the dialog; its result is then handed to main by hand.
        assertTrue(dialog.isFinishing());
        shadowOf(main).receiveResult(add.intent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        AppStart.INSTANCE.idle(java.time.Duration.ofSeconds(1));
        // Once a favourite is saved, the control for choosing from favourites becomes visible.
        assertEquals(View.VISIBLE, card.findViewById(R.id.choose_from_favorite).getVisibility());

        card.findViewById(R.id.choose_from_favorite).performClick();
        ShadowActivity.IntentForResult choose = shadowOf(main).getNextStartedActivityForResult();
        FavoritePlacesActivity_ favourites = Robolectric.buildActivity(FavoritePlacesActivity_.class, choose.intent).setup().get();
        RecyclerView places = laidOut(favourites.getWindow().getDecorView(), R.id.favorite_places_list_recycler_view);
        assertEquals(1, places.getAdapter().getItemCount());
        assertEquals("Work", ((TextView) places.getChildAt(0).findViewById(R.id.favorite_place_list_item_place_name)).getText().toString());
        places.getChildAt(0).findViewById(R.id.favorite_item).performClick();
        shadowOf(main).receiveResult(choose.intent, shadowOf(favourites).getResultCode(), shadowOf(favourites).getResultIntent());
        AppStart.INSTANCE.idle(java.time.Duration.ofSeconds(1));
        // The chosen favourite fills the to field, even though it was saved from the from field.
        assertEquals("Bundeshaus", ((TextView) card.findViewById(R.id.auto_text_to)).getText().toString());

        // A new favourites screen, started without an intent, is used to delete the place.
        FavoritePlacesActivity_ again = Robolectric.buildActivity(FavoritePlacesActivity_.class).setup().get();
        RecyclerView list = laidOut(again.getWindow().getDecorView(), R.id.favorite_places_list_recycler_view);
        list.getChildAt(0).findViewById(R.id.remove_place_btn).performClick();
        AppStart.INSTANCE.idle(java.time.Duration.ofSeconds(1));
        assertEquals(0, list.getAdapter().getItemCount());
        // Both the shown list and the stored favourites are empty after the removal.
        assertTrue(StorageManager_.getInstance_(main).getFavoritePlaces().isEmpty());
    }

    @Test
    public void registersAJourneyForMonitoringAndDeletesIt() {
        openPlanner();
        JourneyDetailsActivity_ details = openJourney("Ber", "Bern", "Zür", "Zürich HB", TransportType.train);
        Journey train = SearchManager_.getInstance_(details).getSelectedJourney();
        // With no journey registered yet, the start button opens the register dialog for a result.
        details.findViewById(R.id.start_button).performClick();
        ShadowActivity.IntentForResult register = shadowOf(details).getNextStartedActivityForResult();
        RegisterJourneyActivity_ dialog = Robolectric.buildActivity(RegisterJourneyActivity_.class, register.intent).setup().get();
        dialog.findViewById(R.id.register_btn).performClick();
        // Waits until the server holds one monitor and the dialog is finishing.
        AppStart.INSTANCE.await(() -> server.monitors.size() == 1 && dialog.isFinishing());
        // The monitor's JSON holds the selected journey's id under journey.id.
        assertEquals(train.getId(), server.monitors.values().iterator().next().path("journey").path("id").asText());
        shadowOf(details).receiveResult(register.intent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        // The stored registered journey gets its monitor id once the result is handled, so both
        // must be non-null.
        AppStart.INSTANCE.await(() -> StorageManager_.getInstance_(details).getRegisteredJourney() != null
                && StorageManager_.getInstance_(details).getRegisteredJourney().getMonitorId() != null);

        // the same button now deletes the registered journey
        details.findViewById(R.id.start_button).performClick();
        ShadowActivity.IntentForResult delete = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(DeleteRegisteredJourneyActivity_.class.getName(), delete.intent.getComponent().getClassName());
        DeleteRegisteredJourneyActivity_ confirm = Robolectric.buildActivity(DeleteRegisteredJourneyActivity_.class, delete.intent).setup().get();
        confirm.findViewById(R.id.remove_btn).performClick();
        // Confirming removes the monitor on the server and also clears the stored journey.
        AppStart.INSTANCE.await(server.monitors::isEmpty);
        assertNull(StorageManager_.getInstance_(details).getRegisteredJourney());
    }

    /** The planner for a journey leaving tomorrow (a past one offers no link). */
    private void openPlannerForTomorrow() {
        // the SDK's common service opens links from the context it was first made with: this test's application
        org.robolectric.util.ReflectionHelpers.setStaticField(com.bratatix.sdk.utils.services.CommonService_.class, "instance_", null);
        openPlanner();
        card.findViewById(R.id.date_text_outbound).performClick();
        // The date field opens a DatePickerDialog, which is the latest dialog shown.
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        java.util.Calendar tomorrow = java.util.Calendar.getInstance();
        // Calendar.add rolls the month and year over, so the last day of a month becomes the first
        // day of the next.
        tomorrow.add(java.util.Calendar.DAY_OF_MONTH, 1);
        // Calendar months are zero-based, which is what updateDate expects.
        picker.updateDate(tomorrow.get(java.util.Calendar.YEAR), tomorrow.get(java.util.Calendar.MONTH), tomorrow.get(java.util.Calendar.DAY_OF_MONTH));
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void aJourneysDetailsOpenItsProvidersLink() {
        openPlannerForTomorrow();
        JourneyDetailsActivity_ details = openJourney("Ber", "Bern", "Laus", "Lausanne", TransportType.train);
        ViewGroup links = details.findViewById(R.id.deeplink_button);
        links.getChildAt(0).performClick();
        // The link is opened from the application context, so the intent is read from the
        // application's shadow, not the activity's.
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://sbb.example/book", browser.getDataString());
    }

    @Test
    public void aParkAndRideJourneyOpensEachSegmentsProviderLinks() {
        openPlannerForTomorrow();
        // Car first with a count of 2 picks the park-and-ride journey.
        JourneyDetailsActivity_ details = openJourney("Bundes", "Bundeshaus", "Laus", "Lausanne", TransportType.car, 2);
        ((ViewGroup) details.findViewById(R.id.deeplink_button)).getChildAt(0).performClick();
        // With several segments, the button opens a list of segments instead of a browser.
        Intent opened = shadowOf(details).getNextStartedActivity();
        assertEquals(MultiSegmentDeeplinkActivity_.class.getName(), opened.getComponent().getClassName());
        MultiSegmentDeeplinkActivity_ multi = Robolectric.buildActivity(MultiSegmentDeeplinkActivity_.class, opened).setup().get();
        RecyclerView rows = laidOut(multi.getWindow().getDecorView(), R.id.recycler_view);
        assertEquals(2, rows.getAdapter().getItemCount());
        // The first segment, the drive, ends in Bern, where the train segment continues.
        assertEquals("Bern", ((TextView) rows.getChildAt(0).findViewById(R.id.to)).getText().toString());

        // the train's one provider opens at once; the drive's rental and car park are offered to choose from
        rows.getChildAt(1).findViewById(R.id.segment_deeplink_item).performClick();
        // The train's only provider link opens straight from the application context.
        assertEquals("https://sbb.example/book", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        rows.getChildAt(0).findViewById(R.id.segment_deeplink_item).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DeeplinkActivity_.class.getName(), chooser.getComponent().getClassName());
        DeeplinkActivity_ providers = Robolectric.buildActivity(DeeplinkActivity_.class, chooser).setup().get();
        RecyclerView list = laidOut(providers.getWindow().getDecorView(), R.id.recycler_view);
        // The second provider in the list is checked by name and then selected.
        assertEquals("NOVA-PARKING", ((TextView) list.getChildAt(1).findViewById(R.id.provider)).getText().toString());
        list.getChildAt(1).findViewById(R.id.select_btn).performClick();
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://nova-parking.example/book", browser.getDataString());
    }
}
