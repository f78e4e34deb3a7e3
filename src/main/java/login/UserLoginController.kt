/*
 * Login and logout go through the framework's user component, and the login state is read from it
 * on every access. setLoggedIn only notifies the registered listeners and does not change the
 * framework's state.
 */
package login

import ch.tcs.android.tcsframework.providers.TCSComponentsProvider
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's side of the account login: starts login and logout through the framework's user
 * component and passes each login state change (setLoggedIn) on to its listeners.
 */
class UserLoginController(private val componentsProvider: TCSComponentsProvider) {
    /**
     * CopyOnWriteArrayList lets a listener remove itself while setLoggedIn iterates. addIfAbsent
     * keeps the same lambda object from being registered twice.
     */
    private val listeners = CopyOnWriteArrayList<(Boolean) -> Unit>()

    val isLoggedIn: Boolean
        get() = componentsProvider.provideUserComponent().isLoggedIn()

    /**
     * Shows the login; onComplete runs once the user has logged in.
     */
    fun login(onComplete: (() -> Unit)? = null) {
        // onComplete is skipped when the login screen reports false.
        componentsProvider.provideUserComponent().showLoginScreen { loggedIn ->
            if (loggedIn) onComplete?.invoke()
        }
    }

    fun logout() {
        componentsProvider.provideUserComponent().logout()
    }

    fun setLoggedIn(loggedIn: Boolean) {
        listeners.forEach { it(loggedIn) }
    }

    fun addLoginStateListener(listener: (Boolean) -> Unit) {
        listeners.addIfAbsent(listener)
    }

    /**
     * Removal matches by equality, so callers must pass the same lambda object they added. A new
     * lambda with the same body is a different object and is not removed.
     */
    fun removeLoginStateListener(listener: (Boolean) -> Unit) {
        listeners.remove(listener)
    }
}
