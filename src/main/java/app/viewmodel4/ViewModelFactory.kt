/*
 * Creates ViewModels by looking up an injected provider keyed by the exact requested class and
 * returning the instance it supplies.
 */
package app.viewmodel4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelFactory(private val viewModels: MutableMap<Class<out ViewModel>, Provider<ViewModel>>)
    : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel = viewModels[modelClass] ?: throw IllegalArgumentException("model class $modelClass not found")
        // The unchecked cast relies on each map key being paired with a provider of that same
        // class.
        return viewModel.get() as T
    }
}
