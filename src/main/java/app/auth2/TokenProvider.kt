/*
 * Base for token sources bound to a server environment; the client id defaults to the app's
 * package name.
 */
package app.auth2

import android.content.Context

abstract class TokenProvider(context: Context, val environment: ServerEnvironment) {
    open val uniqueClientID = context.applicationContext.packageName

    abstract val oAuthServer: CardProvider

    abstract fun requestToken(forceRefresh: Boolean, listener: ResponseListener<TokenResponse>)

}
