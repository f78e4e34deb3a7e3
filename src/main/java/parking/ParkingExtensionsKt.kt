/*
 * Extension functions on Parking. Provider checks compare the provider string with fixed
 * identifiers. Feature flags read the optional config and fall back to a default, or to a provider
 * rule, when config yields null. Text builders choose values by language from language-keyed maps
 * and read informationTags to assemble display strings, including a spannable block with a dial
 * link.
 */
package parking

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.URLSpan
import ch.tcs.android.parking2020.data.domain.Parking
import ch.tcs.android.parking2020.data.domain.ParkingGeoCodeLocationRequest
import app.resources7.StringResources2
import logging.AppLog
import app.parking.map2.ParkingMapperUtils
import app.strings2.StringResources

fun Parking.isE24Provider() = provider == "E24"

/**
 * The provider rule applies only when config?.offstreet yields null; a config value always wins.
 */
fun Parking.isOffstreet() = config?.offstreet ?: (provider == "VIASUISSE" || provider == "PARCANDI")

/**
 * Decided by the search tags rather than the provider.
 */
fun Parking.isOnStreet(): Boolean = searchTags["parking"] == "on-street"

fun Parking.isOpenSwissProvider() = provider == "OPEN_SWISS_PARKING"

fun Parking.isParcandiProvider() = provider == "PARCANDI"

fun Parking.isPrestoProvider() = provider == "PRESTO_PARKING"

fun Parking.isHandicapParking() = provider == "ROLLSTUHL_PARKPLATZ"

fun Parking.isBratatixProvider() = provider == "BRATATIX"

fun Parking.isSeppProvider() = provider == "SEPP"

fun Parking.isViasuisseProvider() = provider == "VIASUISSE"

/**
 * Follows the same pattern: a config value wins, and otherwise the provider list applies.
 */
fun Parking.isWebCheckin() = config?.webCheckin ?: (provider == "DIGITALPARKING" || provider == "PARCANDI")

fun Parking.getNoSpacesPinColor() = config?.noSpacesPinColor

fun Parking.requiresPreciseLocation() = config?.requiresPreciseLocation ?: false

fun Parking.showsAccessControlButton() = config?.showAccessControlButton ?: false

fun Parking.showsAdditionalInfo() = config?.showAdditionalInfo ?: false

fun Parking.showsRecipeButton() = config?.showRecipeButton ?: false

/**
 * Used as seconds when computing a meter's adjusted end time.
 */
fun Parking.getStopInterval() = config?.stopInterval ?: 15

fun Parking.getCustomPinColor() = config?.customPinColor

fun Parking.isDontShowParkingOptions() = config?.dontShowParkingOptions ?: false

/**
 * Lines are appended in a fixed order (height, free slots, trend, emergency phone, hint), and each
 * appears only when its data exists; the hint ends without a newline.
 */
