/*
 * Handles a news push toggle. When notifications are disabled, it only asks the hosting activity
 * for the notification permission. Otherwise it reports the toggle to analytics, calls
 * onCheckedChanged(true) on the view and asks the push manager to load the subscription status.
 * The shared pushListener receives that load's outcome and, through handlerUtils.post, resets the
 * checked state to false. It then shows either the current subscription state or an error message.
 */
package app.data2

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import app.analytics.screens.ModuleScreenTracker
import app.bulletins.ext.isNotificationEnabled
import app.bulletins.ext.requestNotificationPermission
import app.permissions.PermissionLauncher
import app.util5.ErrorMessages
import app.utils.BaseHandlerHelper
import ch.tcs.android.tcsframework.data.base.OnLoadingListener
import ch.tcs.android.tcsframework.misc.errors.TCSException
import listeners.StateListener
import news.notifications.PushManager

class NewsPushPresenter(
    private val newsPushManager: PushManager,
    private val handlerUtils: BaseHandlerHelper,
    private val analyticsTracker: ModuleScreenTracker
) : PermissionLauncher() {

    private val pushListener = object : OnLoadingListener<String> {
        override fun onSuccess(result: String) {
            handlerUtils.post {
                getView()?.onCheckedChanged(false)
                getView()?.onToggleChanged(newsPushManager.isSubscribed())
            }
        }

        override fun onError(error: TCSException) {
            handlerUtils.post {
                getView()?.onCheckedChanged(false)
                // An error without a message shows an empty message, not a stale one.
                getView()?.onValueChanged(ErrorMessages.getErrorMessage(error) ?: "")
            }
        }
    }


    override fun launchPermissionRequest(
        context: Context,
        notificationPermission: ActivityResultLauncher<String>
    ) {
        // Only an Activity can request the permission; for any other context nothing happens.
        if (!context.isNotificationEnabled()) {

            (context as? Activity)?.requestNotificationPermission(notificationPermission)


        } else {
            analyticsTracker.trackToggle(!newsPushManager.isSubscribed())
            getView()?.onCheckedChanged(true)
            newsPushManager.loadSubscriptionStatus(pushListener)
        }
    }

    /**
     * A newly attached view gets the current subscription state at once, without waiting for a
     * load.
     */
    override fun setView(view: StateListener?) {
        super.setView(view)
        view?.onToggleChanged(newsPushManager.isSubscribed())
    }
}
