/*
 * Callback for product subscription loading: results arrive in one call that carries either the
 * data or an error, plus a refresh request hook.
 */
package app.callbacks

import android.content.Context
import ch.tcs.android.tcsframework.domain.model.ProductSubscribe
import ch.tcs.android.tcsframework.domain.model.login.Account
import ch.tcs.android.tcsframework.misc.errors.TCSException

interface ProductSubscriptionCallback {

    /**
     * Nullable, so a caller must handle the case where no context is available.
     */
    fun getContext(): Context?

    fun onSubscriptionsLoaded(account: Account?, subscriptions: List<ProductSubscribe>?, e: TCSException?)

    fun onRefresh()
}
