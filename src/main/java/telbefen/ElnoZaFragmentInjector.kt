package telbefen

import ch.tcs.android.tcsevents.ui.main.fragment.ElnoZaFragment

/**
 * Dagger-style injection entry point for ElnoZaFragment.
 */
interface ElnoZaFragmentInjector {

    fun inject(elnoZaFragment: ElnoZaFragment)
}
