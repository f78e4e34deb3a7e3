/*
 * Shows a short list of bulletins and keeps it in step with playback and the app lifecycle. New
 * bulletin lists come from the periodic BulletinsManager callback or from a non-cached
 * BulletinsRepository load. Both go through updateBulletins, which replaces the stored list,
 * rebuilds the player queue and rebuilds the display items. setView registers the listeners and
 * resumes the manager, and clearView removes them and pauses it. Playback state changes switch the
 * view's debug mode.
 */
package app.bulletins.presenter

import app.audio.QueueBuilder
import app.bulletins.manager.BulletinsManager
import app.locale.LanguageSettings
import links.LinksPresenter
import app.player.bulletin.BulletinPlaybackController
import app.resources7.StringResources2
import app.strings2.StringResources
import ch.valneza.dalnonor.data.model.AllBulletinsViewHolderModel
import ch.valneza.dalnonor.data.model.Bulletins
import ch.valneza.dalnonor.data.model.UpdatePlaybackStateModel
import ch.tcs.android.tcsframework.components.TCSApplicationStateComponent
import ch.tcs.android.tcsframework.managers.applicationstate.ApplicationStateListener
import repository.BulletinsRepository

class BulletinsListPresenter constructor(
        private val navigator: LinksPresenter,
        private val applicationStateComponent: TCSApplicationStateComponent,
        private var mediaPlayer: BulletinPlaybackController
) : BulletinsPresenter() {

    private val bulletinsRepository: BulletinsRepository = BulletinsRepository.getInstance()

    /**
     * The same list object is passed to updateModules in setView and is later cleared and refilled
     * in place by rebuildDisplayItems.
     */
    private val displayItems: MutableList<Any> = ArrayList()
    private val bulletins: MutableList<Bulletins.Bulletin> = ArrayList()

    /**
     * This is set on the first pause and never reset, so a resume restarts the manager only after
     * at least one pause.
     */
    private var wasPaused: Boolean = false
    private val applicationStateListener = object : ApplicationStateListener {

        override fun onApplicationPause() {
            wasPaused = true
            bulletinsManager.pause()
        }

        override fun onApplicationResume() {
            if (wasPaused) bulletinsManager.resume()
        }
    }
    private val playbackStateListener = BulletinPlaybackController.PlaybackListener { _, stateModel -> onPlaybackStateChanged(stateModel) }
    private val bulletinsListener = object : BulletinsManager.BulletinsListener {

        override fun isActive() = true

        override fun onBulletinsChanged(newBulletins: List<Bulletins.Bulletin>) {
            updateBulletins(newBulletins)
        }

        override fun getUpdateInterval(): Long = 60000L

        // When no view is attached, this falls back to an empty language string.
        override fun getCurrentLanguage(): String = getView()?.getCurrentLanguage() ?: ""
    }

    /**
     * The getter looks up the singleton on every access instead of caching it.
     */
    private val bulletinsManager: BulletinsManager
        get() {
            return BulletinsManager.getInstance()
        }

    private val loadListener = object : BulletinsRepository.BulletinsListener {

        override fun onError(fromCache: Boolean, error: Throwable?) {
            // A non-null error maps to the UnknownError text and a null error maps to an empty
            // string, and either one is passed to setLanguage.
            val msg = if (error == null) "" else StringResources.getInstance().getString(StringResources2.UnknownError)
            getView()?.setLanguage(msg)
        }

        override fun onBulletinsLoaded(fromCache: Boolean, bulletins: List<Bulletins.Bulletin>?) {
            // Only fresh loads replace the list, so cached results are ignored.
            if (fromCache) return
            updateBulletins(bulletins)
        }
    }

    private fun updateBulletins(bulletins: List<Bulletins.Bulletin>?) {
        // A null list leaves the stored bulletins and the queue unchanged, but the view calls
        // below still run, so setTracking gets true for both null and empty lists.
        if (bulletins != null) {
            this.bulletins.clear()
            this.bulletins.addAll(bulletins)
            mediaPlayer.setQueue(QueueBuilder.buildQueueForBulletins(this.bulletins))
            rebuildDisplayItems()
        }

        getView()?.setDebugMode(false)
        getView()?.setTracking(bulletins == null || bulletins.isEmpty())
    }

    override fun stopPlayback() {
        mediaPlayer.togglePlayback()
    }

    override fun changeLanguage(languageIds: String) {
        bulletinsRepository.loadBulletins(languageIds, false)
    }

    override fun openBulletin(bulletin: Bulletins.Bulletin?) {
        bulletin?.let { navigator.openBulletin(it.key, it.title) }
    }

    // The first five bulletins, followed by the "all bulletins" entry.
    private fun rebuildDisplayItems() {
        displayItems.clear()

        // For example, eight bulletins give items 0 to 4 plus the trailing entry, which is six
        // items. An empty list gives only the trailing entry.
        bulletins.forEachIndexed { index, bulletin ->
            if (index < 5) displayItems.add(bulletin)
        }

        displayItems.add(AllBulletinsViewHolderModel())
    }

    private fun onPlaybackStateChanged(state: UpdatePlaybackStateModel) {
        // Because && binds tighter than ||, state 0 counts only while nothing is playing. For
        // example, state 3 without playOnlyOneTrack enables debug mode.
        if (state.state == 2 || state.state == 1 || state.state == 0 && !mediaPlayer.isPlaying || state.playOnlyOneTrack) {
            getView()?.setDebugMode(false)
        } else {
            getView()?.setDebugMode(true)
        }
    }

    /**
     * This reverses each registration made in setView before the base class drops the view.
     */
    override fun clearView() {
        bulletinsManager.pause()
        bulletinsManager.setListener(null)
        bulletinsRepository.removeListener(loadListener)
        applicationStateComponent.removeApplicationStateListener(applicationStateListener)
        mediaPlayer.removeListener(playbackStateListener)
        super.clearView()
    }

    override fun setView(view: LanguageSettings?) {
        super.setView(view)

        applicationStateComponent.addApplicationStateListener(applicationStateListener)
        bulletinsManager.setListener(bulletinsListener)
        bulletinsManager.resume()
        bulletinsRepository.addListener(loadListener)

        // The view gets the current items before the playback listener is attached, so it sees no
        // state change until after this call.
        view?.updateModules(displayItems, mediaPlayer.isPlaying)

        mediaPlayer.addListener(playbackStateListener)
    }

    companion object
}
