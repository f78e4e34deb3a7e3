package push.config

/**
 * Konfigurationen für Push-Benachrichtigungen.
 */
object PushConfig {
    /**
     * Modul-Basis, genutzt für Shared Preferences & Co.
     */
    val pushModuleBase = "pushmodulebase"

    /**
     * Name der Shared-Preferences-Datei.
     */
    val preferencesName = "SHARED_PREFERENCES"

    /**
     * Key für die Sprache des Push-Tokens in den Shared Preferences.
     */
    val tokenLanguageKey = "PUSH_TOKEN_LANGUAGE"

    /**
     * Key, worunter die Push-Registration in den Shared Preferences gespeichert wird.
     */
    val registrationKey = "REGISTRATION_KEY"

    /**
     * Key, worunter die Push-Registration-Version in den Shared Preferences gespeichert wird.
     */
    val registrationVersionKey = "version_app_for_registration"

    /**
     * lazy is synchronized by default, so the string is built once even if the first calls come
     * from several threads at the same time.
     */
    private val baseUrlLazy =  lazy {
        "https://push.service.example/APNS/APP/www/"
    }
    /**
     * The push server's base URL when set (a test or the start points it at a server on this
     * machine); null keeps the one above.
     */
    var serverUrl: String? = null

    /**
     * Every call returns the same instance that baseUrlLazy created, unless serverUrl is set.
     */
    fun getBaseUrl(): String {
        return serverUrl ?: baseUrlLazy.value
    }

    private val receiverScriptLazy =  lazy {
        "GCMreceiverManager.php"
    }
    fun getReceiverScript(): String {
        return receiverScriptLazy.value
    }

    /**
     * Unlike the scripts above and below, these values are plain vals and are not read through
     * lazy.
     */
    val groupsScheduleScript = "push_groups_schedule.php"
    val deviceTokenKey = "deviceToken"
    val versionKey = "version"

    val groupsListScript = "push_groups_get_list.php"

    /**
     * This is built once, on the first call to getSubscriptionScript.
     */
    private val subscriptionScriptLazy =  lazy {
        "push_groups_subscription.php"
    }
    fun getSubscriptionScript(): String {
        return subscriptionScriptLazy.value
    }

}
