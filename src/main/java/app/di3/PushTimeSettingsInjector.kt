/*
 * Lets a PushTimeSettingsActivity be injected in one call. The Java-static companion helpers each
 * set one field directly: the push-category presenter or the alert store.
 */
package app.di3

import app.helpers.PushCategoryPresenter
import ch.tcs.android.traffic2020.ui.PushTimeSettingsActivity
import schedule.AlertStore

interface PushTimeSettingsInjector {
    fun inject(pushTimeSettingsActivity: PushTimeSettingsActivity)

    companion object {
        @JvmStatic
        fun injectPushDataUtils(instance: PushTimeSettingsActivity, pushDataUtils: PushCategoryPresenter) {
            instance.pushDataUtils = pushDataUtils
        }

        @JvmStatic
        fun injectScheduleUtils(instance: PushTimeSettingsActivity, scheduleUtils: AlertStore) {
            instance.scheduleUtils = scheduleUtils
        }
    }
}
