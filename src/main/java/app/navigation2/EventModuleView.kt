/*
 * Supplies a module card whose view is built lazily on the first read of contentView and then
 * cached in the binding field. The label shows an HTML-formatted string resource and opens a base
 * URL from the provider when tapped. The main button opens module details through the Navigator.
 * The settings button is passed false for visibility at build time and opens a base URL dialog.
 * updateState passes the locked flag to setVisibleIf on the root, and does nothing before the view
 * has been inflated.
 */
package app.navigation2

import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import app.bulletins.ext.setVisibleIf
import app.eventui.EventsUrlProvider
import app.injection2.BaseUrlDialog
import app.resources7.StringResources2
import app.strings2.StringResources
import app.ui.binding4.ViewCardLayoutBinding
import ch.tcs.android.tcsframework.presentation.TCSModuleView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class EventModuleView(
    private val context: Context,
    private val navigator: Navigator,
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val firebaseConfigUrlsProvider: EventsUrlProvider
) {
    /**
     * Shared by the lazy contentView getter and updateState; holds the single inflated layout for
     * this instance.
     */
    private var binding: ViewCardLayoutBinding? = null

    val moduleView: TCSModuleView = object : TCSModuleView {

        // The first read inflates and wires the layout; later reads return the same root.
        override val contentView: View get() {
            if (this@EventModuleView.binding == null) {
                // Use the activity's inflater when the context is an activity
                val layoutInflater = if (context is Activity) {
                    context.layoutInflater
                } else {
                    LayoutInflater.from(context)
                }
                this@EventModuleView.binding = ViewCardLayoutBinding.inflate(layoutInflater)

                val rawEuLabel = StringResources.getInstance()
                    .getString2(StringResources2.EventModuleText)
                // FROM_HTML_MODE_LEGACY exists only from API 24, so older devices fall back to the
                // deprecated one-argument overload.
                val htmlLabel: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(rawEuLabel, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    @Suppress("DEPRECATION")
                    Html.fromHtml(rawEuLabel)
                }
                binding?.label?.text = htmlLabel

                binding?.label?.setOnClickListener { this@EventModuleView.openConfigUrl(it) }
                binding?.button?.setOnClickListener { this@EventModuleView.onClick(it) }
                binding?.settingsButton?.setVisibleIf(false)
                binding?.settingsButton?.setOnClickListener { this@EventModuleView.showInfoDialog(it) }
            }
            // The assertion holds because the block above assigns binding whenever it was null,
            // and nothing in this class resets it.
            return this@EventModuleView.binding!!.root
        }

        override fun displayFreshContent() {
        }

        override fun openModuleDetails() {
            navigator.openUrl("https://events.example/")
        }

        override fun updateState(locked: Boolean) {
            binding?.root?.setVisibleIf(locked)
        }
    }

    private fun onClick(view: View) {
        moduleView.openModuleDetails()
    }

    private fun openConfigUrl(@Suppress("UNUSED_PARAMETER") view: View) {
        // When the provider returns null, the tap does nothing; otherwise the URL goes straight to
        // Navigator.openUrl.
        firebaseConfigUrlsProvider.getBaseUrl()?.let(navigator::openUrl)
    }

    private fun showInfoDialog(@Suppress("UNUSED_PARAMETER") view: View) {
        val dialog = BaseUrlDialog(context)
        dialog.show()
    }

    companion object
}
