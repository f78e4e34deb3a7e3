package synefen;

import androidx.lifecycle.a1_2;

import ch.tcs.android.tcsevents.ui.main.activity.ElnoZaActivity;

import dagger.MembersInjector;

public final class ElnoZaActivityMembersInjector implements MembersInjector<ElnoZaActivity>
{
    /**
     * Assigns the view model factory field of the activity directly.
     */
    public static void injectViewModelFactory(final ElnoZaActivity elnoZaActivity, final a1_2.b_2 viewModelFactory) {
        elnoZaActivity.viewModelFactory = viewModelFactory;
    }
}
