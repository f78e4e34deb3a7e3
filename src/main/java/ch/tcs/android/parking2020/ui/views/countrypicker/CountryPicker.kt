/*
 * Built through Builder, which requires a context. showDialog then opens a CountryPickerDialog
 * whose presenter lists COUNTRIES; on a pick it calls the listener and then dismisses the dialog.
 */
package ch.tcs.android.parking2020.ui.views.countrypicker

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.model.json.CountryPickerDialog
import picker.CountryListener
import picker.CountryPickerPresenter

/**
 * Lets the user choose the country of a vehicle plate from COUNTRIES in a bottom sheet; the
 * listener gets the chosen country.
 */
class CountryPicker private constructor(
    private val context: Context,
    private val listener: (Country) -> Unit
) {

    fun showDialog(activity: AppCompatActivity) {
        val dialog = CountryPickerDialog()
        dialog.setPresenter(CountryPickerPresenter(context, COUNTRIES, CountryListener { country ->
            listener(country as Country)
            dialog.dismiss()
        }))
        dialog.show(activity.supportFragmentManager, "CountryPicker")
    }

    class Builder {
        private var context: Context? = null
        /**
         * Defaults to doing nothing, so a picker built without a listener just closes on a pick.
         */
        private var listener: (Country) -> Unit = {}

        fun setContext(context: Context) = apply { this.context = context }

        fun setListener(listener: (Country) -> Unit) = apply { this.listener = listener }

        /**
         * requireNotNull throws IllegalArgumentException when setContext was never called.
         */
        fun build() = CountryPicker(requireNotNull(context), listener)
    }

    companion object {
        val COUNTRIES: List<Country> = listOf(
            Country("CH", "Switzerland"),
            Country("LI", "Liechtenstein"),
            Country("DE", "Germany"),
            Country("FR", "France"),
            Country("IT", "Italy"),
            Country("AT", "Austria")
        )
    }
}
