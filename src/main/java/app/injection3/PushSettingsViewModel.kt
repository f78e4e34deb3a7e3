/*
 * Subscribes the bound push category to notifications in two steps: subscribeWithPermission
 * enables the category's push group, then the shared listener's success calls subscribe, which
 * sets the default weekday schedule through updateSubscription. bindPushCategory must run first,
 * since pushCategory is lateinit and is read by both steps. On final success the category is
 * marked subscribed and SubscribeEvent(true) is published through subscribeEvents; errors show a
 * message dialog.
 */
package app.injection3

import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.push5.PushGroupRepository
import app.ui.dialogs.AlertDialogController
import app.utils.BaseHandlerHelper
import app.util5.ErrorMessages
import ch.tcs.android.pushmodulebase.data.models.PushGroup
import ch.tcs.android.tcsframework.data.base.OnLoadingListener
import ch.tcs.android.tcsframework.misc.errors.TCSException
import ch.tcs.android.traffic2020.model.events.SubscribeEvent
import ch.tcs.android.traffic2020.model.push.BasePushCategory
import schedule.AlertStore

class PushSettingsViewModel(
    private val dialogHelper: AlertDialogController,
    private val handlerUtils: BaseHandlerHelper,
    private val pushManager: PushGroupRepository,
) : ViewModel() {

    lateinit var pushCategory: BasePushCategory

    private val _subscribeEvents = MutableLiveData<SubscribeEvent>()
    val subscribeEvents: LiveData<SubscribeEvent> = _subscribeEvents

    private val listener = object : OnLoadingListener<String> {
        override fun onSuccess(result: String) = subscribe()

        override fun onError(e: TCSException) {
            dialogHelper.showMessageDialog(ErrorMessages.getErrorMessage(e) ?: "")
        }
    }

    private fun subscribe() {
        val categoryId = pushCategory.categoryId
        if (categoryId == null) return

        val pushGroup = pushManager.getPushGroup(categoryId)

        // Without a stored group for this id, the only effect is hiding the progress dialog.
        if (pushGroup != null) {
            val defaultSchedule = AlertStore.DEFAULT_SCHEDULE_WEEKDAYS

            pushManager.updateSubscription(
                pushGroup.name,
                defaultSchedule,
                object : OnLoadingListener<String> {
                    override fun onSuccess(result: String) {
                        // Posted through handlerUtils because LiveData.value may be set only on
                        // the main thread; the schedule assignment below runs at once, not inside
                        // the post.
                        handlerUtils.post {
                            dialogHelper.hideProgress()
                            pushCategory.isSubscribed = true
                            _subscribeEvents.value = SubscribeEvent(true)
                        }

                        pushGroup.schedule = defaultSchedule
                    }

                    override fun onError(e: TCSException) {
                        dialogHelper.showMessageDialog("")
                    }
                }
            )

        } else handlerUtils.post { dialogHelper.hideProgress() }
    }

    fun subscribeWithPermission(notificationPermission: ActivityResultLauncher<String>) {
        // When push is disabled, only the permission request is made and no subscription starts
        // here.
        if (!pushManager.isPushEnabled()) {
            dialogHelper.requestNotificationPermission(notificationPermission)
            return
        }

        dialogHelper.showProgressDialog()
        // The shared listener calls subscribe() after the group has been enabled.
        pushCategory.categoryId?.let { pushManager.setGroupEnabled(it, true, listener) }
    }

    fun bindPushCategory(pushCategory: BasePushCategory) {
        this.pushCategory = pushCategory
    }
}
