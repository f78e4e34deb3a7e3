/*
 * Holds the SDK's process-wide settings as static fields with defaults; the host app sets them and
 * the rest of the SDK reads them. Most members are plain getters and setters. The app token is
 * also persisted through StorageManager, so it outlives the process. The on-demand handler getter
 * falls back to a built-in default when none is set. A public-transport-first journey ordering can
 * be installed as the journey comparator.
 */
package com.bratatix.sdk.utils.services;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.bratatix.sdk.R;
import com.bratatix.sdk.models.hereandnow.NextDepartureInfo;
import com.bratatix.sdk.models.hereandnow.PTRouteInfo;
import com.bratatix.sdk.models.search.SearchTransportType;
import com.bratatix.sdk.models.search.search_results.TransportType;
import com.bratatix.sdk.models.search.search_results.journey_set.Journey;
import com.bratatix.sdk.models.search.search_results.journey_set.JourneySegment;
import com.bratatix.sdk.models.search.search_results.route_set.BrataTixTags;
import com.bratatix.sdk.utils.storage.StorageManager;
import com.bratatix.sdk.utils.storage.StorageManager_;

import java.util.Comparator;
import java.util.Locale;

public class Configuration {
    /**
     * This is the in-memory copy of the token. It stays null until setAppToken runs in this
     * process, and until then getAppToken reads the stored value.
     */
    private static String appToken;
    private static String apiUrl;
    private static String apiUsername;
    private static String apiPassword;
    /**
     * These feature switches start with the defaults shown and are not persisted, so a new process
     * starts from these values again.
     */
    private static boolean registerTripEnabled = true;
    private static boolean returnTripEnabled = false;
    private static boolean priceEnabled = true;
    private static boolean realtimeEnabled = false;
    private static boolean noProviderName = false;
    private static boolean showSearchBoxOnPOIActivities = false;
    private static boolean pushNotificationEnabled = false;
    /**
     * This is a drawable resource id, not an image, and it defaults to the SDK's own direction
     * icon.
     */
    private static int pushNotificationIcon = R.drawable.direction_icon;
    /**
     * The title and channel texts are fixed strings until set; they are not looked up from
     * resources.
     */
    private static String pushNotificationTitle = "Navigation";
    private static Intent onNotificationClickedIntent;
    private static Intent onPOIClickedIntent;
    private static String pushNotificationChannelName = "Planner notification";
    private static String pushNotificationChannelDesc = "Push notification channel";
    /**
     * Both are null until set, and their getters return them unchanged, so callers must handle
     * null, including for the Integer zoom.
     */
    private static LatLng defaultMapCenter;
    private static Integer defaultMapZoom;
    /**
     * Held only in memory, like every field here except the app token.
     */
    private static String GoogleMapApiKey;
    private static String serverName;
    private static String product;
    private static int onDemandTripTimeLimit = 0;
    private static int searchTimeAdvanceMin = 0; // default time advance 0 minutes
    /**
     * This field is public, so it can be assigned directly as well as through
     * setOnDemandTripHandler. Read it through getOnDemandTripHandler to get the fallback when it
     * is null.
     */
    public static OnDemandTripHandler onDemandTripHandler;
    private static boolean useCFFIcons;
    private static boolean searchByArrivalEnabled = false;
    /**
     * Deep-link path values, each starting with a slash.
     */
    private static String deepLinkSearchboxPath = "/search";
    private static String deepLinkPlaceDetailsPath = "/place";
    /**
     * This is the currency that CommonService.getPriceInApp converts into. It must be a key in the
     * rate table in use for conversion to succeed; the built-in table has CHF, EUR and USD.
     */
    private static String currency = "CHF";
    /**
     * Null until set. The setter stores the caller's array itself and the getter returns that same
     * array, so later changes to its elements are seen by every reader.
     */
    private static SearchTransportType activatedTransports[];
    private static BrataTixTags defaultRankingPreference;
    private static String validationUrl;
    private static int registeredTripInvalidAfterSec = 10800; // Default timeout 3 hours
    /**
     * Null until setJourneyComparator or setPTFirstJourneyComparator runs.
     */
    private static Comparator<Journey> journeyComparator;
    private static DeeplinkHandler deeplinkHandler;
    private static boolean favoritePlacesEnabled = true;
    /**
     * This is separate from the device locale that getCurrentLang reads.
     */
    private static Locale locale;
    private static boolean saveUserRankingOption = true;
    private static String logSource;
    private static boolean openDeeplinkInWebView = false;

    /**
     * The in-memory token is used first. Otherwise the stored token is read and not cached here,
     * so each such call goes to storage. The caller's context is set on the shared storage manager
     * before it is read.
     */
    public static String getAppToken(Context context) {
        if (appToken != null) {
            return appToken;
        }
        StorageManager sm = StorageManager_.getInstance_(context);
        sm.setContext(context);
        return sm.getAppToken();
    }

