/*
 * A Room entity for table config_data, with one row per versionName. Module lists and the module
 * order are stored as plain strings.
 */
package ch.tcs.android.domain.model

import androidx.annotation.Keep
import androidx.room.Entity

@Keep
@Entity(tableName = "config_data", primaryKeys = ["versionName"])
data class AppConfig(
	val versionName: String,
	val disabledModulesList: String,
	val firebasePerformanceEnabled: Boolean,

	val loggedInOnlyModules: String,

	val modulesOrder: String,

	val supportEmail: String?
)
