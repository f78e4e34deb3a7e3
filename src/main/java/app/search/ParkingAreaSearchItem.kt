/*
 * SearchListItem case holding a nullable id, a title, preformatted distance text and numeric
 * distance.
 */
package app.search

class ParkingAreaSearchItem (val parkingAreaId: String?,
                                      val title: String,
                                      val distanceToStr: String,
                                      val distance : Float) : SearchListItem()
