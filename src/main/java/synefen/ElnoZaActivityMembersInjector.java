/*
 * Static helper that writes the given ViewModelProvider.Factory straight into an ElnoZaActivity's
 * viewModelFactory field, with no null check.
 */
package synefen;

import androidx.lifecycle.ViewModelProvider;

import ch.tcs.android.tcsevents.ui.main.activity.ElnoZaActivity;


public final class ElnoZaActivityMembersInjector
{
    public static void injectViewModelFactory(final ElnoZaActivity elnoZaActivity, final ViewModelProvider.Factory viewModelFactory) {
        elnoZaActivity.viewModelFactory = viewModelFactory;
    }
}
