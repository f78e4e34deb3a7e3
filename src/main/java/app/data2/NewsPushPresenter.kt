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

class NewsPushPresenter2(
    private val newsPushManager: PushManager,
    private val handlerUtils: BaseHandlerHelper,
    private val analyticsTracker: ModuleScreenTracker
) : PermissionLauncher() {

    /**
     * Both callbacks post to the handler, so view updates run there rather than on the calling
     * thread.
     */
    private val pushListener = object : OnLoadingListener<String> {
        override fun onSuccess(result: String) {
            handlerUtils.post {
                view?.showLoading(false)
                view?.setSubscribed(newsPushManager.isSubscribed)
            }
        }

        override fun onError(error: TCSException?) {
            handlerUtils.post {
                view?.showLoading(false)
                // A null error shows an empty message, not a stale one.
                view?.onValueChanged(error?.let { ErrorMessages.getErrorMessage(error) } ?: "")
            }
        }
    }


    override fun launchPermissionRequest(
        context: Context,
        notificationPermission: ActivityResultLauncher<String>
    ) {
        // Without notification permission, only a permission request is made; the toggle is
        // neither tracked nor loaded.
        if (!context.isNotificationEnabled()) {

            (context as? Activity)?.requestNotificationPermission(notificationPermission)


        } else {
            // Tracks the intended new state, the inverse of the current subscription.
            analyticsTracker.trackToggle(!newsPushManager.isSubscribed)
            view?.showLoading(true)
            newsPushManager.loadSubscriptionStatus(pushListener)
        }
    }

    override fun attachView(view: StateListener) {
        // The view is seeded with the current subscription state right after attaching.
        super.attachView(view)
        view.setSubscribed(newsPushManager.isSubscribed)
    }
}
