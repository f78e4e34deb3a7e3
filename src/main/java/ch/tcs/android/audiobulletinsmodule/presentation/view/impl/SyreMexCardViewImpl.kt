/*
 * A list card that shows audio bulletins. Each constructor runs initViews, which injects the
 * presenter, sets a white background and the empty-state text. startPresenter hands this view to
 * the presenter and requests bulletins for the activated language IDs, while stopPresenter clears
 * the view from it. updateModules swaps in a fresh BulletinAdapter whose bulletin clicks go back
 * to the presenter.
 */
package ch.tcs.android.audiobulletinsmodule.presentation.view.impl

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.audio.AppPreferences
import adapters.BulletinAdapter
import app.bulletins.presenter.BulletinsPresenter
import app.locale.LanguageSettings
import app.di11.NavigatorFactory
import resources.R
import ch.tcs.android.audiobulletinsmodule.DalnoNorModule
import ch.tcs.android.modulebase.presentation.views.BaseListCardView
import javax.inject.Inject

class SyreMexCardViewImpl : BaseListCardView, LanguageSettings {
	@Inject
	lateinit var presenter: BulletinsPresenter

	constructor(context: Context) : super(context) {
		initViews()
	}

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
		initViews()
	}

	constructor(
		context: Context,
		attrs: AttributeSet?,
		defStyleAttr: Int
	) : super(context, attrs, defStyleAttr) {
		initViews()
	}

	override fun initViews() {
		super.initViews()
		// The injector is built per view with a fresh NavigatorFactory bound to this view's
		// context, so `presenter` is only usable after this call.
		val component = DalnoNorModule.instance.dalnoNorComponent
		component.createCardViewInjector(
			NavigatorFactory(context)
		).inject(this)
		setBackgroundColor(ContextCompat.getColor(context, R.color.white))
		(emptyStateView as? TextView)?.setText(R.string.NoAudioResultsMessage)
	}

	/**
	 * Retry repeats the same language-ID request that attaching makes, without calling setView
	 * again.
	 */
	override fun onRetry() {
		requestActivatedBulletins()
	}

	/**
	 * The list is hidden in addition to whatever the base class does with the message.
	 */
	override fun setLanguage(errorMessage: String) {
		super.setLanguage(errorMessage)
		recyclerView.visibility = GONE
	}

	fun stopPresenter() {
		presenter.clearView()
	}

	fun startPresenter() {
		attachPresenter()
	}

	/**
	 * This only acts when an adapter is already a BulletinAdapter. Before the first updateModules
	 * call the flag is dropped, but updateModules takes it again as its own parameter.
	 */
	override fun setDebugMode(enabled: Boolean) {
		val adapter = recyclerView.adapter
		if (adapter is BulletinAdapter) {
			adapter.setDebugMode(enabled)
			// Every row is rebound so the new flag shows without new data.
			adapter.notifyDataSetChanged()
		}
	}

	override fun setTracking(enabled: Boolean) {
		// While an error is shown, a request to enable tracking is ignored. Disabling always
		// reaches the base class.
		if (isErrorShown() && enabled) {
			return
		}

		super.setTracking(enabled)
	}

	override fun updateModules(bulletins: List<Any>, isDebugMode: Boolean) {
		// A new adapter is built on each update, so the debug flag and both listeners must be set
		// again every time.
		val adapter = BulletinAdapter(context, bulletins)

		adapter.setDebugMode(isDebugMode)
		recyclerView.adapter = adapter

		adapter.setOnBulletinClickListener {
			presenter.openBulletin(it)
		}

		adapter.setOnRetryClickListener {
			presenter.stopPlayback()
		}
	}

	override fun getCurrentLanguage(): String {
		return context.getString(R.string.currentLanguage)
	}

	private fun attachPresenter() {
		presenter.setView(this)
		requestActivatedBulletins()
	}

	private fun requestActivatedBulletins() {
		// The preference key is the same string resource that getCurrentLanguage returns, so the
		// stored IDs follow the app's resource locale.
		val currentAppLangKey: String = context.getString(R.string.currentLanguage)
		val activatedIds =
			AppPreferences.getOrInitLangIds(context, currentAppLangKey)
		presenter.changeLanguage(activatedIds)
	}
}
