/*
 * Passes results back through the navigation back stack. setNavResult writes into the previous
 * entry's SavedStateHandle, and observeNavResult, called on the receiving fragment, reads that
 * entry's handle whenever the entry resumes. The observer is removed when the fragment's view is
 * destroyed, so it must be registered after the view exists.
 */
package app.ext

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.findNavController

fun <T> Fragment.observeNavResult(backStackEntryId: Int, key: String, onResult: (T) -> Unit) {
    val navBackStackEntry = findNavController().getBackStackEntry(backStackEntryId)

    val lifecycleEventObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME && navBackStackEntry.savedStateHandle.contains(key)) {
            // A stored null is skipped by let but still removed below.
            navBackStackEntry.savedStateHandle.get<T?>(key)?.let(onResult)
            // Removing the key keeps the same result from firing again on a later resume.
            navBackStackEntry.savedStateHandle.remove<T>(key)
        }
    }

    navBackStackEntry.lifecycle.addObserver(lifecycleEventObserver)
    viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            navBackStackEntry.lifecycle.removeObserver(lifecycleEventObserver)
        }
    })
}

fun <T> Fragment.setNavResult(key: String, value: T) {
    // Nothing is stored when there is no previous entry.
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key, value)
}
