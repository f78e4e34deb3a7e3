/*
 * Supplies a module view whose card is inflated from a layout on first access and then reused.
 * displayFreshContent registers the card as a lifecycle observer when the context is a
 * LifecycleOwner. disable unregisters the card, detaches it and drops the cached reference, so the
 * next access to contentView inflates a new card. openModuleDetails opens the parking area through
 * the navigator, and state updates reach the card only while it exists.
 */
package telritix

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.navigation.ParkingMainLauncher
import app.resources7.CheckInLayoutIds
import ch.tcs.android.parking2020.ui.card.TelriTixView
import ch.tcs.android.tcsframework.presentation.TCSModuleView

class TelriTixModule(
    private val context: Context,
    private var navigator: ParkingMainLauncher
) {
    private var cardView: TelriTixView? = null
    val moduleView: TCSModuleView = object : TCSModuleView {
        override val contentView: View get() {
            if (cardView == null) {
                val inflater = if (context is Activity) {
                    context.getLayoutInflater()
                } else {
                    LayoutInflater.from(context)
                }
                // Inflated with no parent; if the root is not a TelriTixView, nothing is cached
                // and null is returned.
                val view: View = inflater.inflate(CheckInLayoutIds.view_parking_card, null)
                if (view is TelriTixView) {
                    cardView = view
                }
            }
            return cardView!!
        }

        override fun displayFreshContent() {
            cardView?.let { card ->
                (context as? LifecycleOwner)?.lifecycle?.addObserver(card)
            }
        }

        override fun openModuleDetails() {
            navigator.openParkingArea()
        }

        override fun updateState(state: Boolean) {
            cardView?.setDevMenuEnabled(state)
        }
    }

    fun disable() {
        Log.i(TelriTixModule::class.java.simpleName, "moduleDisabled()")
        cardView?.let { card ->
            (context as? LifecycleOwner)?.lifecycle?.removeObserver(card)
        }
        cardView?.detachView()
        cardView = null
    }

    fun updateCardState(isActive: Boolean) {
        // Posts to the view's message queue so the mode change runs on the UI thread; the lambda
        // reads cardView again, so it does nothing if disable ran in between.
        cardView?.post(Runnable {
            cardView?.setActiveMode(isActive)
        })
    }
}
