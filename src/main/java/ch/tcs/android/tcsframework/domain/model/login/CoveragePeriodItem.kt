/*
 * Coverage period in which only the start date may be null and isCovered defaults to false.
 */
package ch.tcs.android.tcsframework.domain.model.login

import java.io.Serializable

data class CoveragePeriodItem(
        val startDate: String?,
        val endDate: String,
        val isCovered : Boolean = false
) : Serializable
