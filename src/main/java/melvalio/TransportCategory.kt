/*
 * Three transport groupings, used as the type of a transport option.
 */
package melvalio

enum class TransportCategory {
    PUBLIC,
    CAR_VELO,
    COMBINED
}
