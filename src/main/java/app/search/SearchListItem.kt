/*
 * Sealed root extended by LoadingListItem and ParkingAreaSearchItem, letting when-expressions over
 * it be exhaustive.
 */
package app.search

sealed class SearchListItem
