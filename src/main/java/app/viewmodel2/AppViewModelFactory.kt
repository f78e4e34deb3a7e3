/*
 * ViewModelProvider factory that builds ViewModels through injected Providers. It matches an exact
 * class key first and otherwise a subtype key.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

@Suppress("Unchecked_Cast")
class AppViewModelFactory(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator = creators[modelClass]
        if (creator == null) {
            // If there is no exact key, the first entry whose key is modelClass or a subclass of
            // it is used. For a base type with several registered subclasses, map iteration order
            // picks the winner.
            creator = creators.entries.firstOrNull {
                modelClass.isAssignableFrom(it.key)
            }?.value
        }

        if (creator == null) {
            throw IllegalArgumentException("unknown model class $modelClass")
        }

        try {
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
