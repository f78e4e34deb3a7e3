/*
 * Provides the one navigation action from the push settings screen to the Autobahn settings
 * screen. It packs the category type and an optional PushCategory into a Bundle under "type" and
 * "pushCategory". The Actions factory returns only the NavDirections interface, and these keys
 * match the ones PushCategoryFragmentArgs.fromBundle requires.
 */
package app.injection3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.ids.ViewIds
import ch.tcs.android.traffic2020.enum_.PushCategoryType
import ch.tcs.android.traffic2020.model.push.PushCategory
import java.io.Serializable

class PushSettingsFragmentDirections private constructor() {
  companion object Actions {
    
    fun actionToAutobahn(type: PushCategoryType, pushCategory: PushCategory?): NavDirections =
        ActionSettingsPushFragmentToSettingsAutobahnFragment(type, pushCategory)

    private data class ActionSettingsPushFragmentToSettingsAutobahnFragment(
      private val type: PushCategoryType,
      private val pushCategory: PushCategory?
    ) : NavDirections {
      override fun getActionId(): Int = ViewIds.action_settingsPushFragment_to_settingsAutobahnFragment

      override fun getArguments(): Bundle {
          val result = Bundle()
          // The branch depends only on the declared class, so it is the same on every call;
          // Parcelable wins if both interfaces apply.
          if (Parcelable::class.java.isAssignableFrom(PushCategoryType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(PushCategoryType::class.java)) {
            result.putSerializable("type", this.type as Serializable)
          } else {
            throw UnsupportedOperationException(PushCategoryType::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
          if (Parcelable::class.java.isAssignableFrom(PushCategory::class.java)) {
            // A null pushCategory is still put under its key, which fromBundle must find even when
            // the value is null.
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
  }
}
