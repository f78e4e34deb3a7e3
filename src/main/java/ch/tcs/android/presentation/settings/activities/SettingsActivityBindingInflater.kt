/*
 * Inflates the settings screen binding from a LayoutInflater and is handed to the base activity
 * through getBindingInflater.
 */
package ch.tcs.android.presentation.settings.activities

import android.view.LayoutInflater
import app.ui.binding2.SettingsBinding

object SettingsActivityBindingInflater : Function1<LayoutInflater, SettingsBinding> {
    override fun invoke(inflater: LayoutInflater) = SettingsBinding.inflate(inflater)
}
