/*
 * Declares four read-write Boolean properties; implementers must supply both a getter and a setter
 * for each.
 */
package app.contracts

/**
 * Preferences kept out of the device backup.
 */
interface NotBackupPreferencesContract {
    var isDefaultEnabled: Boolean

    var isCustomDimensionTestUser: Boolean

    var isEventLoggerEnabled: Boolean

    /** Whether the user refused analytics. */
    var isOptedOut: Boolean
}
