/*
 * Keeps the favourite places and one registered journey in memory, backed by StorageManager, and
 * reports every change to Observable observers using the string event keys below. Registering a
 * journey stores it and, when push is enabled, sends a nested map of its segments, legs and stops
 * to the monitoring API, then keeps the returned monitor id. Incoming push data is Base64-decoded
 * into a notification, applied to the stored journey according to its level, and shown as a system
 * notification. The storageManager, apiManager, searchManager and context fields are not set in
 * this class: FavoriteManager_ fills them in init_ and then calls afterInject, and every method
 * depends on that having happened first.
 */
package com.bratatix.sdk.utils.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.bratatix.sdk.R;
import com.bratatix.sdk.booking.ticket.Ticket;
import com.bratatix.sdk.models.notification.MonitorResponse;
import com.bratatix.sdk.models.notification.MonitoredJourneyNotification;
import com.bratatix.sdk.models.places.Place;
import com.bratatix.sdk.models.search.search_results.journey_set.Journey;
import com.bratatix.sdk.models.search.search_results.journey_set.JourneySegment;
import com.bratatix.sdk.models.search.search_results.journey_set.JourneySegmentLeg;
import com.bratatix.sdk.models.search.search_results.journey_set.PassListItem;
import com.bratatix.sdk.utils.storage.StorageManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Observable only delivers notifyObservers calls that follow setChanged, so each mutating method
 * calls setChanged immediately before notifying.
 */
public class FavoriteManager extends Observable {

    /**
     * All persistence goes through this object, and it also holds the stored copy of the
     * registered journey that several methods reload.
     */
    public StorageManager storageManager;

    APIManager apiManager;

    SearchManager searchManager;



    /**
     * Application context used for system services and for building notifications; methods that
     * take their own Context use that one for storage and resources instead.
     */
    Context context;

    /**
     * Sent as module_id in each monitor request; it is public and not final, so it can be
     * reassigned before a journey is registered.
     */
    public static String MODULE_NAME = "BratatixModule";
    /**
     * These keys are passed to notifyObservers, and observers compare the argument against them to
     * tell which kind of change happened.
     */
    public static final String FAVORITE_PLACES_CHANGES = "FAVORITE_PLACES_CHANGE";
    public static final String REGISTERED_JOURNEY_DELETED = "REGISTERED_JOURNEY_DELETED";
    public static final String JOURNEY_REGISTERED = "JOURNEY_REGISTERED";
    public static final String REGISTERED_JOURNEY_NOTIFIED = "REGISTERED_JOURNEY_NOTIFIED";

    /**
     * Every notification is posted under this one id, so each new one replaces the previous one
     * and removeRegisteredJourney can cancel it.
     */
    private static final int NOTIFICATION_ID = 10001;
    /**
     * Used both when the channel is created and when each notification is built; on API 26+ the
     * two must match for notifications to be shown.
     */
    static final String PUSH_NOTIFICATION_CHANNEL_ID = "RR_SDK_PUSH_NOTIFICATION";


    /**
     * Stays null until loadFavoritePlaces runs; getFavoritePlaces guards against that, but
     * removeFavoritePlace does not.
     */
    private List<Place> favoritePlaces;
    private List<Ticket> bookedTickets;
    /**
     * At most one journey is registered at a time; registerJourney replaces it and
     * removeRegisteredJourney clears it.
     */
    private Journey registeredJourney;



    private void createNotificationChannel() {

        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = Configuration.getPushNotificationChannelName();
            String description = Configuration.getPushNotificationChannelDesc();
            // High importance lets updates appear as heads-up notifications on API 26+.
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(PUSH_NOTIFICATION_CHANNEL_ID, name, importance);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }




    public void addFavoritePlace(Place place) {
        // The whole list is then reloaded from storage rather than appended to, so the in-memory
        // list matches what storage holds.
        storageManager.addFavoritePlace(place);
        loadFavoritePlaces();

        // loadFavoritePlaces has already notified, so observers receive FAVORITE_PLACES_CHANGES
        // once from there and once from here.
        setChanged();
        notifyObservers(FAVORITE_PLACES_CHANGES);
    }


