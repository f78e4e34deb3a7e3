/*
 * Shows the stored car-audio device name, or a default text when none is stored, and lets the user
 * pick from a dialog. The dialog's first entry stands for no device, and the rest are the paired
 * Bluetooth device names in sorted order. The pick is written to trafficPreferences and the label
 * is refreshed at once.
 */
package ch.tcs.android.traffic2020.ui.settings.audio.car

import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import app.di3.AppComponent
import app.resources7.StringResources2
import app.preferences2.TrafficPreferences
import app.ui.binding.CarAudioSettingsBinding
import base.BindingFragment
import fragmentmodule.CarAudioModule
import javax.inject.Inject

/**
 * The car audio that incidents are read aloud on: one of the paired Bluetooth devices, or any
 * output when none is chosen.
 */
class SettingsCarAudioFragment : BindingFragment<CarAudioSettingsBinding>() {

    @Inject
    lateinit var trafficPreferences: TrafficPreferences

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> CarAudioSettingsBinding = CarAudioSettingsBinding::inflate

    override fun inject(activityComponent: AppComponent) {
        activityComponent.createCarAudioSubcomponent(CarAudioModule()).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showDevice()
        binding?.settingsIcon?.setOnClickListener { chooseDevice() }
        binding?.root?.setOnClickListener { chooseDevice() }
    }

    private fun showDevice() {
        binding?.deviceTitle?.text = trafficPreferences.carAudioDevice ?: getString(StringResources2.TrafficAudioSettingsDesc)
    }

    @SuppressLint("MissingPermission")
    private fun pairedDevices(): List<String> = try {
        // A missing Bluetooth service, adapter or bonded set yields an empty list, as does a
        // SecurityException when the permission is missing.
        val manager = requireContext().getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
        // Unnamed devices are dropped, and the names are sorted so that dialog positions 1 and up
        // line up with this list.
        manager?.adapter?.bondedDevices?.mapNotNull { it.name }?.sorted().orEmpty()
    } catch (e: SecurityException) {
        emptyList()
    }

    private fun chooseDevice() {
        val devices = pairedDevices()
        val names = (listOf(getString(StringResources2.TrafficAudioSettingsDesc)) + devices).toTypedArray()
        // indexOf returns -1 when the stored name is null or no longer paired, which preselects
        // entry 0. A stored name at devices index 2 preselects entry 3.
        val current = devices.indexOf(trafficPreferences.carAudioDevice) + 1
        AlertDialog.Builder(requireContext())
            .setTitle(StringResources2.TrafficAudioSettingsTitle)
            .setSingleChoiceItems(names, current) { dialog, which ->
                trafficPreferences.carAudioDevice = if (which == 0) null else devices[which - 1]
                showDevice()
                dialog.dismiss()
            }
            .show()
    }
}
