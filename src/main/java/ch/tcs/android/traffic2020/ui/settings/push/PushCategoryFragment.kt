/*
 * Lists the push categories of the type in its arguments, narrowed by a search field and a
 * subscriptions toggle. The view model does the loading and filtering. onViewCreated hands the
 * arguments to the view model and sets up the list and its listeners. onResume loads the full list
 * unless a category was passed, in which case onViewCreated asks the view model to show that
 * category instead.
 */
package ch.tcs.android.traffic2020.ui.settings.push

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.di3.AppComponent
import app.injection3.PushCategoryAdapter
import app.injection3.PushCategoryFragmentArgs
import app.injection3.PushCategoryViewModel
import app.ui.binding.PushAutobahnSettingsBinding
import base.BindingFragment
import fragmentmodule.PushCategoryModule

/**
 * The motorways, cantons or car trains one can subscribe to, searchable, with only the subscribed
 * ones on demand.
 */
class PushCategoryFragment : BindingFragment<PushAutobahnSettingsBinding>() {

    val viewModel: PushCategoryViewModel by viewModels { viewModelFactory }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> PushAutobahnSettingsBinding = PushAutobahnSettingsBinding::inflate

    override fun inject(activityComponent: AppComponent) {
        activityComponent.createPushCategorySubcomponent(PushCategoryModule()).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        val args = PushCategoryFragmentArgs.fromBundle(requireArguments())
        viewModel.initFromArgs(args)
        // Declared before it is assigned so the click lambda can refer to the adapter it is given.
        // A clicked position is turned into an item only at click time.
        lateinit var adapter: PushCategoryAdapter
        adapter = PushCategoryAdapter(args.type) { position -> viewModel.onItemClicked(adapter.getItem(position)) }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        viewModel.getItems().observe(viewLifecycleOwner) {
            // Hidden on every emission, so after the first list, even an empty one, the progress
            // bar stays hidden.
            binding.progressBar.visibility = View.GONE
            adapter.setItems(it)
        }
        binding.searchView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null text becomes an empty query, and every change filters the list again at
                // once.
                viewModel.searchQuery = s?.toString().orEmpty()
                viewModel.filterCategories()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.subscriptionsButton.setOnClickListener {
            val prefs = viewModel.getPreferenceManager2()
            // Flips the isVisible flag on the view model's preference manager, then filters again
            // so the list follows the new flag.
            prefs.isVisible = !prefs.isVisible
            viewModel.filterCategories()
        }
        // With a category in the arguments this takes the place of the load in onResume.
        if (args.pushCategory != null) viewModel.showSelectedCategory()
    }

    override fun onResume() {
        super.onResume()
        // The list is loaded here only, once per return to this screen: a second load would replace the rows
        // whose categories a subscribe or unsubscribe dialog marks.
        if (PushCategoryFragmentArgs.fromBundle(requireArguments()).pushCategory == null) viewModel.loadPushCategories()
    }
}
