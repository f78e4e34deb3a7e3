/*
 * Defines the operations each bulletins presenter for a LanguageSettings view must implement:
 * changing language, stopping playback and opening a bulletin.
 */
package app.bulletins.presenter

import app.locale.LanguageSettings
import app.mvp.BasePresenter
import ch.valneza.dalnonor.data.model.Bulletins

abstract class BulletinsPresenter : BasePresenter<LanguageSettings>() {
    abstract fun changeLanguage(languageIds: String)
    abstract fun stopPlayback()
    abstract fun openBulletin(bulletin: Bulletins.Bulletin?)
}
