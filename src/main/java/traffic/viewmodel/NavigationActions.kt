/*
 * Builds navigation directions from the main fragment: a settings action with no arguments, and a
 * webcam-dialog action that carries a traffic event and a gravity value in its Bundle. The
 * constructor is private, so actions come only from the companion factories. The webcam action
 * implements value equality over both arguments, so two requests with the same event and gravity
 * compare equal.
 */
package traffic.viewmodel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ch.tcs.android.modulebase.data.model.TrafficEvent
import app.ids.ViewIds
import java.io.Serializable

class NavigationActions private constructor() {
    companion object {

        fun toSettingsAction(): NavDirections =
            ActionOnlyNavDirections(ViewIds.action_mainFragment_to_settingsMainFragment)

        fun toWebcamDialogAction(event: TrafficEvent, gravity: Int): NavDirections {
            return ToWebcamDialogAction(event, gravity)
        }
    }

    private class ToWebcamDialogAction(
        private val event: TrafficEvent,
        private val gravity: Int
    ) : NavDirections {
        override fun getActionId(): Int = ViewIds.action_mainFragment_to_webcamDialogFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The check is on the TrafficEvent class itself, so the same branch is taken on every
            // call; Parcelable wins when both interfaces apply, and a class with neither throws
            // when arguments are requested.
            if (Parcelable::class.java.isAssignableFrom(TrafficEvent::class.java)) {
                result.putParcelable("event", event as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TrafficEvent::class.java)) {
                result.putSerializable("event", event as Serializable)
            } else {
                throw UnsupportedOperationException(TrafficEvent::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            result.putInt("gravity", gravity)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToWebcamDialogAction) return false

            if (event != other.event) return false
            return gravity == other.gravity
        }

        override fun hashCode(): Int {
            var result = event.hashCode()
            // Combines the two fields with the usual 31 multiplier, consistent with equals.
            result = 31 * result + gravity
            return result
        }

        override fun toString(): String {
            return "ActionMainFragmentToWebcamDialogFragment(event=$event, gravity=$gravity)"
        }
    }
}