    /**
     * Writes both the in-memory copy and the stored copy, so a later process can still find the
     * token through getAppToken.
     */
    public static void setAppToken(String appToken, Context context) {
        Configuration.appToken = appToken;
        StorageManager sm = StorageManager_.getInstance_(context);
        sm.setContext(context);
        sm.storeAppToken(appToken);
    }

    public static void setNoProviderName(boolean noProviderName) {
        Configuration.noProviderName = noProviderName;
    }

    public static boolean isNoProviderName() {
        return noProviderName;
    }

    /**
     * The root URL of the SDK's backend; APIManager and AuthenticationService hand it to APIService.
     */
    public static String getApiUrl() { return apiUrl; }

    public static void setApiUrl(String apiUrl) { Configuration.apiUrl = apiUrl; }

    public static String getApiUsername() { return apiUsername; }

    public static void setApiUsername(String apiUsername) { Configuration.apiUsername = apiUsername; }

    public static String getApiPassword() { return apiPassword; }

    public static void setApiPassword(String apiPassword) { Configuration.apiPassword = apiPassword; }

    /**
     * Each call also logs the product at info level under the CONFIG tag.
     */
    public static void setProduct(String product) {
        Log.i("CONFIG", "Product " + product);
        Configuration.product = product;
    }

    public static String getProduct() {
        return product;
    }

    /**
     * This is the fallback that getOnDemandTripHandler returns when no handler is set.
     */
    public static final OnDemandTripHandler DEFAULT_ONDEMAND_TRIP_HANDLER = new OnDemandTripHandler() {
        @Override
        public boolean isOnDemandTrip(JourneySegment segment) {
            // Only the first provider of a segment decides. A null or empty provider list, or a
            // first entry with no provider object, means the segment is not on demand.
            return segment.getProviders() != null && !segment.getProviders().isEmpty() && segment.getProviders().get(0).getProvider() != null && segment.getProviders().get(0).isOnDemand();
        }

        @Override
        public boolean isOnDemandTrip(PTRouteInfo routeInfo) {
            // Route info and next departures are decided entirely by their operator's own flag.
            if (routeInfo.getOperator().isOnDemand()) return true;
            return false;
        }

        @Override
        public boolean isOnDemandNextDeparture(NextDepartureInfo nextDepartureInfo) {
            if (nextDepartureInfo.getOperator().isOnDemand()) return true;
            return false;
        }
    };

    public static boolean isRealtimeEnabled() {
        return realtimeEnabled;
    }

    public static void setRealtimeEnabled(boolean realtimeEnabled) {
        Configuration.realtimeEnabled = realtimeEnabled;
    }

    public static boolean isPriceEnabled() {
        return priceEnabled;
    }

    public static void setPriceEnabled(boolean priceEnabled) {
        Configuration.priceEnabled = priceEnabled;
    }

    public static boolean isRegisterTripEnabled() {
        return registerTripEnabled;
    }

    public static void setRegisterTripEnabled(boolean registerTripEnabled) {
        Configuration.registerTripEnabled = registerTripEnabled;
    }

    public static boolean isShowSearchBoxOnPOIActivities() {
        return showSearchBoxOnPOIActivities;
    }

    public static void setShowSearchBoxOnPOIActivities(boolean showSearchBoxOnPOIActivities) {
        Configuration.showSearchBoxOnPOIActivities = showSearchBoxOnPOIActivities;
    }

    public static boolean isReturnTripEnabled() {
        return returnTripEnabled;
    }

    public static void setReturnTripEnabled(boolean returnTripEnabled) {
        Configuration.returnTripEnabled = returnTripEnabled;
    }

    public static LatLng getDefaultMapCenter() {
        return defaultMapCenter;
    }
    public static Integer getDefaultMapZoom() {
        return defaultMapZoom;
    }

    public static void setDefaultMapZoom(Integer defaultMapZoom) {
        Configuration.defaultMapZoom = defaultMapZoom;
    }

    public static void setDefaultMapCenter(LatLng defaultMapCenter) {
        Configuration.defaultMapCenter = defaultMapCenter;
    }

    public static void setGoogleMapApiKey(String googleMapApiKey) {
        GoogleMapApiKey = googleMapApiKey;
    }

    public static String getGoogleMapApiKey() {
        return GoogleMapApiKey;
    }

    public static void setServerName(String serverName) {
        Configuration.serverName = serverName;
    }

    public static String getServerName() {
        return serverName;
    }

    public static boolean isPushNotificationEnabled() {
        return pushNotificationEnabled;
    }

