/*
 * Runs the news push settings screen. In onCreate it builds a settings component from the news
 * module singleton, injects the presenter, dialog helper and tracker, and registers itself as the
 * presenter's StateListener. Clicks on the push row go to the presenter, which requests the
 * permission through the launcher. The presenter then reports back through the listener callbacks,
 * which switch the row's text and colour, show or hide a progress dialog, or show a message.
 */
package ch.tcs.android.newsmodule.presentation.settings.activities

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import app.analytics.screens.ModuleScreenTracker
import app.dialog2.AlertDialogHelper
import app.di.module.ScreenModule
import app.news.databinding.ActivityNewsSettingsBinding
import app.news3.NewsSettingsInjector
import app.permissions.PermissionLauncher
import app.resources7.ColorResources
import app.resources7.StringResources2
import app.bulletins.ext.registerPermissionLauncher
import ch.tcs.android.modulebase.presentation.BackNavigationActivity
import ch.tcs.android.newsmodule.NewsModule
import javax.inject.Inject
import listeners.StateListener

class NewsSettingsActivity : BackNavigationActivity<ActivityNewsSettingsBinding>(), StateListener {

    @Inject
    lateinit var presenter: PermissionLauncher

    @Inject
    lateinit var dialogHelper: AlertDialogHelper

    @Inject
    lateinit var analyticsTracker: ModuleScreenTracker

    lateinit var activityComponent: NewsSettingsInjector

    private var pushStatusText: TextView? = null

    /**
     * Created as a property initializer, so it exists once the activity object is constructed and
     * before onCreate runs.
     */
    private val pushPermissionLauncher: ActivityResultLauncher<String> = registerPermissionLauncher()

    private fun setupToolbar() {
        setSupportActionBar(binding?.toolbar?.root)
        title = getString(StringResources2.InfoFeedSettingsTitle)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun getBindingInflater(): (LayoutInflater) -> ActivityNewsSettingsBinding =
        ActivityNewsSettingsBinding::inflate

    /**
     * true means pushes are on, so the row offers deactivation on red; false offers activation on
     * the main app colour. Before onCreate sets pushStatusText, the safe calls make this a no-op.
     */
    override fun onToggleChanged(value: Boolean) {

        val drawable = if (value) {
            pushStatusText?.setText(StringResources2.DeactivateNewsPushes)
            ColorDrawable(ContextCompat.getColor(this, ColorResources.red_241))
        } else {
            pushStatusText?.setText(StringResources2.ActivateNewsPushes)
            ColorDrawable(ContextCompat.getColor(this, ColorResources.main_app_color))
        }
        pushStatusText?.background = drawable
    }

    /**
     * true shows the progress dialog and false hides it.
     */
    override fun onCheckedChanged(screenstate: Boolean) {
        if (screenstate) {
            dialogHelper.showProgressDialog()
        } else {
            dialogHelper.hideProgress()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Injection must come before setView and the click listener, because the presenter and
        // dialogHelper are lateinit and throw until inject has filled them.
        activityComponent = NewsModule.getInstance().moduleComponent
            .createSettingsComponent(ScreenModule(this))

        activityComponent.inject(this)

        pushStatusText = binding?.favorite?.favoriteText

        presenter.setView(this)

        setupToolbar()

        binding?.favorite?.root?.setOnClickListener {
            presenter.launchPermissionRequest(
                activity = this,
                pushPermissionLauncher
            )
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including returns from the permission dialog, not only the first
        // display.
        analyticsTracker.trackRefresh()
    }

    override fun onValueChanged(message: String?) {
        // A null message is shown as an empty string rather than skipped.
        dialogHelper.showMessage(message.orEmpty())
    }
}
