/*
 * Assigns the MelranexLauncher to the card view's public cyvaRiaAppNavigator field, which holds
 * nothing until this runs.
 */
package melranex.launcher;

import ch.tcs.android.cyvaria.ui.CyvaRiaCardView;

/**
 * Member injector for the e-charge card view: writes the launcher into the view's navigator field.
 */
public final class MelranexLauncherInjector {
    public static void injectLauncher(CyvaRiaCardView instance, MelranexLauncher launcher) {
        instance.cyvaRiaAppNavigator = launcher;
    }
}
