/*
 * Event subclass that carries one IncidentModel to the event's handler.
 */
package ch.tcs.android.traffic2020.model.local.mainwidgets

class BottomSheetItemClickedEvent(
    val incidentModel: IncidentModel
) : MainFragmentEvent()
