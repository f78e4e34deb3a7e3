/*
 * Exposes one method that fills a MyTCSActivity's dependencies from this graph.
 */
package app.di4

import ch.tcs.android.presentation.mytcs.activities.MyTCSActivity

/** Graph of the My account screen. */
interface MyTCSComponent {
    fun inject(activity: MyTCSActivity)
}
