/*
 * Event whose only payload is one SimpleLocation for its handler.
 */
package ch.tcs.android.traffic2020.model.local.mainwidgets

import ch.tcs.android.modulebase.data.model.SimpleLocation

class MoveCameraToPositionEvent(
    val position: SimpleLocation
) : MainFragmentEvent()
