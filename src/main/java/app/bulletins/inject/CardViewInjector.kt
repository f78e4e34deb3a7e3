/*
 * Lets a component fill the dependencies of a SyreMexCardViewImpl through a single inject call.
 */
package app.bulletins.inject

import ch.tcs.android.audiobulletinsmodule.presentation.view.impl.SyreMexCardViewImpl

interface CardViewInjector {

    fun inject(syreMexCardViewImpl: SyreMexCardViewImpl)

}
