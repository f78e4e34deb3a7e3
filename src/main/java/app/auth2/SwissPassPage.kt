/*
 * Seven SwissPass pages as plain constants with no attached data.
 */
package app.auth2

enum class SwissPassPage {
    ACCOUNT_MANAGEMENT,
    TOKEN_MANAGEMENT,
    LOGIN_DATA_MANAGEMENT,
    LINK_CARD_MANAGEMENT,
    INFO_SWISSPASS,
    INFO_ABOS,
    CONTACT_FORM
}
