package ch.tcs.android.domain.model

import ch.tcs.android.tcsframework.presentation.TCSModule

/**
 * Represents a TCS module as a card item.
 *
 * This class wraps a [TCSModule] instance and indicates whether it should display fresh content.
 *
 * @property tcsModule The actual TCS module to be displayed.
 * @property isNeedToDisplayFreshContent Determines whether the module should refresh its content when displayed.
 *                                       Defaults to `true`.
 */
class TCSModuleItem(
	val tcsModule: TCSModule,
	var isNeedToDisplayFreshContent: Boolean = true
) : CardViewItem() {

}
