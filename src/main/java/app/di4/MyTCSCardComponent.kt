/*
 * Exposes one method that fills a MyTCSCardActivity's dependencies from this graph.
 */
package app.di4

import ch.tcs.android.presentation.mytcs.activities.MyTCSCardActivity

/** Graph of the member card screen. */
interface MyTCSCardComponent {
    fun inject(activity: MyTCSCardActivity)
}
