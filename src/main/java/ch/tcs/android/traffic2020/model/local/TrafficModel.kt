package ch.tcs.android.traffic2020.model.local

import ch.tcs.android.traffic2020.model.local.mainwidgets.IncidentModel

/**
 * data class combining traffic data into nearby & all.
 */

data class TrafficModel(
    val nearby: List<IncidentModel> = listOf(),
    val all: List<IncidentModel> = listOf()
)
