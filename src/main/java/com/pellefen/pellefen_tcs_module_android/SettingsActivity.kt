/*
 * Settings screen that binds its switches to PellefenController and the TravelSafetyModule
 * singleton, and opens the tutorial, the terms dialog and two hidden triple-tap actions. onCreate
 * wires each control once. refreshState re-reads the SDK and cross-border flags into the switches
 * and status texts. It runs on every resume and after each module or cross-border toggle. The
 * point-of-interest and geofence switches are read only at creation and write straight through to
 * the module. The tutorial lives in fragmentContainer, which this activity shows when the tutorial
 * opens and hides when the fragment reports completion through TutorialFragmentListener.
 */
package com.pellefen.pellefen_tcs_module_android

import android.os.Bundle
import android.text.InputType
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import app.core.Logger2
import com.google.android.material.snackbar.Snackbar
import com.pellefen.pellefen_tcs_module_android.utils.TravelSafetyModuleBaseActivity
import com.pellefen.pellefen_tcs_module_android.utils.TripleTapTouchListener
import poi.PoiType
import pellefen.core.PellefenController

internal class SettingsActivity : TravelSafetyModuleBaseActivity(),TutorialFragment.TutorialFragmentListener {

    /**
     * Kept as a field so refreshState can detach and reattach this same listener around its
     * programmatic isChecked write. The listener calls refreshState itself, so the switch is then
     * re-synced from what the controller reports rather than from the tap.
     */
    private val crossBorderSwitchListener =
        CompoundButton.OnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                PellefenController.enableCrossBorderNotifications(this)
            } else{
                PellefenController.disableCrossBorderNotifications(this)
            }
            refreshState()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.setContentView(R.layout.activity_travel_safety_settings)

        val toolbar = this.findViewById<Toolbar>(R.id.toolbar)
        this.setSupportActionBar(toolbar)
        this.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setTitle(R.string.travel_settings_activity_title)

        findViewById<Switch>(R.id.activateModuleSwitch).apply {
            // refreshState writes this switch without detaching the listener. CompoundButton only
            // notifies on a real change, so when the controller agrees with the tap, the write
            // from inside this listener does not fire it again.
            setOnCheckedChangeListener { _, moduleEnabled ->
                if (moduleEnabled) {
                    PellefenController.enableSdk(this@SettingsActivity)
                } else {
                    PellefenController.disableSdk(this@SettingsActivity)
                }
                refreshState()
            }
        }

        findViewById<TextView>(R.id.textTravelSafetyVersion).apply {
            text = "Version : 1.2.79"
        }

        // Each POI switch is bound to one PoiType, and all four go through initStaticPoiSwitch, so
        // the read and the write for a switch always use the same type.
        val hospitalPoiEnabledSwitch = findViewById<Switch>(R.id.hospitalPoiEnabledSwitch)
        initStaticPoiSwitch(hospitalPoiEnabledSwitch, PoiType.HEALTHCARE)

        val policePoiEnabledSwitch = findViewById<Switch>(R.id.policePoiEnabledSwitch)
        initStaticPoiSwitch(policePoiEnabledSwitch, PoiType.POLICE)

        val airportPoiEnabledSwitch = findViewById<Switch>(R.id.airportPoiEnabledSwitch)
        initStaticPoiSwitch(airportPoiEnabledSwitch, PoiType.AIRPORT)

        val embassyPoiEnabledSwitch = findViewById<Switch>(R.id.embassyPoiEnabledSwitch)
        initStaticPoiSwitch(embassyPoiEnabledSwitch, PoiType.EMBASSY)

        val geofenceEnabledSwitch = findViewById<Switch>(R.id.geofenceEnabledSwitch)
        initGeofenceSwitch(geofenceEnabledSwitch)

        findViewById<TextView>(R.id.tutorielTextview).apply {
            setOnClickListener {
                // The container is made visible before the first page is added, and
                // onTutorialCompleted hides it again. replace discards any tutorial page already
                // shown, so a second tap restarts at page 0.
                this@SettingsActivity.findViewById<View>(R.id.fragmentContainer).visibility = View.VISIBLE
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragmentContainer, TutorialFragment.newInstance(0))
                    .commit()
            }
        }

        findViewById<TextView>(R.id.termsAndConditionsTextview).apply {
            setOnClickListener {
                // Inflated with a null parent because the AlertDialog supplies its own container.
                val dialogView = layoutInflater.inflate(R.layout.travel_safety_terms_layout, null)

                AlertDialog.Builder(this@SettingsActivity)
                    .setTitle(R.string.travel_safety_terms_title)
                    .setView(dialogView)
                    .setPositiveButton(R.string.common_close) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setOnDismissListener {
                        // Any dismissal, including the close button, finishes the whole settings
                        // activity, not just the dialog.
                        this@SettingsActivity.finish()
                    }
                    .show()
            }
        }

        findViewById<Switch>(R.id.frontierSwitch).apply {
            setOnCheckedChangeListener(crossBorderSwitchListener)
        }

        // triple tap on the logo opens a dialog to send a log report
        findViewById<ImageView>(R.id.ivPellefenLogo).apply {
            setOnTouchListener(
                TripleTapTouchListener {
                    // The free text typed here becomes the message of Logger2's report;
                    // capitalised sentences and autocorrect are on.
                    val reportEditText = EditText(this@SettingsActivity).apply {
                        inputType =
                            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_AUTO_CORRECT
                    }

                    AlertDialog.Builder(this@SettingsActivity)
                        .setTitle("Send log report")
                        .setMessage("A log report containing debug info will be sent along your message.")
                        .setView(reportEditText)
                        .setPositiveButton(R.string.common_send
                        ) { dialog, _ ->
                            dialog.dismiss()
                            Logger2.sendReport(applicationContext, reportEditText.text.toString(), null)
                            // Inside the apply block, `this` is the logo ImageView, from which
                            // Snackbar finds a parent to show in.
                            Snackbar.make(
                                this,
                                "Your report will been sent as soon as possible, thanks !",
                                Snackbar.LENGTH_LONG
                            )
                                .show()
                        }.setNegativeButton(R.string.common_close
                        ) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .show()
                })
        }

        findViewById<TextView>(R.id.textTravelSafetyVersion).apply {
            // A second triple-tap target: three taps on the version text log a debug line and call
            // triggerUpdate(true) on the SDK.
            setOnTouchListener(TripleTapTouchListener{
                Logger2.logDebugWithFlag("SettingsActivity", true, "Sending location")
                PellefenController.getSdk().triggerUpdate(true)
            })
        }
    }

    /**
     * Pulls state from PellefenController into the UI. Because onResume calls it too, changes made
     * while the screen was away show up when it returns.
     */
    private fun refreshState() {
        val activateModuleSwitch = findViewById<Switch>(R.id.activateModuleSwitch)
        val moduleStatusText = findViewById<TextView>(R.id.moduleStatusText)
        findViewById<Switch>(R.id.frontierSwitch).apply {
            // Detaching first keeps the programmatic isChecked from firing
            // crossBorderSwitchListener, which would call enable or disable again and re-enter
            // refreshState.
            this.setOnCheckedChangeListener(null)
            this.isChecked = PellefenController.isCrossBorderNotificationsEnabled(this@SettingsActivity)
            this.setOnCheckedChangeListener(crossBorderSwitchListener)
        }

        // Example: an enabled SDK gives a checked switch, the settings_tracking_on status and a
        // title offering settings_disable_tracking. The title always names the opposite of the
        // current state.
        if (PellefenController.isSdkEnabled(this)) {
            activateModuleSwitch.isChecked = true
            moduleStatusText.text = getString(R.string.settings_tracking_on)
            findViewById<TextView>(R.id.textModuleStatusTitle).text =
                getString(R.string.settings_disable_tracking)
        } else {
            activateModuleSwitch.isChecked = false
            moduleStatusText.text = getString(R.string.settings_tracking_off)
            findViewById<TextView>(R.id.textModuleStatusTitle).text =
                getString(R.string.settings_enable_tracking)
        }
    }

    /**
     * The listener is attached after isChecked is set, so the initial read is not written back to
     * the module. Nothing re-reads this value on resume.
     */
    fun initGeofenceSwitch(switch: Switch) {
        switch.isChecked = TravelSafetyModule.getInstance().isGeofenceVisible()

        switch.setOnCheckedChangeListener { _, isChecked ->
            TravelSafetyModule.getInstance().setGeofenceVisible(isChecked)
        }
    }

    /**
     * Same order as the geofence switch, per PoiType: the initial state comes from the module,
     * then each change enables or disables only that type.
     */
    fun initStaticPoiSwitch(switch: Switch, type: PoiType) {
        switch.isChecked =
            TravelSafetyModule.getInstance().isStaticPoiTypeEnabled(type)

        switch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                TravelSafetyModule.getInstance().enableStaticPoiType(type)
            } else {
                TravelSafetyModule.getInstance().disableStaticPoiType(type)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar up arrow behaves like the back button.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        refreshState()
    }

    /**
     * Page changes need no handling here; only completion matters to this screen.
     */
    override fun onPageWillChange(page: Int) {
    }

    override fun onTutorialCompleted() {
        // Hides the container that the tutorial link made visible; the fragment removes itself
        // separately.
        findViewById<View>(R.id.fragmentContainer).visibility = View.GONE
    }
}
