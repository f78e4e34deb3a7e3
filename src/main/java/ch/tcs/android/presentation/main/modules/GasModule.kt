/*
 * Registers a module whose dashboard card is one inflated layout with a button that opens a web
 * map in GasModuleActivity. init must run first, because it stores the context used by the icon,
 * the layout inflation and the URL, and it also injects dependencies. The card view is inflated on
 * the first read of contentView and kept in binding. updateState only toggles that view's
 * visibility. Links and notifications are served by the empty handler and the empty provider.
 */
package ch.tcs.android.presentation.main.modules

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import ch.tcs.android.TCSApplication
import ch.tcs.android.presentation.gas.GasModuleActivity
import ch.tcs.android.tcsframework.components.TCSUserComponent
import ch.tcs.android.tcsframework.domain.notifications.TCSModuleNotificationsProvider
import ch.tcs.android.tcsframework.managers.dynamiclinks.TCSDynamicLinksHandler
import ch.tcs.android.tcsframework.misc.language.LocaleManager
import ch.tcs.android.tcsframework.presentation.TCSModuleView
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider
import com.valneZa.tcs.R
import app.ui.binding2.GasModuleBinding
import app.screen.GasComponentModule
import app.modules.TcsModuleBase
import app.strings2.StringHelper
import app.bulletins.ext.setVisibleIf

class GasModule : TcsModuleBase() {

    companion object {
        /**
         * lazy is synchronized by default, so concurrent getInstance calls share one GasModule.
         */
        private val instance = lazy { GasModule() }
        fun getInstance() = instance.value
    }
    lateinit var componentsProvider: TCSComponentsProvider

    /**
     * Resolved on the first openModuleDetails call. componentsProvider must be set by then, or the
     * lateinit access throws.
     */
    private val userComponent: TCSUserComponent by lazy { componentsProvider.provideUserComponent() }
    private var binding : GasModuleBinding? = null

    private fun injectDependencies() {
        val applicationContext = context.applicationContext
        // If the application context is not a TCSApplication, injection is skipped silently.
        if (applicationContext is TCSApplication) {
            applicationContext.appComponent
                    .add(GasComponentModule())
                    .inject(this)
        }
    }

    override fun init(context: Context) {
        this.context = context

        injectDependencies()
    }

    override fun disable() {
    }

    override fun release() {
    }

    /**
     * Each access builds a new handler, which holds no state.
     */
    override val dynamicLinksHandler: TCSDynamicLinksHandler
        get() = EmptyDynamicLinksHandler()

    override val icon: Drawable
        get() = ContextCompat.getDrawable(context, R.drawable.ic_module_gas)!!

    override val id: String
        get() = "gasmodule"

    override val moduleView: TCSModuleView = ModuleView()

    override val name: String
        get() = StringHelper.getString(R.string.GasPriceModuleTitle)

    override val notificationsProvider: TCSModuleNotificationsProvider = EmptyNotificationsProvider()

    private inner class ModuleView: TCSModuleView {
        override val contentView: View get() {
            if (binding == null) {
                // An Activity context supplies its own inflater, which keeps the activity's theme.
                // Any other context gets one from LayoutInflater.from.
                val layoutInflater = if (context is Activity) (context as Activity).layoutInflater else LayoutInflater.from(context)
                binding = GasModuleBinding.inflate(layoutInflater)
                binding?.button?.setOnClickListener { onButtonClick(it) }
            }

            return binding!!.root
        }

        override fun displayFreshContent() {
        }

        override fun openModuleDetails() {
            // The web page differs per environment; its path carries the selected language
            val url = String.format(if (userComponent.isUsedProductionEnvironment()) "https://fuelmap.example/%s/map?webview=true" else "https://fuelmap-preview.example/%s/map?webview=true", LocaleManager.getSelectedLanguage(context))
            GasModuleActivity.start(context, url, "")
        }

        override fun updateState(visible: Boolean) {
            // Before contentView has been read, binding is null and this does nothing.
            binding?.root?.setVisibleIf(visible)

        }

        private fun onButtonClick(view: View) {
            openModuleDetails()
        }
    }
}
