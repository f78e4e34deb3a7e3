/*
 * Rebuilds the Autobahn screen's arguments from a navigation Bundle and checks both keys the
 * matching directions write. "type" must exist and be non-null, or IllegalArgumentException is
 * thrown. "pushCategory" must exist but may hold null. A missing key always throws instead of
 * falling back to a default.
 */
package app.injection3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import ch.tcs.android.traffic2020.enum_.PushCategoryType
import ch.tcs.android.traffic2020.model.push.PushCategory
import java.io.Serializable

data class PushCategoryFragmentArgs(
  val type: PushCategoryType,
  val pushCategory: PushCategory?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PushCategoryFragmentArgs {
      // Sets the class loader before any get, so Parcelable values in the Bundle can be rebuilt
      // with this app's classes.
      bundle.setClassLoader(PushCategoryFragmentArgs::class.java.classLoader)
      val __type : PushCategoryType?
      if (bundle.containsKey("type")) {
        if (Parcelable::class.java.isAssignableFrom(PushCategoryType::class.java) ||
            Serializable::class.java.isAssignableFrom(PushCategoryType::class.java)) {
          // A stored value of any other class makes this cast throw ClassCastException.
          __type = bundle.get("type") as PushCategoryType?
        } else {
          throw UnsupportedOperationException(PushCategoryType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      val __pushCategory : PushCategory?
      if (bundle.containsKey("pushCategory")) {
        if (Parcelable::class.java.isAssignableFrom(PushCategory::class.java) ||
            Serializable::class.java.isAssignableFrom(PushCategory::class.java)) {
          // A present key with a null value passes, so a null category travels through intact.
          __pushCategory = bundle.get("pushCategory") as PushCategory?
        } else {
          throw UnsupportedOperationException(PushCategory::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pushCategory\" is missing and does not have an android:defaultValue")
      }
      return PushCategoryFragmentArgs(__type, __pushCategory)
    }
  }
}
