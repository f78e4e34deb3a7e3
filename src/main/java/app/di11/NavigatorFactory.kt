/*
 * Creates the links presenter that serves as navigator, and the bulletins list presenter that
 * takes it together with the application-state component and the playback controller.
 */
package app.di11

import android.app.Activity
import android.content.Context
import app.bulletins.presenter.BulletinsListPresenter
import app.bulletins.presenter.BulletinsPresenter
import links.LinksPresenter
import app.player.bulletin.BulletinPlaybackController
import ch.tcs.android.tcsframework.components.TCSApplicationStateComponent

class NavigatorFactory(private val context: Context) {

    fun createNavigator(): LinksPresenter {
        // The cast throws ClassCastException unless the context given at construction is an
        // Activity.
        return LinksPresenter(context as Activity)
    }

    fun createPresenter(
        navigator: LinksPresenter,
        tcsApplicationStateComponent: TCSApplicationStateComponent,
        dalnoNorMediaPlayer : BulletinPlaybackController
    ): BulletinsPresenter {
        return BulletinsListPresenter(navigator, tcsApplicationStateComponent, dalnoNorMediaPlayer)
    }
}
