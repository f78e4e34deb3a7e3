/*
 * Turns traffic pushes on or off through the injected preferences, and opens the category list for
 * motorways, cantons or car trains. The switch is set from the preference before its listener is
 * attached, so the initial value is not written back.
 */
package ch.tcs.android.traffic2020.ui.settings.push

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.di3.AppComponent
import app.injection3.PushSettingsFragmentDirections
import app.preferences2.PreferenceBase
import app.traffic5.TrafficShowcaseController
import app.ui.binding.PushSettingsBinding
import base.BindingFragment
import ch.tcs.android.traffic2020.enum_.PushCategoryType
import fragmentmodule.PushSettingsModule
import javax.inject.Inject
import menu.MainMenuView

/**
 * Traffic pushes on or off, and the way to subscribe by motorway, canton or car train.
 */
class SettingsPushFragment : BindingFragment<PushSettingsBinding>() {

    @Inject
    lateinit var navigator: MainMenuView

    @Inject
    lateinit var prefs: PreferenceBase

    @Inject
    lateinit var tutorialHelper: TrafficShowcaseController

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> PushSettingsBinding = PushSettingsBinding::inflate

    override fun inject(activityComponent: AppComponent) {
        activityComponent.createPushSettingsSubcomponent(PushSettingsModule()).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.pushActivateButton.isChecked = prefs.isEnabled
        binding.pushActivateButton.setOnCheckedChangeListener { _, checked -> prefs.isEnabled = checked }
        binding.autobahnButton.setOnClickListener { open(PushCategoryType.AUTOBAHN) }
        binding.mainRoadButton.setOnClickListener { open(PushCategoryType.KANTON) }
        binding.carTrainButton.setOnClickListener { open(PushCategoryType.CAR_TRAIN) }
        // The showcase is pointed at the push switch after the screen is wired.
        tutorialHelper.showPushSwitchShowcase(binding.pushActivateButton)
    }

    private fun open(type: PushCategoryType) {
        // The null category means none is preselected, so the category screen loads the full list
        // of this type in onResume.
        findNavController().navigate(PushSettingsFragmentDirections.actionToAutobahn(type, null))
    }
}
