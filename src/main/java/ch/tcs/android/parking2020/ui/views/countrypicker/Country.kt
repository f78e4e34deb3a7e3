/*
 * Narrows CountryItem to the type the picker returns, with code as another name for alpha2Code.
 */
package ch.tcs.android.parking2020.ui.views.countrypicker

/**
 * A plate country as the car screens use it: its code is the two-letter country code.
 */
class Country(code: String, name: String) : CountryItem(code, name) {
    val code: String get() = alpha2Code
}