    public static void setPushNotificationEnabled(boolean pushNotificationEnabled) {
        Configuration.pushNotificationEnabled = pushNotificationEnabled;
    }

    public static String getPushNotificationChannelName() {
        return pushNotificationChannelName;
    }

    public static void setPushNotificationChannelName(String pushNotificationChannelName) {
        Configuration.pushNotificationChannelName = pushNotificationChannelName;
    }

    public static String getPushNotificationChannelDesc() {
        return pushNotificationChannelDesc;
    }

    public static void setPushNotificationChannelDesc(String pushNotificationChannelDesc) {
        Configuration.pushNotificationChannelDesc = pushNotificationChannelDesc;
    }

    public static int getPushNotificationIcon() {
        return pushNotificationIcon;
    }

    public static void setPushNotificationIcon(int pushNotificationIcon) {
        Configuration.pushNotificationIcon = pushNotificationIcon;
    }

    public static String getPushNotificationTitle() {
        return pushNotificationTitle;
    }

    public static void setPushNotificationTitle(String pushNotificationTitle) {
        Configuration.pushNotificationTitle = pushNotificationTitle;
    }

    public static int getOnDemandTripTimeLimit() {
        return onDemandTripTimeLimit;
    }

    public static void setOnDemandTripTimeLimit(int onDemandTripTimeLimit) {
        Configuration.onDemandTripTimeLimit = onDemandTripTimeLimit;
    }

    public static void setSearchTimeAdvanceMin(int searchTimeAdvanceMin) {
        Configuration.searchTimeAdvanceMin = searchTimeAdvanceMin;
    }

    public static int getSearchTimeAdvanceMin() {
        return searchTimeAdvanceMin;
    }

    /**
     * Never returns null: a null field falls back to DEFAULT_ONDEMAND_TRIP_HANDLER.
     */
    public static OnDemandTripHandler getOnDemandTripHandler() {
        return (onDemandTripHandler != null ? onDemandTripHandler : DEFAULT_ONDEMAND_TRIP_HANDLER);
    }

    public static void setOnDemandTripHandler(OnDemandTripHandler onDemandTripHandler) {
        Configuration.onDemandTripHandler = onDemandTripHandler;
    }

    public static boolean isUseCFFIcons() {
        return useCFFIcons;
    }

    public static void setUseCFFIcons(boolean useCFFIcons) {
        Configuration.useCFFIcons = useCFFIcons;
    }

    public static void setSearchByArrivalEnabled(boolean searchByArrivalEnabled) {
        Configuration.searchByArrivalEnabled = searchByArrivalEnabled;
    }

    public static boolean isSearchByArrivalEnabled() {
        return searchByArrivalEnabled;
    }

    public static Intent getOnNotificationClickedIntent() {
        return onNotificationClickedIntent;
    }

    public static void setOnNotificationClickedIntent(Intent onNotificationClickedIntent) {
        Configuration.onNotificationClickedIntent = onNotificationClickedIntent;
    }

    public static Intent getOnPOIClickedIntent() {
        return onPOIClickedIntent;
    }

    public static void setOnPOIClickedIntent(Intent onPOIClickedIntent) {
        Configuration.onPOIClickedIntent = onPOIClickedIntent;
    }

    public static String getDeepLinkSearchboxPath() {
        return deepLinkSearchboxPath;
    }

    public static void setDeepLinkSearchboxPath(String deepLinkSearchboxPath) {
        Configuration.deepLinkSearchboxPath = deepLinkSearchboxPath;
    }

    public static String getDeepLinkPlaceDetailsPath() {
        return deepLinkPlaceDetailsPath;
    }

    public static void setDeepLinkPlaceDetailsPath(String deepLinkPlaceDetailsPath) {
        Configuration.deepLinkPlaceDetailsPath = deepLinkPlaceDetailsPath;
    }

    public static String getCurrency() {
        return currency;
    }

    public static void setCurrency(String currency) {
        Configuration.currency = currency;
    }

    public static SearchTransportType[] getActivatedTransports() {
        return activatedTransports;
    }

    public static void setActivatedTransports(SearchTransportType mActivatedTransports[]) {
        Configuration.activatedTransports = mActivatedTransports;
    }

    public static BrataTixTags getDefaultRankingPreference() {
        return defaultRankingPreference;
    }

    public static void setDefaultRankingPreference(BrataTixTags preference) {
        Configuration.defaultRankingPreference = preference;
    }

    public static String getValidationUrl() {
        return validationUrl;
    }

    public static void setValidationUrl(String validationUrl) {
        Configuration.validationUrl = validationUrl;
    }

