/*
 * Holds the credit input screen's single nullable code argument, with equality and hashing based
 * on it alone. fromBundle rebuilds it from a navigation Bundle.
 */
package app.credit

import android.os.Bundle
import androidx.navigation.NavArgs

class CreditInputFragmentArgs(
  public val code: String?
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CreditInputFragmentArgs) return false
    if (code != other.code) return false
    return true
  }

  override fun hashCode(): Int {
    var result = code?.hashCode() ?: 0
    return result
  }

  override fun toString(): String {
    return "CreditInputFragmentArgs(code=$code)"
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CreditInputFragmentArgs {
      bundle.setClassLoader(CreditInputFragmentArgs::class.java.classLoader)
      val __code : String?
      if (bundle.containsKey("code")) {
        __code = bundle.getString("code")
      } else {
        throw IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue")
      }
      return CreditInputFragmentArgs(__code)
    }
  }
}
