/*
 * Maps the toolbar's home item to the back dispatcher, so up behaves exactly like back, including
 * any registered back callbacks. Other items get the default handling.
 */
package com.pellefen.pellefen_tcs_module_android.utils

import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the travel-safety module's screens: the up arrow of the toolbar goes back.
 */
abstract class TravelSafetyModuleBaseActivity : AppCompatActivity() {

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
