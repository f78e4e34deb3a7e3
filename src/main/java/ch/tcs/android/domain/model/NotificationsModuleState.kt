/*
 * Mutable notification settings for one module: its ID, names, push status text and an enabled
 * flag.
 */
package ch.tcs.android.domain.model

class NotificationsModuleState(
	var moduleId: String,
	var moduleName: String,
	var moduleDisplayPushTitle: String,
	var modulePushStatus: String,
	var isNotificationsEnabled: Boolean
)
