/*
 * Shows and edits the per-day schedules of one push category and can unsubscribe it. loadPushGroup
 * must run first: it sets the lateinit pushCategory, caches the push group and posts its parsed
 * schedule string as the schedules list. saveSchedule edits one day in that list, serializes the
 * whole list and sends it, then either stores the new string or rebuilds the list from the stored
 * one. unsubscribe disables the group and, on success, reports false through subscribeEvents.
 */
package app.injection3

import android.util.Log

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import ch.tcs.android.pushmodulebase.data.models.PushGroup
import ch.tcs.android.pushmodulebase.data.models.Schedule
import ch.tcs.android.tcsframework.data.base.OnLoadingListener
import ch.tcs.android.tcsframework.misc.errors.TCSException
import ch.tcs.android.traffic2020.model.events.SubscribeEvent
import ch.tcs.android.traffic2020.model.push.BasePushCategory

import app.helpers.PushCategoryPresenter
import menu.MainMenuView
import app.push5.PushGroupRepository
import schedule.AlertStore
import app.ui.dialogs.AlertDialogController
import app.util5.ErrorMessages

class ScheduleViewModel(
  private val dialogHelper: AlertDialogController,
  private val pushManager: PushGroupRepository,
  private val pushDataUtils: PushCategoryPresenter,
  private val scheduleUtils: AlertStore,
  private val trafficModuleNavigator: MainMenuView
) :
    ViewModel() {

  lateinit var pushCategory: BasePushCategory
  /**
   * Stays null when the category has no id or no group is found, and saveSchedule then sends
   * nothing.
   */
  private var pushGroup: PushGroup? = null

  private val subscribeEventMutable = MutableLiveData<SubscribeEvent>()
  val subscribeEvents: LiveData<SubscribeEvent> = subscribeEventMutable
  private val schedulesMutable = MutableLiveData<List<Schedule>>()
  val schedules: LiveData<List<Schedule>> = schedulesMutable

  fun unsubscribe() {
    dialogHelper.showProgressDialog()
    pushCategory.categoryId?.let {

      pushManager.setGroupEnabled(it, false,
          listener)
    }
  }

  /**
   * Built once at construction and reused for every unsubscribe call.
   */
  private val listener = object : OnLoadingListener<String> {
    override fun onSuccess(result: String) {
      dialogHelper.hideProgress()
      // Clears the local flag only after the server call succeeds, then reports false to
      // observers (posted: the reply arrives on a background thread).
      pushCategory.isSubscribed = false
      subscribeEventMutable.postValue(
        SubscribeEvent(
            false))
    }

    override fun onError(e: TCSException) {
      // A missing message falls back to an empty string, so a dialog is shown either way.
      val message = ErrorMessages.getErrorMessage(e) ?: ""
      dialogHelper.showMessageDialog(message)
    }

  }


  fun saveSchedule(schedule: Schedule?) {
    schedule?.let { updatedSchedule ->
      dialogHelper.showProgressDialog()
      updateSchedules(updatedSchedule)
      // The list must already be loaded, since !! throws on null. It already holds the edit
      // because updateSchedules changes entries in place, even if the post it made has not been
      // delivered yet.
      val scheduleString =
        scheduleUtils.buildScheduleString(schedulesMutable.value!!)

      pushGroup?.let { pushGroup ->
        pushManager.updateSubscription(
            pushGroup.name,
            scheduleString, object : OnLoadingListener<String> {
            override fun onSuccess(result: String) {
                Log.i(ScheduleViewModel::class.java.simpleName, "onSuccess(): $result")
                // Keeps the cached group's schedule in step with the server, so a later failed
                // save restores this string.
                pushManager.getPushGroup(pushGroup.name)?.schedule = scheduleString
              dialogHelper.hideProgress()
                // The entries already carry the edit, so this only posts the list again.
                updateSchedules(updatedSchedule)
            }

            override fun onError(e: TCSException) {
                Log.i(ScheduleViewModel::class.java.simpleName, "onError() $e")
                // Restores the list from the stored schedule, since the edited day was not saved.
                val storedSchedule = pushManager.getPushGroup(pushGroup.name)?.schedule ?: pushGroup.schedule
                schedulesMutable.postValue(scheduleUtils.buildSchedules(
                    scheduleUtils.parseScheduleString(storedSchedule),
                    pushDataUtils.localizedPathSection(pushCategory)))
              dialogHelper.showMessageDialog("message")
            }
          })
      }
    }
  }

  private fun updateSchedules(updatedSchedule: Schedule) {
    // With no list loaded, nothing is changed and null is posted.
    val cantonSchedules: List<Schedule>? = schedulesMutable.value

    cantonSchedules?.forEach {

      // Days are matched by their resource id. Entries are changed in place and the same list is
      // posted again (also from the server's reply, which arrives on a background thread).
      if (it.dayOfWeekResId == updatedSchedule.dayOfWeekResId) {
        it.scheduleOfDay = updatedSchedule.scheduleOfDay
        it.scheduleDisplayingInterval = updatedSchedule.scheduleDisplayingInterval
      }
    }

    schedulesMutable.postValue(cantonSchedules)
  }

  fun openScheduleEditor(fragment: Fragment, item: Schedule) {
    trafficModuleNavigator.editSchedule(fragment, pushCategory, item)
  }

  fun loadPushGroup(pushCategory: BasePushCategory) {
    this.pushCategory = pushCategory
    val localizedName: String? = pushDataUtils.localizedPathSection(pushCategory)
    val categoryId: String? = pushCategory.categoryId

    // Nothing is loaded when the category has no id or the push manager has no group for it.
    categoryId ?.let {
      pushGroup = pushManager.getPushGroup(it)

      pushGroup ?.let { pushGroup ->
        val scheduleMap: HashMap<String, String> = scheduleUtils.parseScheduleString(pushGroup.schedule)
        val schedules = scheduleUtils.buildSchedules(scheduleMap, localizedName)
        schedulesMutable.postValue(schedules)
      }
    }
  }
}
