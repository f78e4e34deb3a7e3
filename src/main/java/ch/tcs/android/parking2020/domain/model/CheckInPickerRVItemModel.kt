/*
 * Holds the state of one duration picker entry: the picked Duration, the maximum duration in
 * minutes, an optional meter, vehicle and estimate, and the index of the last picker used.
 * maxDurationMin, pickedDuration, estimateModel, lastSelectedPicker and isStartButtonEnabled have
 * no defaults, so every caller must pass them.
 */
package ch.tcs.android.parking2020.domain.model

import ch.tcs.android.parking2020.data.domain.EstimateModel
import ch.tcs.android.parking2020.data.domain.MeterModel
import ch.tcs.android.parking2020.data.domain.Vehicle

import org.threeten.bp.Duration

class CheckInPickerRVItemModel(
    val maxDurationMin: Long,
    val meterModel: MeterModel? = null,
    val vehicle: Vehicle? = null,
    val paymentMeans: Int = 0,
    val pickedDuration: Duration,
    val estimateModel: EstimateModel?,
    val lastSelectedPicker: Int,
    val isEstimateLoading: Boolean = false,
    val isStartButtonEnabled: Boolean,
) : ParkingRVItemModel()