    public static int getRegisteredTripInvalidAfterSec() {
        return registeredTripInvalidAfterSec;
    }
    public static void setRegisteredTripInvalidAfterSec(int registeredTripInvalidAfterSec) {
        Configuration.registeredTripInvalidAfterSec = registeredTripInvalidAfterSec;
    }

    public static void setJourneyComparator(Comparator<Journey> comparator) {
        Configuration.journeyComparator = comparator;
    }

    public static Comparator<Journey> getJourneyComparator() {
        return journeyComparator;
    }

    public static void setDeeplinkHandler(DeeplinkHandler deeplinkHandler) {
        Configuration.deeplinkHandler = deeplinkHandler;
    }

    /**
     * Returns null unless a handler was set; there is no default handler here.
     */
    public static DeeplinkHandler getDeeplinkHandler() {
        return Configuration.deeplinkHandler;
    }

    public static boolean isFavoritePlacesEnabled() {
        return favoritePlacesEnabled;
    }

    public static void setFavoritePlacesEnabled(boolean favoritePlacesEnabled) {
        Configuration.favoritePlacesEnabled = favoritePlacesEnabled;
    }

    public static Locale getLocale() {
        return locale;
    }

    public static void setLocale(Locale locale) {
        Configuration.locale = locale;
    }

    public static boolean isSaveUserRankingOption() {
        return saveUserRankingOption;
    }

    public static void setSaveUserRankingOption(boolean saveUserRankingOption) {
        Configuration.saveUserRankingOption = saveUserRankingOption;
    }

    public static void setLogSource(String logSource) {
        Configuration.logSource = logSource;
    }

    public static String getLogSource() {
        return logSource;
    }

    /**
     * Reads the language from the context's resource configuration, not from the locale field, and
     * lowercases it; a French device locale gives "fr".
     */
    public static String getCurrentLang(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage().toLowerCase();
    }

    public static boolean isOpenDeeplinkInWebView() {
        return openDeeplinkInWebView;
    }

    public static void setOpenDeeplinkInWebView(boolean openDeeplinkInWebView) {
        Configuration.openDeeplinkInWebView = openDeeplinkInWebView;
    }


    // Journey comparator sorting public transport first
    public static void setPTFirstJourneyComparator() {
        // Replaces any comparator already set. Journeys with any PT segment sort before those with
        // none. Two non-PT journeys sort by shorter duration. Of two PT journeys, the all-PT one
        // comes first, and after that the shorter one. For example, walk+bus at 30 min, all-train
        // at 40 min and car at 10 min sort as train, walk+bus, car.
        setJourneyComparator(new Comparator<Journey>() {
            @Override
            public int compare(Journey o1, Journey o2) {
                if (isPTJourney(o1) && !isPTJourney(o2)) {
                    return -1;
                }
                if (!isPTJourney(o1) && isPTJourney(o2)) {
                    return 1;
                }
                // When neither journey has PT, duration alone decides, so a 10-minute car trip
                // comes before a 20-minute walk.
                if (!isPTJourney(o1) && !isPTJourney(o2)) {
                    if (o1.getDuration() > o2.getDuration()) {
                        return 1;
                    }
                    if (o1.getDuration() < o2.getDuration()) {
                        return -1;
                    }
                    return 0;
                }
                // At this point both journeys have at least one PT segment, so the all-PT one wins
                // whatever the durations.
                if(isAllPT(o1) && !isAllPT(o2)){
                    return -1;
                }
                if(!isAllPT(o1) && isAllPT(o2)){
                    return 1;
                }
                // With the same PT status, the shorter journey comes first. Equal durations
                // compare as 0, so a stable sort keeps their input order.
                if (o1.getDuration() > o2.getDuration()) {
                    return 1;
                }
                if (o1.getDuration() < o2.getDuration()) {
                    return -1;
                }

                return 0;
            }
            // Returns true as soon as one segment is PT. A journey with no segments counts as
            // non-PT, so it never reaches the isAllPT checks.
            private boolean isPTJourney(Journey journey) {
                for (JourneySegment segment : journey.getSegments()) {
                    if (isPT(segment.getTransport())) {
                        return true;
                    }
                }
                return false;
            }

            // This is true for an empty segment list, but it is only reached when both journeys
            // already contain a PT segment.
            private boolean isAllPT(Journey journey){
                for (JourneySegment segment : journey.getSegments()) {
                    if (!isPT(segment.getTransport())) {
                        return false;
                    }
                }
                return true;
            }

            // Only these five types count as public transport; every other TransportType goes to
            // the default branch and counts as non-PT.
            private boolean isPT(TransportType type) {
                switch (type) {
                    case genericpubtrans:
                    case bus:
                    case train:
                    case tram:
                    case subway:
                        return true;
                    default:
                        return false;
                }
            }
        });
    }
}
