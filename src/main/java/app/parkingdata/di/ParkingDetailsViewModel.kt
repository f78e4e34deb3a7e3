/*
 * Turns one Parking into the ordered list of row models the details screen shows, published
 * through LiveData, and carries out the screen's route and open-parking actions. loadDetails must
 * run first, because it stores the parking and the selected language that the actions read. The
 * row order is fixed: map or image slider, description, pricing, opening hours, durations,
 * additional info, provider. Each row after the description is left out when its text is empty or
 * missing, and every call replaces the whole list.
 */
package app.parkingdata.di

import android.content.Context
import android.text.SpannableStringBuilder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.navigation.ParkingNavigator
import app.parking.map2.ParkingAnalyticsTracker
import app.parking.map2.ParkingMapperUtils
import app.parking.map2.ParkingTimeFormatter
import app.parking3.ProviderConfigRepository
import app.resources7.StringResources2
import app.strings2.StringResources
import ch.tcs.android.parking2020.data.domain.Parking
import ch.tcs.android.parking2020.domain.model.ParkingDetailsDescriptionModel
import ch.tcs.android.parking2020.domain.model.ParkingDetailsInfoModel
import ch.tcs.android.parking2020.domain.model.ParkingDetailsMapImageModel
import ch.tcs.android.parking2020.domain.model.ParkingDetailsMapModel
import ch.tcs.android.parking2020.domain.model.ParkingDetailsModel
import ch.tcs.android.parking2020.domain.model.ParkingDetailsProviderModel
import ch.tcs.android.parking2020.domain.model.ParkingDetailsTimingModel
import ch.tcs.android.tcsframework.misc.language.LocaleManager
import parking.buildAdditionalInfo
import parking.getFreeSlots
import parking.getPricingText
import parking.getMaxDuration
import parking.getMinDuration
import parking.getOpeningHoursText
import parking.getFormattedAddress
import parking.getParkingTitle
import parking.isDontShowParkingOptions
import parking.isOffstreet
import parking.isOpenSwissProvider
import parking.isParcandiProvider
import parking.isViasuisseProvider
import parking.showsAdditionalInfo

class ParkingDetailsViewModel(
    private val parkingTimeUtils: ParkingTimeFormatter,
    private val parkingModuleNavigator: ParkingNavigator,
    private val stringsProvider: StringResources,
    private val parkingMapperUtils: ParkingMapperUtils,
    private val providerConfigManager: ProviderConfigRepository,
    private val parkingAnalyticsTracker: ParkingAnalyticsTracker
) : ViewModel() {

    /**
     * Null until loadDetails runs, so before that openParking does nothing and startRoute only
     * records its analytics event.
     */
    private var parking: Parking? = null
    /**
     * startRoute reads this only inside the parking let, so it is not read while parking is still
     * null.
     */
    private lateinit var lang: String

    private val items = MutableLiveData<List<ParkingDetailsModel>>()

    fun loadDetails(context: Context, parking: Parking) {
        this.parking = parking
        val list = mutableListOf<ParkingDetailsModel>().apply {
            // A parking without images gets the map row, otherwise the image slider; one of the
            // two is always the first row.
            if (parking.images.isEmpty()) {
                add(ParkingDetailsMapModel(parking))
            } else {
                add(ParkingDetailsMapImageModel(parking))
            }
            lang = LocaleManager.getSelectedLanguage(context)
            // && binds tighter than ||, so check-in is hidden whenever isViasuisseProvider() or
            // isOpenSwissProvider() holds. When isParcandiProvider() holds, it is hidden only if
            // getFreeSlots() is 0: 0 free slots hides it, 3 free slots shows it.
            add(
                ParkingDetailsDescriptionModel(
                    title = parking.getParkingTitle(lang),
                    address = parking.getFormattedAddress(lang),
                    isExtendable = parking.extendable,
                    isStoppable = parking.stoppable,
                    isUnlimited = parking.unlimited,
                    isOffstreet = parking.isOffstreet(),
                    offersDailyTicket = parking.offersDailyTicket,
                    dontShowParkingOptions = parking.isDontShowParkingOptions(),
                    isParcandi = parking.isParcandiProvider(),
                    dontShowCheckInButton = (parking.isViasuisseProvider() || parking.isOpenSwissProvider()) || parking.isParcandiProvider() && parking.getFreeSlots() == 0
                )
            )

            // Pricing, opening hours and additional info all become ParkingDetailsInfoModel rows,
            // differing only in their label.
            parking.getPricingText(lang).let { infoText ->
                if (infoText.isNotEmpty()) {
                    add(ParkingDetailsInfoModel(stringsProvider.getString(StringResources2.PaidParkingInfoLabel), SpannableStringBuilder(infoText)))
                }
            }

            parking.getOpeningHoursText(lang).let { openingHoursText ->
                if (openingHoursText.isNotEmpty()) {
                    add(
                        ParkingDetailsInfoModel(
                            stringsProvider.getString(StringResources2.ParkingOpeningHours),
                            SpannableStringBuilder(openingHoursText)
                        )
                    )
                }
            }


            // A row is added when at least one bound formats to a non-null string; the other bound
            // is passed on as null.
            val formattedMinDuration = parkingTimeUtils.formatDurationString(parking.getMinDuration())
            val formattedMaxDuration = parkingTimeUtils.formatDurationString(parking.getMaxDuration())
            if (formattedMinDuration != null || formattedMaxDuration != null) {
                add(
                    ParkingDetailsTimingModel(
                        formattedMinDuration,
                        formattedMaxDuration
                    )
                )
            }

            // Built only when showsAdditionalInfo() allows it, and still skipped if the built text
            // is empty.
            if (parking.showsAdditionalInfo()) {
                val additionalInfo = parking.buildAdditionalInfo(stringsProvider, lang)
                if (additionalInfo.isNotEmpty()) {
                    add(
                        ParkingDetailsInfoModel(
                            stringsProvider.getString(StringResources2.ParkingDetailsAdditionalInfo),
                            additionalInfo
                        )
                    )
                }
            }

            // Needs both a config for the parking's provider and a string for its lokaliseKey; if
            // either lookup returns null, no provider row is added.
            providerConfigManager.findProvider(parking.provider)?.let { providerConfig ->
                stringsProvider.lookupString(providerConfig.lokaliseKey)?.let{providerName ->
                    add(ParkingDetailsProviderModel(providerName))
                }
            }
        }
        // LiveData's value setter must run on the main thread, so loadDetails has to be called
        // from it.
        items.value = list
    }

    fun startRoute() {
        // Recorded before the null check, so the event is tracked even when no parking is loaded.
        parkingAnalyticsTracker.trackScreenOpened(ROUTE)
        parking?.let { parking ->
            parkingModuleNavigator.openRoute(parking, parkingMapperUtils.getLocationForNavigation2(parking, lang))
        }
    }

    fun openParking() {
        parking?.let { parking ->
            parkingModuleNavigator.openParking(parking)
        }
    }

    fun getItems(): LiveData<List<ParkingDetailsModel>> = items

    companion object {
        private const val ROUTE = "detail"
    }
}
