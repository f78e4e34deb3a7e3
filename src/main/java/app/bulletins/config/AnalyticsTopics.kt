/*
 * Each function returns a fixed string: the topic followed by _opt_in or _opt_out. A caller gets
 * the same name on every call, and each pair differs only in that suffix.
 */
package app.bulletins.config

/**
 * The screen names reported when the user allows or refuses a permission or the push messages.
 */
object AnalyticsTopics {
    fun cameraOptInTopic() = "camera_opt_in"
    fun cameraOptOutTopic() = "camera_opt_out"
    fun contactsOptInTopic() = "contacts_opt_in"
    fun contactsOptOutTopic() = "contacts_opt_out"
    fun locationOptInTopic() = "location_opt_in"
    fun locationOptOutTopic() = "location_opt_out"
    fun pushOptInTopic() = "push_opt_in"
    fun pushOptOutTopic() = "push_opt_out"
    fun storageOptInTopic() = "storage_opt_in"
    fun storageOptOutTopic() = "storage_opt_out"
}
