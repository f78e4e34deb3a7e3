/*
 * Lists the read-aloud settings in a RecyclerView filled from the view model's items. Toggle
 * clicks go straight to the view model. The repeat-count row opens a single-choice dialog of 1 to
 * REPEAT_MAX, whose result goes to setRepeatCount. The info row navigates to the car-audio screen.
 */
package ch.tcs.android.traffic2020.ui.settings.audio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.settings.list.TrafficAudioInfoViewHolder
import app.di3.AppComponent
import app.resources7.StringResources2
import app.ids.ViewIds
import app.traffic6.RepeatCountItem
import app.traffic6.TrafficAdapter
import app.traffic6.TrafficViewModel
import app.ui.binding.AudioSettingsBinding
import base.BindingFragment
import ch.tcs.android.tcsframework.managers.permissions.TCSAndroidPermissionManager
import fragmentmodule.AudioModule
import javax.inject.Inject
import sound.AudioHelper

/**
 * Read-aloud settings: incidents spoken on or off, auto repeat, how often, and the car audio.
 */
class SettingsAudioFragment : BindingFragment<AudioSettingsBinding>() {

    @Inject
    lateinit var audioHelper: AudioHelper

    @Inject
    lateinit var permissionManager: TCSAndroidPermissionManager

    val viewModel: TrafficViewModel by viewModels { viewModelFactory }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> AudioSettingsBinding = AudioSettingsBinding::inflate

    override fun inject(activityComponent: AppComponent) {
        activityComponent.createAudioSubcomponent(AudioModule()).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding's root is the RecyclerView itself. With no binding, nothing is set up.
        val list = binding?.root ?: return
        val adapter = TrafficAdapter(
            toggleSwitcherCallback = { viewModel.onToggleClicked(it) },
            toggleRepeatCountCallback = { chooseRepeatCount() },
        )
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        // A copy of each emitted list is submitted, so the adapter never holds the view model's
        // own list instance.
        viewModel.getItems().observe(viewLifecycleOwner) { adapter.submitList(it.toList()) }
        // The info row under the settings leads to the car audio choice.
        list.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                // The listener is set whenever an info row attaches rather than when it is bound.
                // Rows of other types get no listener here.
                if (list.getChildViewHolder(view) is TrafficAudioInfoViewHolder) {
                    view.setOnClickListener {
                        findNavController().navigate(ViewIds.action_settingsAudioFragment_to_settingsCarAudioFragment)
                    }
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {}
        })
    }

    private fun chooseRepeatCount() {
        // The choices are "1" to "5", and dialog index i stands for a count of i + 1.
        val counts = (1..REPEAT_MAX).map { it.toString() }.toTypedArray()
        // Takes the count of the first RepeatCountItem, or 1 when the items are not loaded or hold
        // none. For example, a count of 3 preselects index 2.
        val current = (viewModel.getItems().value?.firstOrNull { it is RepeatCountItem } as? RepeatCountItem)?.count ?: 1
        AlertDialog.Builder(requireContext())
            .setTitle(StringResources2.QPTrafficAudioRepeatCount)
            .setSingleChoiceItems(counts, current - 1) { dialog, which ->
                viewModel.setRepeatCount(which + 1)
                dialog.dismiss()
            }
            .show()
    }

    companion object {
        const val REPEAT_MAX = 5
    }
}
