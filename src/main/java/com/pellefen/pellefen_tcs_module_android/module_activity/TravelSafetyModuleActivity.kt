package com.pellefen.pellefen_tcs_module_android.module_activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.pellefen.pellefen_tcs_module_android.LocationDisclosureFragment
import com.pellefen.pellefen_tcs_module_android.R
import com.pellefen.pellefen_tcs_module_android.utils.TravelSafetyModuleBaseActivity

/**
 * The module's details screen, opened from the dashboard card (TravelSafetyModuleNavigator): the last sent position and
 * the alert history. Without the location permission it first shows the location disclosure, whose next step asks for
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
                .replace(R.id.moduleContent, InformationsFragment.newInstance())
                .commit()
            if (!hasLocationPermission()) showLocationDisclosure()
        }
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

    companion object {
        private const val LOCATION_PERMISSION_REQUEST = 1
    }
}