fun Parking.buildAdditionalInfo(
        stringsProvider: StringResources,
        lang: String
) = SpannableStringBuilder().apply {
    getEntryHeight()?.let {
        append("${stringsProvider.getString(StringResources2.ParkingDetailsAdditionalInfoHeight)}: $it cm\n")
    }
    val slotsAmount = getFreeSlots()
    // -1 means the free-slots tag is absent; Viasuisse parkings never show slots.
    if (slotsAmount != -1 && !isViasuisseProvider()) {
        append("${stringsProvider.getString(StringResources2.ParkingDetailsAdditionalInfoSlots)}: $slotsAmount\n")
    }
    getTrend()?.let {
        append("${stringsProvider.getString(StringResources2.ParkingProviderAdditionalInfoTrend)}: $it\n")
    }
    if (!getEmergencyDisplay().isNullOrEmpty() || !getEmergencyPhone().isNullOrEmpty()) {
        // The display tag is used whenever it is non-null; the dial link prefers the phone tag and
        // falls back to the shown text.
        val phoneNumberText = getEmergencyDisplay() ?: getEmergencyPhone() ?: ""
        append("${stringsProvider.getString(StringResources2.ParkingDetailsAdditionalInfoEmergencyPhone)}: $phoneNumberText\n")
        val urlSpan = URLSpan("tel:${getEmergencyPhone() ?: phoneNumberText}")
        // The span covers the first occurrence of the phone text anywhere in the builder built so
        // far.
        setSpan(
                urlSpan,
                indexOf(phoneNumberText), indexOf(phoneNumberText) + phoneNumberText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    val parkingHint = getParkingHintText(lang = lang)
    if (parkingHint.isNotEmpty()) {
        append(parkingHint)
    }
}

/**
 * The localized API address wins; if it is empty, the geocoded address is used, but only when the
 * config allows showing addresses, and null is returned otherwise.
 */
fun Parking.getFormattedAddress(lang: String, separator: String = "\n"): String? {
    val text = joinLocalizedValues(lang, apiAddress ?: emptyMap(), separator)
    return if (text.isNotEmpty()) {
        text
    } else {
        if (shouldShowAddress()) {
            geocodedAddress
        } else {
            null
        }
    }
}

/**
 * The center comes from the first parking built from the geometry, or is null if none is built;
 * the flag tells whether the geo feature string starts with POINT.
 */
fun Parking.toGeocodeRequest(mapperUtils: ParkingMapperUtils): ParkingGeoCodeLocationRequest {
    val request = ParkingGeoCodeLocationRequest(
            mapperUtils.buildParkingsFromGeometry(this)
                    .firstOrNull()
                    ?.centerCoordinates,
            geoFeature.startsWithPoint()
    )
    AppLog.d(request)
    return request
}

/**
 * The first matching provider check decides the name; an unknown provider returns the raw provider
 * string.
 */
fun Parking.getProviderDisplayName(stringsProvider: StringResources) = when {
    isDigitalParking() -> stringsProvider.getString(StringResources2.ParkingProviderDigitalParking)
    isSeppProvider() -> stringsProvider.getString(StringResources2.ParkingProviderSepp)
    isE24Provider() -> stringsProvider.getString(StringResources2.ParkingProviderE24)
    isViasuisseProvider() -> stringsProvider.getString(StringResources2.ParkingProviderViasuisse)
    isBratatixProvider() -> stringsProvider.getString(StringResources2.ParkingProviderBratatix)
    isParcandiProvider() -> stringsProvider.getString(StringResources2.ParkingProviderParcandi)
    isPrestoProvider() -> stringsProvider.getString(StringResources2.ParkingProviderPresto)
    isHandicapParking() -> stringsProvider.getString(StringResources2.HandicapParkingTitle)
    isOpenSwissProvider() -> stringsProvider.getString(StringResources2.ParkingProviderOpenSwiss)
    else -> provider
}

private fun joinLocalizedValues(
        langKey: String,
        map: Map<String, List<String>>,
        separator: String,
        ignoreEmpty: Boolean = false
): String {
    // Lookup order for "de" is "DE", then "de", then "DEFAULT"; if none exists the result is "".
    val values = map[langKey.uppercase()]
            ?: map[langKey.lowercase()]
            ?: map["DEFAULT"]
            ?: return ""
    val lines = values.let {
        // ignoreEmpty drops empty lines before joining, so no blank lines or double separators
        // appear.
        if (ignoreEmpty) it.filter { line -> line.isNotEmpty() }
        else it
    }
    return lines.joinToString(separator)
}

fun Parking.isDigitalParking() = provider == "DIGITALPARKING"
/**
 * With a config, checkin must be available and payable must be true; without one, payable alone
 * decides.
 */
fun Parking.isPayable() = config?.let {
    return@let !it.checkinNotAvailable && payable
} ?: payable

fun Parking.getEmergencyDisplay(): String? = getInformationTag("emergency-display")

fun Parking.getEmergencyPhone(): String? = getInformationTag("emergency-phone")

fun Parking.getEntryHeight(): String? = getInformationTag("entry-height")

fun Parking.getFreeSlots(): Int {
    // An absent tag gives -1; a non-numeric value throws NumberFormatException from toInt.
    return informationTags["free-slots"]?.toInt() ?: -1
}

fun Parking.getMaxDuration(): String? = getInformationTag("max-duration")

fun Parking.getMinDuration(): String? = getInformationTag("min-duration")

fun Parking.getOpeningHoursText(lang: String): String {
    // Returns "" when the parking has no opening hours.
    return openingHours?.let { joinLocalizedValues(lang, it, "\n") } ?: ""
}

fun Parking.getParkingHintText(lang: String): String {
    // Empty hint lines are skipped, unlike in the other localized texts.
    return parkingHint?.let { joinLocalizedValues(lang, it, "\n", ignoreEmpty = true) } ?: ""
}

fun Parking.getPricingText(lang: String, separator: String = "\n"): String {
    return joinLocalizedValues(lang, pricingInformation, separator)
}

fun Parking.getTrend(): String? = getInformationTag("trend")

private fun Parking.getInformationTag(key: String): String? {
    return informationTags[key]
}

fun Parking.shouldShowAddress(): Boolean {
    // Addresses are shown by default when the config is absent.
    return config?.let { !it.dontShowAddress } ?: true
}

fun Parking.getDescriptionText(lang: String, separator: String? = null): String {
    // The default separator ", " keeps the description on one line.
    val descriptionSeparator = separator ?: ", "
    return joinLocalizedValues(lang, description, descriptionSeparator)
}

/**
 * The parking's name: the first line of its description in the given language.
 */
fun Parking.getParkingTitle(language: String): String =
    description[language.uppercase()]?.firstOrNull()
        ?: description[language.lowercase()]?.firstOrNull()
        ?: description[Parking.DEFAULT]?.firstOrNull()
        ?: parkingAreaId
