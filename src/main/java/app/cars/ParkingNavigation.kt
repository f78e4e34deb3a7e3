/*
 * Builds navigation directions to the parking check-in and parking details destinations. Callers
 * use the companion factories and get plain NavDirections. The private data classes behind these
 * supply the action id and, on each getArguments call, a fresh Bundle. Both store the parking
 * under the key "parking", and check-in also adds the session id and the refeed flag.
 */
package app.cars

import android.os.Bundle
import android.os.Parcelable

import ch.tcs.android.parking2020.data.domain.Parking

import java.io.Serializable

import app.resources7.AddPaymentListNavIds

import androidx.navigation.NavDirections

class ParkingNavigation {
	companion object {
		fun openParkingCheckin(parking: Parking, parkingSessionId: String?, isRefeedCase: Boolean): NavDirections = OpenParkingCheckin(parking, parkingSessionId, isRefeedCase)
		fun openParkingDetails(parking: Parking): NavDirections = OpenParkingDetails(parking)
	}


	private data class OpenParkingCheckin(val parking: Parking, val parkingSessionId:String?, val isRefeedCase:Boolean) : NavDirections {
		override fun getActionId(): Int = AddPaymentListNavIds.open_parking_checkin
		override fun getArguments(): Bundle =
			Bundle().apply {
				// The test is on the declared Parking class, not on the instance, so every call
				// takes the same branch. Parcelable wins if both interfaces apply, and a class
				// with neither throws UnsupportedOperationException here.
				if (Parcelable::class.java.isAssignableFrom(Parking::class.java)) {
					this.putParcelable("parking", this@OpenParkingCheckin.parking as Parcelable)
				} else {
					if (!Serializable::class.java.isAssignableFrom(Parking::class.java)) {
						throw UnsupportedOperationException(Parking::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
					}

					this.putSerializable("parking", this@OpenParkingCheckin.parking as Serializable)
				}

				this.putBoolean("isRefeedCase", this@OpenParkingCheckin.isRefeedCase)
				// A null session id is stored under its key as a null string rather than left out.
				this.putString("parkingSessionId", this@OpenParkingCheckin.parkingSessionId);
			}
	}

	private data class OpenParkingDetails(val parking: Parking) : NavDirections{
		override fun getActionId(): Int = AddPaymentListNavIds.open_parking_details

		override fun getArguments(): Bundle =
			Bundle().apply{
				if (Parcelable::class.java.isAssignableFrom(Parking::class.java)) {
					this.putParcelable("parking", this@OpenParkingDetails.parking as Parcelable)
				} else {
					if (!Serializable::class.java.isAssignableFrom(Parking::class.java)) {
						throw UnsupportedOperationException(Parking::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
					}

					this.putSerializable("parking", this@OpenParkingDetails.parking as Serializable)
				}

			}

	}
}
