/*
 * Four status values: loaded, error, loading and unknown.
 */
package ch.tcs.android.parking2020.misc.enums

enum class Status {
    LOADED,
    ERROR,
    LOADING,
    UNKNOWN
}