    public Journey getRegisteredJourney() {
        return registeredJourney;
    }


    public List<Place> getFavoritePlaces() {
        // Before loading, a fresh empty list is returned and changes to it are not kept; after
        // loading, the cached list itself is returned, so callers share it.
        return favoritePlaces!=null?favoritePlaces:new ArrayList<Place>();
    }

    public void loadFavoritePlaces() {
        this.favoritePlaces = storageManager.getFavoritePlaces();

        setChanged();
        notifyObservers(FAVORITE_PLACES_CHANGES);
    }


    /**
     * Loads the stored journey but drops it once it is stale; unlike the other loaders, it does
     * not notify observers.
     */
    public void loadRegisteredJourney() {



        Journey journey = storageManager.getRegisteredJourney();

        Calendar now = new GregorianCalendar();
        // Moves now back by the configured validity window to get a cutoff; for example, with 3600
        // s at 12:00 the cutoff is 11:00, so a journey arriving at 10:30 is removed and one
        // arriving at 11:30 is kept.
        now.add(Calendar.SECOND, -Configuration.getRegisteredTripInvalidAfterSec());

        //Drop the stored journey once it arrived longer ago than registeredTripInvalidAfterSec
        if ( journey!=null && journey.getArrivalTime().before(now.getTime()) )
        {
            storageManager.removeRegisteredJourney();
            this.registeredJourney = null;

        }
        else{
            // Reads from storage again rather than reusing the journey fetched above.
            this.registeredJourney = storageManager.getRegisteredJourney();
        }


    }


    /**
     * Expects the push payload to carry a Base64-encoded JSON MonitoredJourneyNotification under
     * the "details" key. Any failure in decoding, parsing, updating or notifying is logged and
     * swallowed, so a bad payload never reaches the caller.
     */
    public void onRegisteredJourneyNotified(Map<String, String> data, Context context) {

        ObjectMapper mapper = new ObjectMapper();
        try {

            String base64EncodedString = data.get("details");

            byte[] decodedBytes = Base64.decode(base64EncodedString, Base64.DEFAULT);
            // new String(byte[]) decodes with the platform default charset, which is UTF-8 on
            // Android.
            String jsonString = new String(decodedBytes);

            Log.d("PUSH_NOTIFICATION", jsonString);
            MonitoredJourneyNotification monitoredJourneyNotification = mapper.readValue(jsonString, MonitoredJourneyNotification.class);




            // Storage is pointed at the caller's context before it is read, so the lookup below
            // works with the context this push arrived with.
            storageManager.setContext(context);
            // Reloads from storage so the id check compares against the persisted journey, not
            // whatever this instance last held in memory.
            this.registeredJourney = storageManager.getRegisteredJourney();

            //Check if the journey registered
            if (this.registeredJourney!=null && this.registeredJourney.getId().equals(monitoredJourneyNotification.getMonJourneyId())) {
                // The journey is updated before any notification is shown, because
                // triggerNotification marks this same journey object as selected and it should
                // already carry the changes.
                updateRegisteredJourney(monitoredJourneyNotification, context);

                // The simple message is posted first; when detailed messages exist they are posted
                // under the same id and replace it.
                triggerNotification(monitoredJourneyNotification.getSimpleMessage(), context);

                List<String> messages = buildNotificationMessage(monitoredJourneyNotification, context);
                if (messages.size() > 0) {
                    // Joins the messages with newlines so each change appears on its own line in
                    // the expanded text.
                    String message = TextUtils.join("\n", messages
                            .toArray());
                    triggerNotification(message, context);
                }


            }





        } catch (Exception e) {
            Log.i("PUSH_NOTIFICATION", e.getMessage() != null ? e.getMessage() : "failed to update notification");
            e.printStackTrace();
        }




    }

