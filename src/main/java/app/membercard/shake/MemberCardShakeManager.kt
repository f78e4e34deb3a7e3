/*
 * Keeps a list of no-argument listeners and serves member card data from saved preferences.
 * setOnSuccessCallback adds a listener unless an equal one is already listed, and
 * setOnErrorCallback removes it. refresh calls the listeners in the order they were added.
 * setMemberCardCallback calls back at once, and only when a user is logged in and a card is
 * stored.
 */
package app.membercard.shake

import app.membercard.MemberCardCallbacks
import app.contracts.CommonPreferenceManager
import ch.tcs.android.domain.model.membercard.MemberCardInfo
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider

class MemberCardShakeManager(
    private val componentsProvider: TCSComponentsProvider,
    private val commonPreferenceManager: CommonPreferenceManager,
) : MemberCardCallbacks {

    private val listeners = mutableListOf<() -> Unit>()

    override fun setOnSuccessCallback(listener: () -> Unit) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    override fun refresh() {
        listeners.forEach { it.invoke() }
    }

    override fun setMemberCardCallback(shakeActionCallback: (MemberCardInfo) -> Unit) {
        if (componentsProvider.provideUserComponent().isLoggedIn()) {
            // If no card info is saved, the callback is simply not called.
            commonPreferenceManager.getMemberCardInfo()?.let {
                shakeActionCallback(it)
            }
        }
    }

    override fun setOnErrorCallback(listener: () -> Unit) {
        listeners.remove(listener)
    }
}
