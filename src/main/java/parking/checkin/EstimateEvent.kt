/*
 * An event that is built from an EstimateModel passed at construction.
 */
package parking.checkin

import ch.tcs.android.parking2020.data.domain.EstimateModel

class EstimateEvent(estimateModel: EstimateModel) : NavEvent()
