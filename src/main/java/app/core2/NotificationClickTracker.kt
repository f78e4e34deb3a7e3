/*
 * Reports taps on notifications to analytics. It reads a module id and a message model from the
 * notification's extras, builds tracking parameters from the message data map, and passes them
 * with the module id to the analytics manager.
 */
package app.core2

import android.os.Bundle
import modules.ModulesManager
import app.tracking3.AnalyticsManager
import app.traffic.keys.TrafficKeys
import ch.tcs.android.audiobulletinsmodule.DalnoNorModule
import ch.tcs.android.tcsframework.domain.model.InAppNotificationsCenterMessage

class NotificationClickTracker(private val analyticsTracker: AnalyticsManager,
                               private val modulesManager: ModulesManager) {

    fun handleNotificationClick(data: Bundle?) {
        if (data == null) return

        val moduleId = data.get(MODULE_ID_KEY) as? String?

        if (moduleId == null) return

        (data.get(MESSAGE_MODEL_KEY) as? InAppNotificationsCenterMessage)?.dataMap?.let { dataMap ->
            var params = mutableMapOf<String, String>()

            // Only for DalnoNorModule is the story id copied into the parameters as audioKey;
            // every other module is tracked with an empty map.
            if (DalnoNorModule.instance.id == moduleId) {
                dataMap[TrafficKeys.storyIdKey]?.let {
                    params["audioKey"] = it
                }
            }

            val moduleName = modulesManager.modules.firstOrNull { it.id == moduleId }?.name

            analyticsTracker.trackNotificationClick(moduleId, params)
        }
    }


    companion object {
        private const val MODULE_ID_KEY = "module_id"
        private const val MESSAGE_MODEL_KEY = "message_model"
    }

}
