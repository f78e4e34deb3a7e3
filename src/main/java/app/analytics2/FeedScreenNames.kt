/*
 * Holds the screen names reported for the info feed detail and settings screens.
 */
package app.analytics2

object FeedScreenNames {
    val detailScreenName = "info feed module detail screen"
    val settingsScreenName = "info feed module settings screen"
}
