/*
 * Contract for a screen that presentation code drives: alerts, loading state, emergency info, the
 * call title, a retry action and closing.
 */
package ui.emergency

import android.content.Context
import ch.tcs.android.domain.model.emergency.EmergencyUIModel

interface EmergencyView {
    fun showAlert(show: Boolean, message: String)
    fun dismiss()
    fun setRetryAction(action: () -> Unit)
    fun showLoading()
    fun hideLoading()
    fun showEmergencyInfo(emergencyUIModel: EmergencyUIModel)
    fun getContext(): Context
    fun setEmergencyCallTitle(emergencyCallTitle: String)
}
