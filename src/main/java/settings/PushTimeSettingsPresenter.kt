/*
 * Presenter tied to PushTimeSettingsActivity, adding nothing beyond what BasePresenter provides.
 */
package settings

import app.features.BasePresenter
import ch.tcs.android.traffic2020.ui.PushTimeSettingsActivity

class PushTimeSettingsPresenter(private val activity: PushTimeSettingsActivity) : BasePresenter(activity)
