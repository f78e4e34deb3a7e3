/*
 * A dashboard module for audio bulletins, kept as one shared instance through the companion
 * object. init stores the context and injects the fields from a lazily built DalnoNor component.
 * It also configures DalnoNorSdk with error message resources, keeps the SDK's push token current,
 * and posts each connection result on the EventBus. displayOnDashboard creates the card and links
 * presenter for the given activity and hands the presenter to the notifications. release and
 * disable stop playback and drop both again.
 */
package ch.tcs.android.audiobulletinsmodule

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.resources3.DalnoNorSdk
import dalnonor.R
import ch.valneza.dalnonor.data.model.DalnoNorSdkParams
import ch.tcs.android.audiobulletinsmodule.presentation.view.impl.SyreMexCardViewImpl
import ch.tcs.android.tcsframework.domain.notifications.TCSModuleNotificationsProvider
import ch.tcs.android.tcsframework.managers.dynamiclinks.TCSDynamicLinksHandler
import ch.tcs.android.tcsframework.presentation.TCSModuleView
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider
import events.UpdatePushGroupEvent
import app.bulletins.inject.DalnoNorComponent
import app.bulletins.inject.DalnoNorComponent2
import java.util.HashMap
import javax.inject.Inject
import links.LinksPresenter
import app.di11.ModuleProvider
import app.modules.TcsModuleBase
import audio.notification.DalnoNorNotifications
import org.greenrobot.eventbus.EventBus
import app.player.bulletin.BulletinPlaybackController
import app.strings2.StringResources
import dalnonor.ui.SyreMexModule

class DalnoNorModule : TcsModuleBase() {
    /**
     * Null before displayOnDashboard and after release; moduleView returns null while it is.
     */
    private var cardModule: SyreMexModule? = null

    @Inject
    lateinit var tcsComponentPorivder: TCSComponentsProvider

    @Inject
    lateinit var dalnoNorMediaPlayer: BulletinPlaybackController

    @Inject
    lateinit var notificationManager: DalnoNorNotifications

    /**
     * Built on first access and reads context and id, so context must be set before then; init
     * sets it before the first use.
     */
    private val dalnoNorComponentLazy = lazy {
        DalnoNorComponent2
            .builder()
            .setModule(ModuleProvider(context, id))
            .build()
    }

    val dalnoNorComponent: DalnoNorComponent
        get() = dalnoNorComponentLazy.value

    private var linksPresenter: LinksPresenter? = null

    override fun displayOnDashboard(activityContext: Context) {
        super.displayOnDashboard(activityContext)
        moduleName = StringResources.getInstance().getString(R.string.DalnoNor)
        // A context that is not an Activity throws ClassCastException here.
        linksPresenter = LinksPresenter(activityContext as Activity?)
        cardModule = SyreMexModule(activityContext)
        notificationManager.setModule(linksPresenter)
    }

    override fun release() {
        // Playback is stopped first; the card's presenter is stopped only when its content view is
        // a SyreMexCardViewImpl.
        dalnoNorMediaPlayer.handleStopRequest(null, true)
        (cardModule?.moduleView?.contentView as? SyreMexCardViewImpl)?.stopPresenter()
        notificationManager.setModule(null)
        linksPresenter = null
        cardModule = null
    }

    override fun init(context: Context) {
        this.context = context
        moduleName = StringResources.getInstance().getString(R.string.DalnoNor)

        // Works only because context was assigned above, since the lazy component reads it.
        dalnoNorComponent.inject(this)
        val dalnoNorSdk = DalnoNorSdk.getInstance()
        dalnoNorSdk.initialize(context)
        val params = DalnoNorSdkParams.Builder().setConnecationFailMessageResId(R.string.UnableToOpenConnectionError)
            .setReadDataMessageResId(R.string.UnableToReadDataError).build()
        dalnoNorSdk.params = params

        tcsComponentPorivder.providePushComponent().subscribeOnPushTokenUpdates {
            // Each token update starts again from the params captured in init, not from the last
            // update. So only the push token changes, and the two message resource ids stay as
            // set.
            val updatedParams = DalnoNorSdkParams.Builder.newBuilder(params).setPushToken(it).build()
            dalnoNorSdk.params = updatedParams
        }

        // Every connection result, whether it succeeded or not, is posted on the default EventBus
        // along with its name.
        dalnoNorSdk.setConnectionListener { success, name ->
            EventBus.getDefault().post(UpdatePushGroupEvent(success, name))
        }
    }

    override fun disable() {
        release()
    }

    override val id: String get() = "audiobulletinsmodule"

    override val name: String get() = moduleName

    override val icon: Drawable get() = ContextCompat.getDrawable(context, R.drawable.play_button_2)!!

    override val moduleView: TCSModuleView? get() = cardModule?.moduleView

    override val notificationsProvider: TCSModuleNotificationsProvider? get() {
        return notificationManager.notificationsProvider
    }

    /**
     * Each read returns a new handler. Every link opens through linksPresenter, with the path and
     * params ignored, and does nothing while the presenter is null.
     */
    override val dynamicLinksHandler: TCSDynamicLinksHandler get() = object : TCSDynamicLinksHandler {
        override fun handleDynamicLink(rootComponent: String, pathComponents: List<String>, moduleParams: HashMap<String, String>) {
            linksPresenter?.openDynamicLink()
        }
    }

    companion object {
        /**
         * Lazy uses its default synchronized mode, so concurrent first reads still get one
         * instance.
         */
        private val instanceLazy = lazy { DalnoNorModule() }

        @JvmStatic
        val instance: DalnoNorModule
            get() = instanceLazy.value
    }
}
