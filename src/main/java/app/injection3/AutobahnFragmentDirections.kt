/*
 * Builds the navigation actions that leave the Autobahn settings screen. Each Actions factory
 * wraps its arguments in a private data class: getActionId names the destination, and getArguments
 * packs the values into a Bundle. Callers see only NavDirections. The keys "type" and
 * "pushCategory" written for actionSelf are the ones PushCategoryFragmentArgs.fromBundle reads
 * back, so renaming a key on either side breaks the other.
 */
package app.injection3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.ids.ViewIds
import ch.tcs.android.traffic2020.enum_.PushCategoryType
import ch.tcs.android.traffic2020.model.push.BasePushCategory
import ch.tcs.android.traffic2020.model.push.PushCategory
import java.io.Serializable

class AutobahnFragmentDirections private constructor() {
  companion object Actions {
    
    /**
     * Navigates back to this same screen with a new type and an optional category; because
     * getArguments writes the key even for a null pushCategory, the receiving side still finds it.
     */
    fun actionSelf(type: PushCategoryType, pushCategory: PushCategory?): NavDirections =
        ActionSettingsAutobahnFragmentSelf(type, pushCategory)

    
    fun actionToPushDialogFragment(category: BasePushCategory): NavDirections =
        ActionSettingsAutobahnFragmentToPushDialogFragment(category)

    
    fun actionToPushOptionsFragment(category: BasePushCategory): NavDirections =
        ActionSettingsAutobahnFragmentToPushOptionsFragment(category)

    private data class ActionSettingsAutobahnFragmentSelf(
      private val type: PushCategoryType,
      private val pushCategory: PushCategory?
    ) : NavDirections {
      override fun getActionId(): Int = ViewIds.action_settingsAutobahnFragment_self

      override fun getArguments(): Bundle {
          val result = Bundle()
          // The isAssignableFrom tests look at the declared class, never at the runtime value, so
          // one branch is taken on every call; Parcelable is preferred when a class implements
          // both interfaces.
          if (Parcelable::class.java.isAssignableFrom(PushCategoryType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(PushCategoryType::class.java)) {
            result.putSerializable("type", this.type as Serializable)
          } else {
            // Reached only when the class implements neither interface, so the failure appears
            // when navigating, not when the action object is created.
            throw UnsupportedOperationException(PushCategoryType::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
          if (Parcelable::class.java.isAssignableFrom(PushCategory::class.java)) {
            // The nullable cast lets a null category be stored under "pushCategory"; fromBundle
            // accepts a null value there as long as the key exists.
            result.putParcelable("pushCategory", this.pushCategory as Parcelable?)
          } else if (Serializable::class.java.isAssignableFrom(PushCategory::class.java)) {
            result.putSerializable("pushCategory", this.pushCategory as Serializable?)
          } else {
            throw UnsupportedOperationException(PushCategory::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
          return result
        }
    }

    /**
     * Carries one non-null category to the push dialog; its Bundle holds only the "category" key.
     */
    private data class ActionSettingsAutobahnFragmentToPushDialogFragment(
      private val category: BasePushCategory
    ) : NavDirections {
      override fun getActionId(): Int = ViewIds.action_settingsAutobahnFragment_to_pushDialogFragment

      override fun getArguments(): Bundle {
          val result = Bundle()
          if (Parcelable::class.java.isAssignableFrom(BasePushCategory::class.java)) {
            result.putParcelable("category", this.category as Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(BasePushCategory::class.java)) {
            result.putSerializable("category", this.category as Serializable)
          } else {
            throw UnsupportedOperationException(BasePushCategory::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
          return result
        }
    }

    /**
     * Packs the category exactly like the dialog action and differs only in the action id, so both
     * destinations read it under "category".
     */
    private data class ActionSettingsAutobahnFragmentToPushOptionsFragment(
      private val category: BasePushCategory
    ) : NavDirections {
      override fun getActionId(): Int = ViewIds.action_settingsAutobahnFragment_to_pushOptionsFragment

      override fun getArguments(): Bundle {
          val result = Bundle()
          if (Parcelable::class.java.isAssignableFrom(BasePushCategory::class.java)) {
            result.putParcelable("category", this.category as Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(BasePushCategory::class.java)) {
            result.putSerializable("category", this.category as Serializable)
          } else {
            throw UnsupportedOperationException(BasePushCategory::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
          return result
        }
    }
  }
}
