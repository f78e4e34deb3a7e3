/*
 * A screen offering a phone button and a web button for translation services, backed by a
 * ViewPresenter. onCreate injects the presenter, swaps in the binding's toolbar, sets the title
 * and registers the screen as the presenter's view. setupClickListeners and onResume then route
 * button taps and screen resumes to that presenter.
 */
package ch.tcs.android.presentation.translationservices.activities

import android.os.Bundle
import android.view.LayoutInflater
import ch.tcs.android.TCSApplication
import app.ui.binding2.ActivityTranslationServicesBinding
import ch.tcs.android.presentation.base.AppBackNavigationActivity
import com.valneZa.tcs.R
import app.di5.ContactOptionsModule
import app.presentation2.ViewPresenter
import app.view.PresenterView

class TranslationServicesActivity : AppBackNavigationActivity<ActivityTranslationServicesBinding>(), PresenterView {

    lateinit var presenter: ViewPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as? TCSApplication)?.appComponent?.plus(ContactOptionsModule(this))?.inject(this)

        // The current action bar is hidden before the binding's toolbar becomes the action bar,
        // and the up arrow is then enabled on that toolbar.
        supportActionBar?.hide()
        setSupportActionBar(binding?.toolbar?.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        title = getString(R.string.TranslationServices)

        presenter.setView(this)
    }

    // Wires the phone and web buttons to the presenter
    override fun setupClickListeners() {
        // With no binding, no listeners are attached.
        val binding = binding ?: return

        binding.phoneButtonContainer.setOnClickListener {
            // The phone button passes its label's current text to the presenter.
            presenter.showError(binding.phoneButtonText.text.toString())
        }

        binding.webButtonContainer.setOnClickListener {
            val url:String = getString(R.string.TranslationInfoScreen_WebLink)
            // The web button passes the web-link string resource instead.
            presenter.showMessage(url)
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.hideLoading()
    }

    override fun getBindingInflater(): (LayoutInflater) -> ActivityTranslationServicesBinding {
        return ActivityTranslationServicesBinding::inflate
    }
}
