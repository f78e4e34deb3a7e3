/*
 * Screen listing support contacts, with mail and website buttons and a permission message.
 * onCreate injects dependencies, then wires the views, then subscribes to the view model's
 * LiveData before calling prepareContent, so emitted state reaches the list adapter and the
 * message. Injection has to come before any viewModel access, because the viewModels delegate
 * reads viewModelFactory the first time it is used.
 */
package ch.tcs.android.presentation.contacts

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import ch.tcs.android.TCSApplication
import ch.tcs.android.presentation.main.activities.BaseActivity
import com.valneZa.tcs.R
import app.contacts.di.ContactsViewModel
import app.contacts.di.SupportContactListItem
import app.contacts.di.SupportContactsAdapter
import databinding.ActivityContactsBinding
import app.deviceinfo.PermissionMessageBinder
import app.di5.SimpleActivityModule
import app.bulletins.ext.setVisibleIf
import javax.inject.Inject
import app.presentation.SupportMailFragment

class ContactsActivity : BaseActivity<ActivityContactsBinding>() {
    override fun getBindingInflater(): (LayoutInflater) -> ActivityContactsBinding =
        ActivityContactsBinding::inflate

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var spanUtils: PermissionMessageBinder

    private val viewModel: ContactsViewModel by viewModels { viewModelFactory }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as? TCSApplication)?.appComponent?.activityComponent(SimpleActivityModule(this))?.inject(this)
        setupViews()
        observeViewModel()
        viewModel.prepareContent()
    }

    private fun setupViews() = binding?.apply {
        mailButton.setOnClickListener{
            SupportMailFragment.show(supportFragmentManager)
        }
        websiteButton.setOnClickListener {
            viewModel.openSupportUrl()
        }
        toolbar.backButton.setOnClickListener { finish() }
        toolbar.titleText.text = getString(R.string.SupportFeedback)
        // Reading adapter here creates it lazily, after binding exists, so the adapter receives
        // the real contactsList.
        contactsList.adapter = adapter
        contactsList.layoutManager = LinearLayoutManager(this@ContactsActivity)
        contactsList.setHasFixedSize(true)
    }

    /**
     * Lazy so that binding is available when it is built; the listener forwards "show all" to
     * onPermissionGranted and contact text taps to onContactValueClick.
     */
    private val adapter by lazy { SupportContactsAdapter(binding?.contactsList,
        listener = object : SupportContactsAdapter.SupportContactsListener {
            override fun onShowAllClicked() {
                viewModel.onPermissionGranted()
            }

            override fun onContactTextClicked(content: String) {
                viewModel.onContactValueClick(content)
            }
        })}

    private fun observeViewModel() {
        viewModel.run {
            // getHasContacts drives updateLoading, and getItems replaces the list contents.
            getHasContacts().observe(this@ContactsActivity) { updateLoading(it) }
            getItems().observe(this@ContactsActivity) { updateItems(it) }
        }
    }
    private fun updateLoading(loading: Boolean) {
        // For example, false makes the message visible and attaches its settings link, while true
        // hides the message and binds nothing.
        binding?.permissionMessage?.setVisibleIf(!loading)
        if (!loading) {
            showClearDialog()
        }
    }

    /**
     * Replaces the adapter's whole item list in place and redraws every row, because no item-level
     * difference is computed.
     */
    private fun updateItems(items: List<SupportContactListItem>) {
        adapter.apply {
            this.items.clear()
            this.items.addAll(items)
            notifyDataSetChanged()
        }
    }

    private fun showClearDialog() {
        // Turns the permission message into a settings link whose tap is forwarded to the view
        // model's location handler.
        spanUtils.bindSettingsLink(binding?.permissionMessage) { viewModel.onLocationButtonClick() }
    }
}
