package com.pellefen.pellefen_tcs_module_android.module_activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import app.parse.ParseController
import pellefen.core.PellefenController
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.pellefen.pellefen_tcs_module_android.LocationDisclosureFragment
import com.pellefen.pellefen_tcs_module_android.R
import com.pellefen.pellefen_tcs_module_android.SettingsActivity
import com.pellefen.pellefen_tcs_module_android.TravelSafetyModule
import com.pellefen.pellefen_tcs_module_android.utils.TravelSafetyModuleBaseActivity

/**
 * The module's details screen, opened from the dashboard card (TravelSafetyModuleNavigator): the map of POIs and risk
 * areas, the last sent position and the alert history. Until the user has accepted the terms of use they come first; without the location permission it
 * then shows the location disclosure, whose next step asks for
 * the permission. The menu opens the module settings.
 */
class TravelSafetyModuleActivity : TravelSafetyModuleBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_travel_safety_module)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setTitle(R.string.module_name)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.travelSafetyMap, MapFragment.newInstance())
                .replace(R.id.moduleContent, InformationsFragment.newInstance())
                .commit()
            // The module's backend knows the user through the TCS account: signed in there first (the login screen
            // shows only when the app has no user)
            if (!ParseController.getInstance().isConnected) TravelSafetyModule.getInstance().showTCSLogin()
            if (!ParseController.getInstance().isConnectedUserActive) showTerms()
            else if (!hasLocationPermission()) showLocationDisclosure()
        } else if (!ParseController.getInstance().isConnectedUserActive) showTerms()
        // A disclosure the system brought back has lost its next step: shown anew with it
        else if (supportFragmentManager.findFragmentById(R.id.fragmentContainer) != null) showLocationDisclosure()
    }

    /** The terms of use, until the user accepts them; closing them leaves the module. */
    private fun showTerms() {
        AlertDialog.Builder(this)
            .setTitle(R.string.travel_safety_terms_title)
            .setView(layoutInflater.inflate(R.layout.travel_safety_terms_layout, null))
            .setCancelable(false)
            .setPositiveButton(R.string.travel_safety_terms_accept) { _, _ ->
                ParseController.getInstance().enableConnectedUser()
                // As on each sign-in of an active user: the SDK's tracking follows the stored setting
                if (PellefenController.isSdkEnabled(applicationContext)) PellefenController.syncSdkState(applicationContext)
                if (!hasLocationPermission()) showLocationDisclosure()
            }
            .setNegativeButton(R.string.common_close) { _, _ -> finish() }
            .show()
    }

    private fun hasLocationPermission() =
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    private fun showLocationDisclosure() {
        findViewById<View>(R.id.fragmentContainer).visibility = View.VISIBLE
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, LocationDisclosureFragment.newInstance {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                    LOCATION_PERMISSION_REQUEST
                )
            })
            .commit()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == LOCATION_PERMISSION_REQUEST) {
            supportFragmentManager.findFragmentById(R.id.fragmentContainer)?.let {
                supportFragmentManager.beginTransaction().remove(it).commitNow()
            }
            findViewById<View>(R.id.fragmentContainer).visibility = View.GONE
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, R.id.travelSafetySettings, Menu.NONE, R.string.travel_settings_activity_title)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.travelSafetySettings) {
            startActivity(Intent(this, SettingsActivity::class.java))
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val LOCATION_PERMISSION_REQUEST = 1
    }
}
