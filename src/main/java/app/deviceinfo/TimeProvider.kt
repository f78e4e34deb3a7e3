/*
 * Declares one method, getUptime, returning a Long; implementers choose its source and unit.
 */
package app.deviceinfo

/**
 * Gives the installed app's version code, against which the remote minimum version is compared.
 */
interface TimeProvider {
    fun getUptime(): Long
}
