package login

import ch.tcs.android.tcsframework.providers.TCSComponentsProvider

/**
 * The login log manager the app module can build over the framework's components.
 */
class LoginLogManagerImpl(private val componentsProvider: TCSComponentsProvider)
