/*
 * Carries the two navigation arguments of AddPaymentFragment and moves them into and out of a
 * Bundle or a SavedStateHandle under the keys "paymentType" and "card". Each write checks at run
 * time whether the declared class implements Parcelable or Serializable and stores the value
 * through the matching call, throwing UnsupportedOperationException when it implements neither.
 * Reads demand that both keys are present; paymentType must also be non-null, while card may be
 * null. The fragment gets an instance through navArgs, which builds it from its arguments Bundle
 * by way of fromBundle.
 */
package ch.tcs.android.parking2020.ui.payments

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import cards.pay.paycardsrecognizer.sdk.Card
import java.io.Serializable

/**
 * paymentType can never be null, card can, yet both keys are always required when reading back.
 */
data class AddPaymentFragmentArgs(
  val paymentType: AddPaymentType,
  val card: Card?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a type that implements both is always stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(AddPaymentType::class.java)) {
      result.putParcelable("paymentType", this.paymentType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AddPaymentType::class.java)) {
      result.putSerializable("paymentType", this.paymentType as Serializable)
    } else {
      throw UnsupportedOperationException(AddPaymentType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }

    if (Parcelable::class.java.isAssignableFrom(Card::class.java)) {
      // The nullable cast keeps a null card as null, so the "card" key is written even then, and
      // fromBundle later accepts it as a null card.
      result.putParcelable("card", this.card as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Card::class.java)) {
      result.putSerializable("card", this.card as Serializable?)
    } else {
      throw UnsupportedOperationException(Card::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }

    return result
  }

  /**
   * Applies the same key and type rules as toBundle, but into a fresh SavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(AddPaymentType::class.java)) {
      result.set("paymentType", this.paymentType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AddPaymentType::class.java)) {
      result.set("paymentType", this.paymentType as Serializable)
    } else {
      throw UnsupportedOperationException(AddPaymentType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }

    if (Parcelable::class.java.isAssignableFrom(Card::class.java)) {
      result.set("card", this.card as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Card::class.java)) {
      result.set("card", this.card as Serializable?)
    } else {
      throw UnsupportedOperationException(Card::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }

    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AddPaymentFragmentArgs {
      // Setting the class loader lets the bundle unparcel app classes such as Card and
      // AddPaymentType when values are read.
      bundle.classLoader = AddPaymentFragmentArgs::class.java.classLoader
      val __paymentType : AddPaymentType?
      if (bundle.containsKey("paymentType")) {
        if (Parcelable::class.java.isAssignableFrom(AddPaymentType::class.java) ||
            Serializable::class.java.isAssignableFrom(AddPaymentType::class.java)) {
          // The cast throws ClassCastException if the key holds a value of another type.
          __paymentType = bundle.get("paymentType") as AddPaymentType?
        } else {
          throw UnsupportedOperationException(AddPaymentType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key with a null value is rejected, just like a missing key.
        if (__paymentType == null) {
          throw IllegalArgumentException("Argument \"paymentType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paymentType\" is missing and does not have an android:defaultValue")
      }
      val __card : Card?
      if (bundle.containsKey("card")) {
        if (Parcelable::class.java.isAssignableFrom(Card::class.java) ||
            Serializable::class.java.isAssignableFrom(Card::class.java)) {
          __card = bundle.get("card") as Card?
        } else {
          throw UnsupportedOperationException(Card::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"card\" is missing and does not have an android:defaultValue")
      }
      return AddPaymentFragmentArgs(__paymentType, __card)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddPaymentFragmentArgs {
      val __paymentType : AddPaymentType?
      if (savedStateHandle.contains("paymentType")) {
        if (Parcelable::class.java.isAssignableFrom(AddPaymentType::class.java) ||
            Serializable::class.java.isAssignableFrom(AddPaymentType::class.java)) {
          __paymentType = savedStateHandle.get<AddPaymentType?>("paymentType")
        } else {
          throw UnsupportedOperationException(AddPaymentType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__paymentType == null) {
          throw IllegalArgumentException("Argument \"paymentType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paymentType\" is missing and does not have an android:defaultValue")
      }
      val __card : Card?
      if (savedStateHandle.contains("card")) {
        if (Parcelable::class.java.isAssignableFrom(Card::class.java) ||
            Serializable::class.java.isAssignableFrom(Card::class.java)) {
          __card = savedStateHandle.get<Card?>("card")
        } else {
          throw UnsupportedOperationException(Card::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"card\" is missing and does not have an android:defaultValue")
      }
      // A round trip such as AddPaymentFragmentArgs(type, null).toSavedStateHandle() followed by
      // this call yields an equal instance, because data class equality compares both fields.
      return AddPaymentFragmentArgs(__paymentType, __card)
    }
  }
}
