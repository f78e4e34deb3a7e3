/*
 * Lifecycle observer that, on each resume, asks the use case to update strings if required and,
 * through the callback, invokes every registered language listener.
 */
package ch.valneza.unitysdk.language.service

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.language2.LanguageUpdateUseCase

class MultiLanguageAutoUpdateCycleHandler(private val useCase: LanguageUpdateUseCase): LifecycleObserver {

    private val languageListeners: MutableList<() -> Unit> = mutableListOf()

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resumed() {
        useCase.updateStringsIfRequired { languageListeners.forEach {it.invoke()} }
    }

}
