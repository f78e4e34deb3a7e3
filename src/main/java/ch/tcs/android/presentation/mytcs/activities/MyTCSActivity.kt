/*
 * Shows the member's portfolio screen. After injection it hides the theme's action bar, installs
 * the binding's toolbar, registers itself as the presenter's view and wires the settings icon to a
 * popup menu whose selections go to the presenter. The presenter answers through
 * onSubscriptionsLoaded, which builds a PortfolioAdapter and attaches it to the recycler view.
 */
package ch.tcs.android.presentation.mytcs.activities

import ui.portfolio.PortfolioAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import ch.tcs.android.TCSApplication
import app.ui.binding2.MyTcsBinding
import ch.tcs.android.presentation.base.AppBackNavigationActivity
import ch.tcs.android.tcsframework.domain.model.ProductSubscribe
import ch.tcs.android.tcsframework.domain.model.login.Account
import ch.tcs.android.tcsframework.misc.errors.TCSException
import com.valneZa.tcs.R
import javax.inject.Inject
import app.di5.AccountActivityModule
import app.menu.MenuPresenter
import app.callbacks.ProductSubscriptionCallback

class MyTCSActivity : AppBackNavigationActivity<MyTcsBinding>(), ProductSubscriptionCallback {
	private var adapter: PortfolioAdapter? = null
	@Inject
	lateinit var presenter: MenuPresenter

	override fun getBindingInflater(): (inflater: LayoutInflater) -> MyTcsBinding = MyTcsBinding::inflate

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		(application as? TCSApplication)?.appComponent?.accountObserverFor(AccountActivityModule(this))?.inject(this)

		// The theme's action bar is hidden first, so only the binding's toolbar set below acts as
		// the support action bar.
		val topToolbar = supportActionBar
		if (topToolbar != null) {
			topToolbar.hide()
		}

		setSupportActionBar(binding?.toolbar)

		supportActionBar?.setDisplayHomeAsUpEnabled(true)

		setTitle(getString(R.string.MyTCS))

		presenter.setView(this)


		setupMoreButton()

	}

	override fun onDestroy() {
		presenter.clearView()

		(binding?.recyclerView?.findViewHolderForAdapterPosition(0) as? PortfolioAdapter.HeaderViewHolder)?.cancelAnimation()
		super.onDestroy()
	}

	override fun onResume() {
		super.onResume()
		presenter.onDestroy()
	}

	private fun setupMoreButton() {
		binding?.settingsImageView?.let { settingsImageView ->
			settingsImageView.setOnClickListener { view -> showPopupMenu(settingsImageView, view) }
		}
	}

	private fun showPopupMenu(settingsImageView: ImageView, view: View) {
		PopupMenu(settingsImageView.getContext(), settingsImageView).apply {
			inflate(R.menu.my_tcs_menu)
			setOnMenuItemClickListener { item -> onMenuItemClicked(item) }
			show()
			presenter.onResume()
		}
	}

	private fun onMenuItemClicked(item: MenuItem): Boolean {
		presenter.onMenuItemSelected(item)
		return true
	}

	override fun getContext(): Context {
		return this
	}

	override fun onSubscriptionsLoaded(account: Account?, items: List<ProductSubscribe>?, tcsException: TCSException?) {
		// A null account returns from the whole method, so no adapter is built and the recycler
		// keeps whatever it had. Null items become an empty list. The two lambdas forward menu
		// creation and refresh to the presenter.
		adapter = PortfolioAdapter(
				this,
				account ?: return,
				items ?: emptyList(),
				tcsException,
				{ presenter.onCreateMenu() },
				{ presenter.onRefresh() }
		)
		binding?.recyclerView?.adapter = adapter
		// Each load installs a fresh adapter and a new vertical layout manager.
		binding?.recyclerView?.layoutManager = LinearLayoutManager(this)
	}

	override fun onRefresh() {
		onBackPressed()
	}



}
