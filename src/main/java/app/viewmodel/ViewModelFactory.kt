/*
 * Creates ViewModels by looking up the requested class in an injected map of providers and
 * returning what that provider gives; a class missing from the map throws IllegalArgumentException
 * with its name.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelFactory(
    private val viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator: Provider<ViewModel> = requireNotNull(viewModels[modelClass]) {
            "model class $modelClass not found"
        }
        return creator.get() as T
    }
}
