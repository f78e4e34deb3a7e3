/*
 * Immutable per-provider settings: an identifier, a lokaliseKey, boolean feature flags, two
 * optional pin colours and a stop interval.
 */
package ch.tcs.android.parking2020.data.domain

/**
 * Flags default to false and stopInterval to 0; the pin colours have no default, so callers must
 * pass them, even as null.
 */
data class ProviderConfig(
        val provider: String,
        val lokaliseKey: String,
        val offstreet: Boolean = false,
        val webCheckin: Boolean = false,
        val disabled: Boolean = false,
        val checkinNotAvailable: Boolean = false,
        val dontShowAddress: Boolean = false,
        val showRecipeButton: Boolean = false,
        val showAccessControlButton: Boolean = false,
        val stopPreviousSession: Boolean = false,
        val offstreetIntro: Boolean = false,
        val showAdditionalInfo: Boolean = false,
        val dontShowParkingOptions: Boolean = false,
        val customPinColor: String?,
        val noSpacesPinColor: String?,
        val stopInterval: Int = 0,
        val requiresPreciseLocation: Boolean = false
)
