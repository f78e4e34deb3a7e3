/*
 * A singleton dashboard module that builds its dependency component lazily from its context and
 * id, and creates its card only when it is shown. The module component's builder reads context, so
 * init must run before moduleComponent is first read; init stores the context, resolves the title,
 * and then injects. moduleView stays null until displayOnDashboard has created the card module.
 * Disabling, releasing and dynamic links do nothing here.
 */
package ch.tcs.android.cyvaria

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import ch.tcs.android.tcsframework.domain.notifications.TCSModuleNotificationsProvider
import ch.tcs.android.tcsframework.managers.dynamiclinks.TCSDynamicLinksHandler
import ch.tcs.android.tcsframework.presentation.TCSModuleView

import app.cyvaria.CyvaRiaModuleComponent
import app.cyvaria.CyvaRiaModuleConfig
import app.cyvaria.CyvariaComponent

import app.resources7.Drawables
import app.resources7.StringResources2

import melranex.launcher.CyvaRiaCardModule

import app.modules.TcsModuleBase

import module.base.NotificationsModule

import app.strings2.StringResources

import java.util.HashMap

class CyvariaModule: TcsModuleBase() {

    //region Constants
    override val id: String get() = "echargemodule"
    //endregion

    //region Properties
    private var cardModule : CyvaRiaCardModule? = null
    //endregion

    //region Dependency Injection
    val moduleComponent: CyvaRiaModuleComponent by lazy {
        // Built once, on first access, and reused for every later caller, including card views
        // that bind through it.
        CyvariaComponent
            .builder()
            .setModule(CyvaRiaModuleConfig(context = context, moduleId = id))
            .build()
    }

    override val notificationsProvider: TCSModuleNotificationsProvider get() = NotificationsModule().getNotificationsProvider()

    override fun disable() {
    }

    override fun release() {
    }

    override val dynamicLinksHandler: TCSDynamicLinksHandler get() {
        return object : TCSDynamicLinksHandler{
            override fun handleDynamicLink(
                rootComponent: String,
                pathComponents: List<String>,
                moduleParams: HashMap<String, String>
            ) {
            }
        }
    }
    //endregion

    //region Overwritten methods
    override val icon: Drawable get() {
        // Throws if the drawable resource cannot be resolved.
        return ContextCompat.getDrawable(context, Drawables.ic_cyvaria)!!
    }

    override val moduleView: TCSModuleView? get() {
        // This is null before displayOnDashboard has run.
        return cardModule?.moduleView
    }

    override val name: String get() {
        return moduleName
    }

    override fun displayOnDashboard(activityContext: Context){
        super.displayOnDashboard(activityContext)
        cardModule = CyvaRiaCardModule(activityContext) // it initializes current view, only when module is displayed
    }

    override fun init(context: Context) {
        this.context = context
        moduleName = StringResources.getInstance().getString(StringResources2.CyvariaModuleTitle)
        moduleComponent.inject(this)
    }
    //endregion

    companion object {
        /**
         * The lazy delegate creates one instance, so getModule always returns the same object.
         */
        private val instance: CyvariaModule by lazy { CyvariaModule() }

        fun getModule(): CyvariaModule = instance
    }
}
