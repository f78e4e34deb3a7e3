/*
 * Builds ViewModels from an injected class-to-provider map; an unmapped class throws
 * IllegalArgumentException.
 */
package app.viewmodel5

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelFactory(
    private val viewModels: MutableMap<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val provider = viewModels[modelClass]
            ?: throw IllegalArgumentException("model class $modelClass not found")
        // The provider's get() decides whether the instance is new or reused.
        return provider.get() as T
    }
}
