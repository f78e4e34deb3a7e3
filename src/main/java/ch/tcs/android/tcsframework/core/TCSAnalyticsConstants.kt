/*
 * String keys and values for analytics events: field names, the module category, action names,
 * scroll directions and two parking dimensions.
 */
package ch.tcs.android.tcsframework.core

object TCSAnalyticsConstants {

  /**
   * These are plain val, not const, so Java code reads them through getters on INSTANCE.
   */
  val EVENT_CATEGORY_KEY = "event_category"
  val EVENT_ACTION_KEY = "event_action"
  val EVENT_LABEL_KEY = "event_label"
  val EVENT_CATEGORY_MODULE = "Module"
  val EVENT_ACTION_CLICK_BUTTON = "click-button"
  val EVENT_ACTION_CALLBACK = "callback"
  val EVENT_ACTION_CLICK_ITEM = "click-item"
  val EVENT_ACTION_SCROLLING = "scrolling"
  val SCROLL_DIRECTION_UP = "up"
  val SCROLL_DIRECTION_DOWN = "down"

  val DIMENSION_PARKING_CAR_ADDED = "parking_car_added"
  val DIMENSION_PARKING_PAYMENT_METHOD_ADDED = "parking_payment_added"

}
