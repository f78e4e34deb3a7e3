/*
 * Lets SafeLazy and ValueProvider back Kotlin by-properties; each read calls invoke().
 */
package locking

import kotlin.reflect.KProperty

operator fun <T : Any> SafeLazy<T>.getValue(thisRef: Any?, p: KProperty<*>): T =
        invoke()

operator fun <T : Any> ValueProvider<T>.getValue(thisRef: Any?, p: KProperty<*>): T = invoke()
