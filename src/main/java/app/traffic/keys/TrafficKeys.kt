/*
 * Collects string keys, endpoint parts and map defaults for the traffic feature in one singleton
 * object. Only storyIdKey, trafficIdKey and notificationTitleKey are public; all the other members
 * are private to this object.
 */
package app.traffic.keys

object TrafficKeys {

    val storyIdKey = "story_id"
    val trafficIdKey = "traffic_id"
    val notificationTitleKey = "NOTIFICATION_TITLE_KEY"
    private val parkingModelKey = "PARKING_MODEL_KEY"
    private val baseUrl = "https://data.roadinfo.example/v1/"
    private val incidentsPath = "Incident/GetWebmapIncidents/"
    /**
     * Path segment appended after the incidents path to give the map bounds of the request.
     */
    private val mapBoundsParam = "0.000000/0.000000/48.000000/12.588616/"
    private val dashboardMapLatitudeKey = "DASHBOARD_MAP_LATITUDE"
    private val dashboardMapLongitudeKey = "DASHBOARD_MAP_LONGITUDE"
    /**
     * These defaults are var, so only code inside this object can reassign them; the zoom default
     * below is a fixed Float.
     */
    private var defaultLatitude = 47.36667
    private var defaultLongitude = 8.53333

    private val defaultZoom = 7f
    private val lastKnownLocationKey = "LAST_KNOWN_LOCATION_KEY_1"
    private val cardDetailsTabKey = "CARD_DETAILS_TAB_KEY"
    private val cardsTabIndex = 1
    private val trafficTabIndex = 2
    private val trafficDetailsSelectedTabKey = "TRAFFIC_DETAILS_SELECTES_TAB_KEY"
    private val showExpiredPushMessageKey = "TRAFFIC_DETAILS_SHOW_EXPIRED_PUSH_MESSAGE_KEY"
    private val trafficMapLatitudeKey = "TRAFFIC_MAP_LATITUDE"
    private val trafficMapLongitudeKey = "TRAFFIC_MAP_LONGITUDE"
    private val trafficMapZoomLevelKey = "TRAFFIC_MAP_ZOOM_LEVEL"
    /**
     * Sentinel index, negative so that it can be told apart from the real tab indices 1 and 2
     * above.
     */
    private val defaultIndex = -1
}
