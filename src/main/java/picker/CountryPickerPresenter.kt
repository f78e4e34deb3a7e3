/*
 * Expected call order is initViews, bindViews, loadData, setupList. bindViews before initViews
 * hooks nothing, and setupList before loadData shows an empty list, since each reads fields the
 * earlier step fills. Each search change replaces the adapter with a new one over the filtered
 * countries.
 */
package picker

import android.content.Context
import android.view.View
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.json.CountryListAdapter
import app.resources7.AddPaymentListNavIds
import ch.tcs.android.parking2020.ui.views.countrypicker.CountryItem

/**
 * Drives the country picker sheet: the search field filters the list by name or code, and a tap
 * on a row hands the country to the listener.
 */
class CountryPickerPresenter(
    private val context: Context,
    private val countries: List<CountryItem>,
    private val listener: CountryListener
) {
    private var search: EditText? = null
    private var list: RecyclerView? = null
    private var shown: List<CountryItem> = emptyList()

    fun initViews(view: View) {
        search = view.findViewById(AddPaymentListNavIds.country_code_picker_search)
        list = view.findViewById(AddPaymentListNavIds.countries_recycler_view)
    }

    fun bindViews(view: View) {
        // Does nothing if initViews has not run, because search is still null.
        search?.doAfterTextChanged { filter(it?.toString().orEmpty()) }
    }

    fun loadData() {
        shown = countries
    }

    fun setupList(view: View) {
        list?.layoutManager = LinearLayoutManager(context)
        list?.adapter = CountryListAdapter(context, shown, listener, 0)
    }

    private fun filter(query: String) {
        // Always filters the full list, not the previous result, so deleting characters widens it
        // again; an empty query matches every country.
        shown = countries.filter {
            it.getName().contains(query, ignoreCase = true) || it.alpha2Code.contains(query, ignoreCase = true)
        }
        list?.adapter = CountryListAdapter(context, shown, listener, 0)
    }
}
