package ch.tcs.android.presentation.settings.activities

import android.view.LayoutInflater
import ch.tcs.android.databinding.ActivitySettingsBinding

/**
 * Supplies the base activity with the layout inflater for this screen's binding.
 */
object SettingsActivityBindingInflater : Function1<LayoutInflater, ActivitySettingsBinding> {
    override fun invoke(inflater: LayoutInflater) = ActivitySettingsBinding.inflate(inflater)
}