    /**
     * Replaces any previous registration in memory and in storage, then notifies observers. In
     * FavoriteManager_ the monitor request runs in the background, so observers receive
     * JOURNEY_REGISTERED before the monitor id has arrived.
     */
    public void registerJourney(Journey journey) {
        this.registeredJourney = journey;
        storageManager.storeRegisteredJourney(journey);

        if (Configuration.isPushNotificationEnabled() && journey.registrableToMonitor())
            registerJourneyToMonitor(journey);

        setChanged();
        notifyObservers(JOURNEY_REGISTERED);
    }



    /**
     * Builds the request body {journey: {id, extra: {token, platform, module_id, language},
     * segments: [{type, legs: [{from, to, heading, transport, vehicle, departure, arrival,
     * passlist}]}]}} using raw maps and lists that the API client serializes.
     */
    private Map buildJourneyForMonitor(Journey journey) {
        Map requestData = new HashMap();
        Map journeyData = new HashMap();
        requestData.put("journey", journeyData);
        journeyData.put("id", journey.getId());

        Map extra = new HashMap();
        extra.put("token", Configuration.getAppToken(context));
        extra.put("platform", "android");
        extra.put("module_id", MODULE_NAME);
        extra.put("language", Configuration.getLocale().getLanguage());
        journeyData.put("extra", extra);



        List<Map> segments = new ArrayList<>();
        journeyData.put("segments", segments);
        for (JourneySegment segment : journey.getSegments()) {
            Map segmentData = new HashMap();
            segmentData.put("type", segment.getTransport());
            segments.add(segmentData);


            List<Map> legs = new ArrayList<>();
            segmentData.put("legs", legs);

            for (JourneySegmentLeg leg : segment.getLegs()) {
                Map legData = new HashMap();
                Map from = new HashMap();
                Map to = new HashMap();
                from.put("lat", leg.getFrom().getLatitude());
                from.put("lon", leg.getFrom().getLongitude());
                from.put("name", leg.getFrom().getDisplayName(this.context));

                to.put("lat", leg.getTo().getLatitude());
                to.put("lon", leg.getTo().getLongitude());
                to.put("name", leg.getTo().getDisplayName(this.context));

                legData.put("from", from);
                legData.put("to", to);
                legData.put("heading", leg.getHeading());
                legData.put("transport", leg.getTransport());
                legData.put("vehicle", leg.getVehicule());



                // A new formatter is made for each leg, since SimpleDateFormat keeps mutable
                // state; the XXX pattern writes the zone offset as, for example, +01:00, or as Z
                // for UTC.
                SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");

                String departureTime = timeFormat.format(leg.getDepartureTime());
                String arrivalTime = timeFormat.format(leg.getArrivalTime());
                legData.put("departure", departureTime);
                legData.put("arrival", arrivalTime);

                List<Map> passlist = new ArrayList<>();
                // When a leg has no stop list, a two-stop list is built from the leg's ends,
                // giving the origin a departure time only and the destination an arrival time
                // only, so the server always receives at least the endpoints.
                if (leg.getPasslist()==null || leg.getPasslist().isEmpty()) {
                    Map fromData = new HashMap();
                    Map toData = new HashMap();
                    fromData.put("name", leg.getFrom().getDisplayName(this.context));
                    fromData.put("lat", leg.getFrom().getLatitude());
                    fromData.put("lon", leg.getFrom().getLongitude());
                    fromData.put("departure", departureTime);
                    fromData.put("arrival", null);
                    fromData.put("platform", null);

                    toData.put("name", leg.getTo().getDisplayName(this.context));
                    toData.put("lat", leg.getTo().getLatitude());
                    toData.put("lon", leg.getTo().getLongitude());
                    toData.put("departure", null);
                    toData.put("arrival", arrivalTime);
                    toData.put("platform", null);

                    passlist.add(fromData);
                    passlist.add(toData);
                } else {
                    int index=0;
                    for (PassListItem passListItem : leg.getPasslist()) {
                        Map passListItemData = new HashMap();
                        // Coordinates come from the "coordinate" entry of the stop's location map;
                        // its "x" value is sent as lat and its "y" value as lon.
                        Map location = (Map) passListItem.getLocation().get("coordinate");
                        // The stop's own name is used only when both its station and its station
                        // name are set. Otherwise the first stop takes the leg origin's name, the
                        // last takes the destination's name, and middle stops get an empty string;
                        // for example, in a three-stop list with no names, index 0 becomes the
                        // origin, 2 the destination and 1 "". A single-stop list takes the origin
                        // name, because index 0 is checked first.
                        String stationName = passListItem.getStation()==null || passListItem.getStationName() == null ? (index==0? leg.getFrom().getDisplayName(this.context): (index==leg.getPasslist().size()-1 ? leg.getTo().getDisplayName(this.context) :"")): passListItem.getStationName();
                        passListItemData.put("name", stationName);
                        passListItemData.put("lat", location.get("x"));
                        passListItemData.put("lon", location.get("y"));

                        if (passListItem.getDeparture() !=null) passListItemData.put("departure", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").format(passListItem.getDeparture()));
                        else passListItemData.put("departure", null);

                        if (passListItem.getArrival() !=null) passListItemData.put("arrival", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").format(passListItem.getArrival()));
                        else passListItemData.put("arrival", null);


                        // An empty platform string is sent as null, the same way the two-stop list
                        // above sends platforms.
                        if (!passListItem.getPlatform().equals("")) passListItemData.put("platform", passListItem.getPlatform());
                        else passListItemData.put("platform", null);

                        passlist.add(passListItemData);
                        index++;
                    }
                }
                legData.put("passlist", passlist);

                legs.add(legData);
            }

        }

        return requestData;
    }




    /**
     * Sends the monitor request and keeps the returned id only if this journey is still the
     * registered one, since in FavoriteManager_ this runs in the background and the registration
     * may change meanwhile. Any failure is only printed, leaving the journey registered locally
     * without a monitor id.
     */
    public void registerJourneyToMonitor(final Journey journey) {
        try {
            Map journeyMap = buildJourneyForMonitor(journey);

            MonitorResponse monitorResponse = apiManager.registerJourneyToMonitor(journeyMap);

            if (registeredJourney.getId().equals(journey.getId())) {
                registeredJourney.setMonitorId(monitorResponse.getId());
                storageManager.storeRegisteredJourney(journey);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds one line for each platform change, then each cancelled connection, then each delay,
     * in that order; it returns an empty list when all three are null. For example, a departure
     * delay of 5 min from station A gives "<departure delay text> A   +5 min.".
     */
    public static List<String> buildNotificationMessage(MonitoredJourneyNotification registeredJourneyNotification, Context context) {
        Resources resources = context.getResources();

        List<String> notificationMessages = new ArrayList<>();


        if (registeredJourneyNotification.getPlatformChanges() != null) {
            for (MonitoredJourneyNotification.PlatformChange platformChange : registeredJourneyNotification.getPlatformChanges()) {


                // Gives, for example, "<departure platform change text> Name <to text> <platform
                // abbreviation> 7." for a departure change to platform 7; any other direction uses
                // the arrival wording.
                String message = String.format("%s %s %s.", (platformChange.getDirection()== MonitoredJourneyNotification.MonitorDirection.departure ? resources.getString(R.string.com_bratatix_sdk_dep_platform_change_at) : resources.getString(R.string.com_bratatix_sdk_arr_platform_change_at)), platformChange.getName(),
                        String.format("%s %s %s", resources.getString(R.string.com_bratatix_sdk_to_sm),
                                resources.getString(R.string.com_bratatix_sdk_notification_platform_abr), platformChange.getNewPlatform()));
                notificationMessages.add(message);
            }
        }

        if (registeredJourneyNotification.getConnectionCancel()!=null){
            for (MonitoredJourneyNotification.ConnectionCancel connectionCancel : registeredJourneyNotification.getConnectionCancel()) {



                String    linkStr         = resources.getString(R.string.com_bratatix_sdk_connection_cancel_at);
                // A departure cancellation names the origin station and any other direction names
                // the destination station.
                String  stationStr      = connectionCancel.getDirection() ==  MonitoredJourneyNotification.MonitorDirection.departure ? connectionCancel.getFrom() : connectionCancel.getTo();


                String        message       = String.format("%s - %s   %s %s.", connectionCancel.getFrom(), connectionCancel.getTo(), linkStr,  stationStr);


                notificationMessages.add(message);
            }

        }

        if (registeredJourneyNotification.getDelays() != null) {
            for (MonitoredJourneyNotification.Delay delay : registeredJourneyNotification.getDelays()) {
                String stationName = null;
                String timeString       = null;


                if (delay.getDirection() == MonitoredJourneyNotification.MonitorDirection.departure){
                    timeString = resources.getString(R.string.com_bratatix_sdk_departure_delay_at);
                    stationName = delay.getFrom();
                }
                else{
                    timeString = resources.getString(R.string.com_bratatix_sdk_arrival_delay_at);
                    stationName = delay.getTo();
                }

                String        message       = String.format("%s %s   +%s %s.", timeString, stationName, delay.getDelayTimeMin(), "min");


                notificationMessages.add(message);
            }

        }


        return notificationMessages;
    }

    /**
     * Removes the place from the cached list and from storage. This requires loadFavoritePlaces to
     * have run first, and List.remove matches the place through equals.
     */
    public void removeFavoritePlace(Place place) {
        this.favoritePlaces.remove(place);
        storageManager.removeFavoritePlace(place);

        setChanged();
        notifyObservers(FAVORITE_PLACES_CHANGES);

    }

    /**
     * Observers receive REGISTERED_JOURNEY_DELETED even when nothing is stored. The monitor id is
     * read before the field is cleared, and the unregister call runs in the background in
     * FavoriteManager_ while the local copy is removed at once.
     */
    public void removeRegisteredJourney() {
        this.registeredJourney = storageManager.getRegisteredJourney();

        setChanged();
        notifyObservers(REGISTERED_JOURNEY_DELETED);


        if (this.registeredJourney==null)
            return;


        unregisterMonitoredJourney(registeredJourney.getMonitorId());
        storageManager.removeRegisteredJourney();


        this.registeredJourney=null;




        //remove the notification from the status bar right away if visible
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            // Cancelling the shared id removes whichever registered-journey notification is
            // showing.
            notificationManager.cancel(NOTIFICATION_ID);
        }
    }

    /**
     * Opens the configured intent with its parent back stack when tapped, and first marks the
     * registered journey as selected in SearchManager so the opened screen can show it.
     */
    void triggerNotification(String message, Context context) {
        Intent resultIntent = Configuration.getOnNotificationClickedIntent();

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // Adds the Intent together with its parent back stack
        stackBuilder.addNextIntentWithParentStack(resultIntent);
        // Gets a PendingIntent containing the entire back stack

        searchManager.setSelectedJourney(this.registeredJourney);

        // FLAG_UPDATE_CURRENT reuses any existing PendingIntent with this request code and
        // replaces its extras with the current intent's.
        PendingIntent resultPendingIntent=
                stackBuilder.getPendingIntent(
                        10891,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );


        // Auto-cancel dismisses the notification on tap; priority 0 is the default priority that
        // devices below API 26 use in place of channel importance.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this.context, PUSH_NOTIFICATION_CHANNEL_ID)
                        .setSmallIcon(Configuration.getPushNotificationIcon())
                        .setContentTitle(Configuration.getPushNotificationTitle())
                        .setContentText(message)
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(message))
                        .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                        .setContentIntent(resultPendingIntent)
                        .setAutoCancel(true)
                        .setPriority(0);


        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this.context);

        notificationManager.notify(NOTIFICATION_ID, mBuilder.build());

    }




    /**
     * Errors from the API call are printed and swallowed; FavoriteManager_ runs this method off
     * the caller's thread.
     */
    public void unregisterMonitoredJourney(String monitoredJourneyId) {
        try {

            apiManager.unregisterMonitoredJourney(monitoredJourneyId);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }




    /**
     * Applies a push update to the in-memory registered journey, which must be non-null. LOW
     * updates are ignored, with nothing stored and no observers notified. NORMAL updates become
     * the journey's simple notification. HIGH updates replace the monitoring notification list and
     * write delays and platform changes into matching legs. Every level that gets past the LOW
     * check is then saved and announced.
     */
    public void updateRegisteredJourney(MonitoredJourneyNotification monitoredJourneyNotification, Context context) {


        if (monitoredJourneyNotification.getLevel() == MonitoredJourneyNotification.Level.LOW)
            return;


        if (monitoredJourneyNotification.getLevel() == MonitoredJourneyNotification.Level.NORMAL)
            this.registeredJourney.setSimpleNotification(monitoredJourneyNotification);

        if (monitoredJourneyNotification.getLevel() == MonitoredJourneyNotification.Level.HIGH) {

            List<MonitoredJourneyNotification> monitoredJourneyNotifications = this.registeredJourney.getMonitoringNotifications();

            // The list is emptied in place, so the journey keeps the same list object and ends up
            // holding only this notification.
            while (monitoredJourneyNotifications.size()>0)
                monitoredJourneyNotifications.remove(0);

            this.registeredJourney.getMonitoringNotifications().add(monitoredJourneyNotification);

            //Update delays to segments
            if (monitoredJourneyNotification.getDelays() != null && monitoredJourneyNotification.getDelays().size() > 0) {
                for (MonitoredJourneyNotification.Delay delay : monitoredJourneyNotification.getDelays()) {

                    for (JourneySegment journeySegment : this.registeredJourney.getSegments()) {
                        for (JourneySegmentLeg journeySegmentLeg : journeySegment.getLegs()) {

                            // A delay applies only to legs whose origin and destination names both
                            // equal the delay's from and to names exactly.
                            if (journeySegmentLeg.getFromName().equals(delay.getFrom()) && journeySegmentLeg.getToName().equals(delay.getTo())) {

                                // Converts minutes to seconds in long arithmetic; for example, 7
                                // min becomes 420 s.
                                Long delaySecond = Long.valueOf(delay.getDelayTimeMin() * 60L);
                                if (delay.getDirection() == MonitoredJourneyNotification.MonitorDirection.departure)
                                    journeySegmentLeg.getExtra().setDepartureDelaySec(delaySecond);


                                if (delay.getDirection() == MonitoredJourneyNotification.MonitorDirection.arrival)
                                    journeySegmentLeg.getExtra().setArrivalDelaySec(delaySecond);

                            }
                        }
                    }

                }
            }


            if (monitoredJourneyNotification.getPlatformChanges() != null && monitoredJourneyNotification.getPlatformChanges().size() > 0) {

                for (MonitoredJourneyNotification.PlatformChange platformChange : monitoredJourneyNotification.getPlatformChanges()) {

                    for (JourneySegment journeySegment : this.registeredJourney.getSegments()) {
                        for (JourneySegmentLeg journeySegmentLeg : journeySegment.getLegs()) {

                            // Only a departure platform change at a leg's origin is applied, and
                            // it goes to the first entry of that leg's stop list when that list is
                            // non-empty.
                            if (journeySegmentLeg.getFromName().equals(platformChange.getName())) {
                                if (platformChange.getDirection() == MonitoredJourneyNotification.MonitorDirection.departure && platformChange.getDirection() == MonitoredJourneyNotification.MonitorDirection.departure
                                        && journeySegmentLeg.getPasslist() != null && !journeySegmentLeg.getPasslist().isEmpty())
                                    journeySegmentLeg.getPasslist().get(0).setPlatform((platformChange.getNewPlatform()));

                            }
                        }
                    }

                }
            }

        }

        storageManager.storeRegisteredJourney(this.registeredJourney);
        setChanged();
        notifyObservers(REGISTERED_JOURNEY_NOTIFIED);
    }


    /**
     * Called once from FavoriteManager_.init_ after the fields are set, because channel creation
     * needs context.
     */
    void afterInject() {
        createNotificationChannel();
    }

}
