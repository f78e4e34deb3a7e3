/*
 * Builds navigation directions out of the credit input screen. One is an argument-free action to
 * the payment list. The other is an action to the car dialog that carries an optional vehicle.
 * Callers reach both only through the companion functions, because the data class is private.
 */
package app.credit

import android.os.Bundle
import android.os.Parcelable
import ch.tcs.android.parking2020.data.api.VehicleApi
import app.resources7.AddPaymentListNavIds
import java.io.Serializable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class CreditInputDirections {
  private data class ActionCreditInputFragmentToCarDialogFragment(
    public val vehicle: VehicleApi? = null
  ) : NavDirections {
    override fun getActionId(): Int = AddPaymentListNavIds.action_creditInputFragment_to_carDialogFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The vehicle type is checked at runtime, and a null vehicle is still stored under
        // "vehicle". If the type is neither Parcelable nor Serializable, the Bundle comes back
        // empty.
        if (Parcelable::class.java.isAssignableFrom(VehicleApi::class.java)) {
          result.putParcelable("vehicle", this.vehicle as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(VehicleApi::class.java)) {
          result.putSerializable("vehicle", this.vehicle as Serializable?)
        }
        return result
      }
  }

  public companion object {
    fun toAddPaymentList(): NavDirections =
        ActionOnlyNavDirections(AddPaymentListNavIds.action_creditInputFragment_to_addPaymentListFragment)

    fun toCarDialog(vehicle: VehicleApi? = null): NavDirections = ActionCreditInputFragmentToCarDialogFragment(vehicle)
  }
}
