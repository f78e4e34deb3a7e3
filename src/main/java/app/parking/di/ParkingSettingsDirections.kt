/*
 * Navigation directions out of the parking settings screen. There are two actions without
 * arguments and one web-view action that carries its URL in a bundle under the key "url". The
 * companion builds a new NavDirections object on every access.
 */
package app.parking.di

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources7.AddPaymentListNavIds

class ParkingSettingsDirections {
  private class OpenWebViewAction(private val url: String) : NavDirections {
    override fun getActionId(): Int = AddPaymentListNavIds.action_parking_settings_dest_to_webViewFragment

    override fun getArguments(): Bundle {
        val bundle = Bundle()
        bundle.putString("url", this.url)
        return bundle
      }

    /**
     * Equality and hashCode depend only on url, so two actions for the same address compare equal
     * and hash alike.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ParkingSettingsDirections.OpenWebViewAction) {
        return false
      }
      if (this.url != other.url) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      return this.url.hashCode()
    }

    override fun toString(): String {
      return "ActionParkingSettingsDestToWebViewFragment(url=" + this.url + ")"
    }
  }

  companion object {
    val actionToParkingUserSettings: NavDirections
      get() =
        ActionOnlyNavDirections(
          AddPaymentListNavIds.action_parking_settings_dest_to_parkingUserSettingsFragment
        )

    fun actionToWebView(url: String): NavDirections {
      return OpenWebViewAction(url)
    }

    val actionToParkingHistory: NavDirections
      get() = ActionOnlyNavDirections(AddPaymentListNavIds.open_parking_history)
  }
}
