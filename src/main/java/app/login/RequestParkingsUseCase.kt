/*
 * Turns the user's saved map filter and a visible map rectangle into one parking-places-by-area
 * request and streams the mapped results. getParkingSpaces reads the filter and derives the
 * wheelchair flag, the parking types and the provider keys. It then builds the request with the
 * remote-config API version and a fresh random id. The repository's flow is collected through
 * ParkingAreaCollector, which maps each response into parking lists and emits them into this flow.
 */
package app.login

import com.aventrix.jnanoid.jnanoid.NanoIdUtils
import app.parking.map2.ParkingAppState
import app.parking.map2.ParkingMapperUtils
import app.parking.map2.ParkingRemoteConfig
import app.parking3.ProviderConfigRepository
import ch.valneza.map.model.MswLatLng
import ch.tcs.android.parking2020.data.domain.Parking
import ch.tcs.android.parking2020.data.entities.Coordinate
import ch.tcs.android.parking2020.data.network.request.ParkingPlacesByAreaRequest
import ch.tcs.android.parking2020.domain.model.FilterModel
import ch.tcs.android.parking2020.domain.model.prepareTypes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import parking.repository.ParkingSpacesRepository
import result.ApiResult

class RequestParkingsUseCase(
    private val repository: ParkingSpacesRepository,
    private val mapperUtils: ParkingMapperUtils,
    private val userPreferenceManager: ParkingAppState,
    private val fbrcUtil: ParkingRemoteConfig,
    private val providerConfigManager: ProviderConfigRepository
) {

    suspend fun getParkingSpaces(
        from: MswLatLng,
        to: MswLatLng
    ): Flow<ApiResult<List<Parking>>> = flow {
        val filter = userPreferenceManager.filter

        // True only when no off-street provider is enabled; in that case the off-street type is
        // removed from any type list sent.
        val hasParkAndRail = !providerConfigManager.hasEnabledOffstreetProvider()

        val defaultTypes = filter.prepareTypes()

        // Cases are tried in order and the first match wins. For example, wheelchair and
        // park-and-rail on with no types gives (null, null), so neither the flag nor types are
        // sent. Wheelchair alone gives (true, null). Park-and-rail alone with no types gives
        // (false, null).
        val (wheelChair, types) = when {
            // With types chosen, the wheelchair flag is left null; wheelchair results come from
            // the provider added further down instead.
            filter.wheelchairFriendly && defaultTypes.isNotEmpty() -> {
                val types = if (hasParkAndRail) {
                    defaultTypes.filter {
                        it != FilterModel.ParkingType.OFF_STREET.value
                    }
                } else {
                    defaultTypes
                }
                Pair(null, types)
            }

            filter.wheelchairFriendly && filter.parkAndRail -> {
                Pair(null, null)
            }

            filter.wheelchairFriendly -> {
                Pair(true, null)
            }

            filter.parkAndRail && defaultTypes.isEmpty() -> {
                Pair(false, null)
            }

            else -> {
                val types = if (hasParkAndRail) {
                    defaultTypes.filter {
                        it != FilterModel.ParkingType.OFF_STREET.value
                    }
                } else {
                    defaultTypes
                }
                Pair(false, types)
            }
        }

        val topLeft = Coordinate(
            latitude = from.latitude,
            longitude = from.longitude
        )

        val bottomRight = Coordinate(
            latitude = to.latitude,
            longitude = to.longitude
        )

        // Explicitly chosen providers take priority. Only an empty selection falls back to every
        // enabled provider. The list is copied to a mutable one because the steps below edit it.
        val providerKeyFilter = filter.providers.ifEmpty {
            providerConfigManager.getEnabledProviders()
                .map {
                    it.provider
                }
        }
            .toMutableList()

        // Park-and-rail with no types selected asks for the bratatix provider only; otherwise
        // bratatix is added once if missing. Without park-and-rail, bratatix is always removed.
        if (filter.parkAndRail) {
            if (defaultTypes.isEmpty()) {
                providerKeyFilter.clear()
            }
            if (providerKeyFilter.contains(FilterModel.ParkingProvider.BRATATIX.value).not()) {
                providerKeyFilter.add(FilterModel.ParkingProvider.BRATATIX.value)
            }
        } else {
            providerKeyFilter.remove(FilterModel.ParkingProvider.BRATATIX.value)
        }

        // Reservable overrides all earlier provider choices and leaves only parcandi. The
        // wheelchair step below can still append to it.
        if (filter.reservable) {
            providerKeyFilter.clear()
            providerKeyFilter.add(FilterModel.ParkingProvider.PARCANDI.value)
        }

        // This runs after the reservable reset, so the wheelchair provider survives it.
        if (filter.wheelchairFriendly) {
            providerKeyFilter.add(FilterModel.ParkingProvider.ROLLSTUHL_PARKPLATZ.value)
        }

        // Switches that are off are sent as null, not false, so only a true value constrains the
        // request.
        val extendable = if (filter.extendable) true else null
        val refundable = if (filter.refundable) true else null
        val isDaily = if (filter.offersDaily) true else null

        val requestBody = ParkingPlacesByAreaRequest.AreaBody(
            lowerLeft = topLeft,
            upperRight = bottomRight,
            provider = providerKeyFilter.toList(),
            parkingType = types,
            extendable = extendable,
            stoppable = refundable,
            offersDailyTicket = isDaily,
            wheelchairFriendly = wheelChair
        )

        // The supported API version comes from remote config on every call.
        val version = fbrcUtil.getParkingSupportedApi()
        // A new random id is generated per call, so each request carries its own id.
        val id = NanoIdUtils.randomNanoId()

        val parkingPlacesByAreaRequest = ParkingPlacesByAreaRequest(
            body = requestBody,
            requestNanoId = id,
            supportedApi = version
        )

        // Collecting inside the flow builder hands this flow's collector to the adapter. Mapped
        // results are therefore emitted downstream in order, and this flow ends when the
        // repository flow does.
        repository.getParkingSpaces(
            parkingPlacesByAreaRequest
        )
            .collect(ParkingAreaCollector(mapperUtils, this))
    }

}
