/*
 * Sends a push message through the handler that the app registered, then waits for it to reach the
 * notifications list. The test opens the centre with a touch on its bottom edge and removes the
 * row through the swipe helper's callback. It then checks the stored notifications through the
 * handler's components provider. Each step waits on the looper, because the list and the store
 * change asynchronously.
 */
package ch.tcs.android.presentation.main.activities

import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.push.PushMessageHandler
import app.swipe.SwipeTouchHelper
import ch.tcs.android.presentation.main.views.impl.NotificationsCenterViewImpl
import ch.tcs.android.tcsframework.domain.model.InAppNotificationsCenterMessage
import com.google.firebase.messaging.RemoteMessage
import com.valneZa.tcs.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import push.RemoteMessage2
import pushregistry.PushListenerRegistry

/** The notification centre, from the app's start: a push lands in it, a tap opens it, a swipe removes the notification. */
@RunWith(RobolectricTestRunner::class)
class MainActivityNotificationsTest {
    @Test
    fun aPushIsListedAndASwipeRemovesIt() {
        val main = AppStart.dashboard()
        // the push service hands a message to the app's push handler (the last registered: this start's), as PushSdk does
        val handler = PushListenerRegistry.getListeners().filterIsInstance<PushMessageHandler>().last()
        // Ties the handler to the running dashboard before it receives the message.
        handler.registerWithApplication(main)
        // The message carries the target module's id and the alert text, which becomes the
        // notification's title.
        handler.onMessageReceived(RemoteMessage2(RemoteMessage(Bundle().apply {
            putString("module_id", "parking2020"); putString("alert", "Road closed at Bern")
        })))
        val list = main.findViewById<RecyclerView>(R.id.ncvNotificationsRecyclerView)
        AppStart.await { (list.adapter?.itemCount ?: 0) > 0 } // its header and the notification
        // a tap on the centre's bar opens it
        val centre = generateSequence(list as View) { it.parent as? View }.first { it is NotificationsCenterViewImpl }
        // The open centre is taller than the closed one, so its height shows that the tap opened
        // it.
        val closedHeight = centre.height
        tap(centre)
        AppStart.await { centre.height > closedHeight && rows(list).contains("Road closed at Bern") }
        // the row swiped away, as the touch helper reports a swipe and then lets the row go
        val row = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            .first { AppStart.texts(it.itemView).contains("Road closed at Bern") }
        // The swipe helper is the list's first item decoration; its callback gets the calls the
        // touch helper would make.
        val callback = (list.getItemDecorationAt(0) as SwipeTouchHelper).callback
        callback.onSwiped(row, ItemTouchHelper.START)
        // clearView after onSwiped matches the order of a real swipe, in which the row is let go
        // after the swipe is reported.
        callback.clearView(list, row)
        AppStart.await { !rows(list).contains("Road closed at Bern") }
        var stored: Map<String, List<InAppNotificationsCenterMessage>>? = null
        // The store answers through a callback, so the result is awaited before the check.
        handler.tcsComponentsProvider.provideTCSNotificationsComponent().getNotificationsList { stored = it }
        AppStart.await { stored != null }
        assertTrue(stored!!.values.flatten().none { it.title == "Road closed at Bern" })
    }

    /**
     * The texts of the rows currently laid out, in child order.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).flatMap { AppStart.texts(list.getChildAt(it)) }

    private fun tap(view: View) {
        // Down and up fall 50 ms apart at the same point, so the view reads them as a tap.
        val now = SystemClock.uptimeMillis()
        // One pixel above the bottom edge, the touch lands inside the view's bottom strip.
        val y = view.height - 1f
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10f, y, 0))
    }
}
