package app.prefs

object PreferenceNames {
    /**
     * The name of the shared preferences file; changing it leaves values stored under the old name
     * unread.
     */
    val preferenceName: String = "TCS_Preference"

    /** The preferences kept out of the device backup. */
    val secondaryPreferenceName: String = "TCS_NotBackup_Preference"
}
