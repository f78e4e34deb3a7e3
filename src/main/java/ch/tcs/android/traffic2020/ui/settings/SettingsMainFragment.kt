/*
 * Shows two setting rows, and each row navigates through the navigation graph to its own screen,
 * push or read-aloud audio. The push row hides its control. The audio row shows a switch set from
 * the audio-messages preference that acts only as a display, so all changes happen on the audio
 * screen.
 */
package ch.tcs.android.traffic2020.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.di3.AppComponent
import app.resources7.StringResources2
import app.ids.ViewIds
import app.preferences2.AudioPreferences
import app.preferences2.TrafficPreferences
import app.screen.KeepScreenOnManager
import app.ui.binding.MainSettingsBinding
import base.BindingFragment
import fragmentmodule.SettingsMainModule
import javax.inject.Inject
import menu.MainMenuView

/**
 * The traffic settings: push subscriptions and read-aloud.
 */
class SettingsMainFragment : BindingFragment<MainSettingsBinding>() {

    @Inject
    lateinit var keepScreenOnManager: KeepScreenOnManager

    @Inject
    lateinit var navigator: MainMenuView

    @Inject
    lateinit var settingsHelper: AudioPreferences

    @Inject
    lateinit var trafficPreferences: TrafficPreferences

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> MainSettingsBinding = MainSettingsBinding::inflate

    override fun inject(activityComponent: AppComponent) {
        activityComponent.createSettingsMainSubcomponent(SettingsMainModule()).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a binding the rows are left unset.
        val binding = binding ?: return
        binding.pushSettings.title.setText(StringResources2.TrafficPushSettingsTitle)
        binding.pushSettings.control.visibility = View.GONE
        binding.pushSettings.root.setOnClickListener {
            findNavController().navigate(ViewIds.action_settingsMainFragment_to_settingsPushFragment)
        }
        binding.silentMode.title.setText(StringResources2.TrafficAudioSettingsTitle)
        // Read once when the view is created, so the switch does not follow changes while this
        // view stays shown.
        binding.silentMode.control.isChecked = settingsHelper.isAudioMessagesActive
        // With the switch not clickable, a tap on it opens the audio screen instead of toggling
        // here.
        binding.silentMode.control.isClickable = false
        binding.silentMode.root.setOnClickListener {
            findNavController().navigate(ViewIds.action_settingsMainFragment_to_settingsAudioFragment)
        }
    }
}
