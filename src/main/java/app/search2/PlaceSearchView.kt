/*
 * Turns an autocomplete field into a place search. bind installs a PlacesAutoCompleteAdapter
 * backed by the given PlaceAPI and listens for a picked suggestion. Picking one resets the field
 * through clearSearch and then hands the chosen Place to the caller. bind must run before
 * clearSearch or styleSearchBar, because both read the lateinit views.
 */
package app.search2

import android.app.Activity
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatImageButton
import app.bulletins.ext.hideKeyboard
import av.SearchBarBindings
import `in`.madapps.placesautocomplete.PlaceAPI
import `in`.madapps.placesautocomplete.adapter.PlacesAutoCompleteAdapter
import `in`.madapps.placesautocomplete.model.Place

class PlaceSearchView(private val activity: Activity,
                      private val placeAPI: PlaceAPI) {
    private lateinit var searchEditText: AppCompatAutoCompleteTextView
    private lateinit var searchButton: AppCompatImageButton


    /**
     * Empties the field, attaches SearchBarBindings again for the field and searchButton, then
     * hides the keyboard.
     */
    fun clearSearch() =
        searchEditText.run {
            setText(null)
            SearchBarBindings.forEditText(this).withButton(searchButton).enable().attach()
            activity.hideKeyboard(searchEditText)
        }

    //register callback
    fun bind(mfSearchEditText: AppCompatAutoCompleteTextView,
             mfSearch: AppCompatImageButton,
             placeClickCallback: (Place) -> Unit) {
        this.searchButton = mfSearch
        this.searchEditText = mfSearchEditText


        val placesAdapter = PlacesAutoCompleteAdapter(activity, placeAPI)
        mfSearchEditText.setAdapter(placesAdapter)
        mfSearchEditText.setOnItemClickListener { parent, clickedView, position, id ->
            onPlaceSelected(
                placeClickCallback,
                parent,
                clickedView,
                position,
                id
            )
        }
    }

    private fun onPlaceSelected(
        placeClickCallback: (Place) -> Unit,
        parent: AdapterView<*>,
        clickedView: View?,
        position: Int,
        id: Long
    ) {
        // The field is reset before the item is read; the item still comes from the adapter at the
        // clicked position.
        clearSearch()
        // The cast assumes the adapter set in bind supplies Place items; any other item type
        // throws ClassCastException.
        val selectedPlace = parent.getItemAtPosition(position) as Place
        placeClickCallback.invoke(selectedPlace)
    }

    fun styleSearchBar() {
        SearchBarBindings.forAutoComplete(searchEditText)
            .withButton(searchButton).enable().style().attach()
    }
}
