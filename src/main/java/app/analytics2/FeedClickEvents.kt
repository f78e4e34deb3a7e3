/*
 * Holds the analytics event name strings that are logged when users click info feed controls and
 * items.
 */
package app.analytics2

object FeedClickEvents {
    val settingsButtonClickEvent = "click_info_feed_settings_button"
    val subscribeButtonClickEvent = "click_info_feed_subscribe_button"
    val itemClickEvent = "click_info_feed_item"
    val backButtonClickEvent = "click_info_feed_back_button"
    val shareButtonClickEvent = "click_info_feed_share_button"
}
