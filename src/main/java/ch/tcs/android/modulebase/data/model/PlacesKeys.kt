/*
 * Holds two strings, named parking and traffic.
 */
package ch.tcs.android.modulebase.data.model

data class PlacesKeys(val parking : String, val traffic : String)
