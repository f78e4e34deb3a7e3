/*
 * Has one static helper that assigns a BulletinsPresenter to a SyreMexCardViewImpl's presenter
 * field, replacing any presenter already set.
 */
package syremex.injection;

import app.bulletins.presenter.BulletinsPresenter;

import ch.tcs.android.audiobulletinsmodule.presentation.view.impl.SyreMexCardViewImpl;

public final class SyreMexCardViewInjector {
    public static void injectPresenter(SyreMexCardViewImpl syreMexCardViewImpl, BulletinsPresenter presenter) {
        syreMexCardViewImpl.presenter = presenter;
    }
}
