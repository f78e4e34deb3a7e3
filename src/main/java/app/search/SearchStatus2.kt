/*
 * Sealed root extended by the Empty, Error, Loading, NoParkingAreas and Offline status objects.
 */
package app.search

sealed class SearchStatus2
