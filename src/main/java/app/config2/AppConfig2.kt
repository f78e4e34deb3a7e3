package app.config2

/**
 * Holds fixed endpoint, category and preference key values; each category group constant is a
 * comma-separated id list kept as one string.
 */
object AppConfig2 {

    /**
     * Push categories server; a test or the start points it at the stand-in server on this machine.
     */
    var baseUrl = "https://traffic-data.example/service/"

    /**
     * Traffic data server (token and incidents); a test or the start points it at the stand-in server.
     */
    var trafficBaseUrl = "https://data.roadinfo.example/v1/"

    private const val CATEGORY_IDS_GROUP_10: String = "10,11,12,13,14,90"
    private const val CATEGORY_IDS_GROUP_20: String = "20,21"
    private const val CATEGORY_IDS_GROUP_30: String = "30,31,32"
    private const val CATEGORY_IDS_GROUP_40: String = "40,41,42,43,44"
    private const val CATEGORY_IDS_GROUP_60: String = "60,61,62,63,64"

    private const val PUSH_GROUPS_SCHEDULE_PATH = "push_groups_schedule.php"

    private const val KEY_VERSION: String = "version"

    /**
     * Preference keys must stay unchanged, or values saved under the old names are no longer
     * found.
     */
    private const val CATEGORY_DATA_IDS_KEY: String = "CATEGORY_DATA_IDS_KEY"

    private const val TRAFFIC_PREFERENCE_NAME: String = "Traffic_Preference"

    private const val KEEP_SCREEN_ON_KEY: String = "KEEP_TRAFFIC_MAPS_SCREENS_ON"
}
