/*
 * Holds one lazily created shared instance that wires the push subscriptions component. initialize
 * stores the context, then builds a component around an app module made from it and passes this
 * instance to the built component's onResult.
 */
package app.push3

import android.content.Context
import app.callback.ComponentBuilders
import app.push.di.AppModule

class PushModule private constructor() {
    lateinit var pushSubscriptionsComponent: PushSubscriptions
    private lateinit var context: Context

    fun initialize(context: Context) {
        this.context = context
        injectDependencies()
    }

    /**
     * Reading the lateinit field before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    fun getSubscriptionsComponent(): PushSubscriptions {
        return pushSubscriptionsComponent
    }

    private fun injectDependencies() {
        ComponentBuilders.builder()
            .appModule(AppModule(context))
            .build()
            .onResult(this)
    }

    companion object {
        /**
         * Returns the lazily created shared instance.
         */
        fun getInstanceLazy(): PushModule = instanceLazy.value

        private val instanceLazy: Lazy<PushModule> = lazy { PushModule() }
    }
}
