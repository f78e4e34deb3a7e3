/*
 * Offers the same global actions as the add-payment directions, each passed to
 * ParkingNavigationActions, plus one local action that opens the add-payment screen with the
 * chosen payment type and an optional scanned card. That action is a private data class. Its
 * getArguments packs both values into a new Bundle under "paymentType" and "card". It chooses
 * Parcelable or Serializable by checking each declared class at runtime, and throws if the class
 * implements neither.
 */
package ch.tcs.android.parking2020.ui.payments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.resources7.AddPaymentListNavIds
import app.resources7.ParkingNavigationActions
import cards.pay.paycardsrecognizer.sdk.Card
import ch.tcs.android.parking2020.data.domain.Parking
import ch.tcs.android.parking2020.data.domain.Vehicle
import java.io.Serializable

class AddPaymentListFragmentDirections private constructor() {
    companion object {
        /**
         * card may be null, for example when no scan produced a card.
         */
        fun actionAddPaymentListFragmentToAddPaymentFragment(paymentType: AddPaymentType, card: Card?): NavDirections {
            return ActionAddPaymentListFragmentToAddPaymentFragment(paymentType, card)
        }

        fun actionGlobalOngoingOffStreetFragment(parkingSessionId: String): NavDirections {
            return ParkingNavigationActions.actionGlobalOngoingOffStreetFragment(parkingSessionId)
        }

        fun openCreditFragment(): NavDirections {
            return ParkingNavigationActions.openCreditFragment()
        }

        fun openCreditInput(code: String?): NavDirections {
            return ParkingNavigationActions.openCreditInput(code)
        }

        fun openEndParking(parkingSessionId: String): NavDirections {
            return ParkingNavigationActions.openEndParking(parkingSessionId)
        }

        fun openMainMapScreen(): NavDirections {
            return ParkingNavigationActions.openMainMapScreen()
        }

        fun openOngoingParkingDetails(parkingSessionId: String): NavDirections {
            return ParkingNavigationActions.openOngoingParkingDetails(parkingSessionId)
        }

        fun openOngoingWebParkingDetails(parking: Parking, vehicle: Vehicle, parkingSessionId: String?): NavDirections {
            return ParkingNavigationActions.openOngoingWebParkingDetails(parking, vehicle, parkingSessionId)
        }

        fun openParkingPdfPreview(pdfLocalPath: String): NavDirections {
            return ParkingNavigationActions.openParkingPdfPreview(pdfLocalPath)
        }

        fun openParkingSettings(): NavDirections {
            return ParkingNavigationActions.openParkingSettings()
        }

        fun openWebviewGlobal(url: String): NavDirections {
            return ParkingNavigationActions.openWebviewGlobal(url)
        }
    }

    /**
     * As a data class, two instances with equal paymentType and card are equal.
     */
    private data class ActionAddPaymentListFragmentToAddPaymentFragment(val paymentType: AddPaymentType, val card: Card?) :
        NavDirections {
        /**
         * The action id comes from AddPaymentListNavIds and must match an action defined in the
         * navigation graph.
         */
        override fun getActionId(): Int = AddPaymentListNavIds.action_addPaymentListFragment_to_addPaymentFragment

        /**
         * Each call builds a new Bundle, so callers cannot change the stored arguments through it.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                // Parcelable is checked first, so a class implementing both interfaces is stored
                // as Parcelable. An enum class implements Serializable and would take the second
                // branch.
                if (Parcelable::class.java.isAssignableFrom(AddPaymentType::class.java)) {
                    result.putParcelable("paymentType", this.paymentType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AddPaymentType::class.java)) {
                    result.putSerializable("paymentType", this.paymentType as Serializable)
                } else throw UnsupportedOperationException(
                    AddPaymentType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
                // The check looks at the Card class, not the value, so a null card is still
                // written under "card" as a null entry.
                if (Parcelable::class.java.isAssignableFrom(Card::class.java)) {
                    result.putParcelable("card", this.card as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Card::class.java)) {
                    result.putSerializable("card", this.card as Serializable?)
                } else throw UnsupportedOperationException(
                    Card::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
                // When this returns, the Bundle always holds both keys, "paymentType" and "card".
                return result
            }
    }
}
