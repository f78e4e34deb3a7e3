/*
 * Module identity, with flags that by default track session start but not resume.
 */
package ch.tcs.android.domain.model

class ModuleOpenEventModel(
	val moduleID: String,
	val moduleName: String,
	var shouldTrackModuleSessionStart: Boolean = true,
	var shouldTrackModuleSessionResume: Boolean = false
)
