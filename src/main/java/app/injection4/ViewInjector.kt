/*
 * Declares one injection entry point for each of several views, view holders, dialogs and an
 * adapter. Each entry point takes the instance and returns nothing, so how its dependencies get
 * filled is left to whatever implements the interface. Some entry points have their own names,
 * while others are overloads of inject.
 */
package app.injection4

import app.checkin.CheckInActiveParkingViewHolder
import app.checkin.CheckInFixedPriceViewHolder
import app.checkin.CheckInPickerViewHolder
import app.dialogs.ParkingFilterDialog
import app.dialogs.BaseUrlSelectionDialog
import app.model.json.CountryListAdapter
import ch.tcs.android.parking2020.ui.card.TelriTixView
import ch.tcs.android.parking2020.ui.card.ParkingDashboardMap
import ch.tcs.android.parking2020.ui.details.parking.map.ParkingDetailsMapView
import ch.tcs.android.parking2020.ui.main.ParkingStatusMapView
import ch.tcs.android.parking2020.ui.payments.PaymentMeanViewHolder
import ch.tcs.android.parking2020.ui.views.countrypicker.CountryPicker

interface ViewInjector {
  fun injectCountryPicker(picker: CountryPicker)

  fun injectPaymentMeanViewHolder(paymentMeanViewHolder: PaymentMeanViewHolder)

  fun injectParkingDashboardMap(parkingDashboardMap: ParkingDashboardMap)

  /**
   * Overloads of inject are chosen at compile time from the argument's static type, so each one
   * needs a distinct parameter type to avoid a signature clash.
   */
  fun inject(parkingFilterDialog: ParkingFilterDialog)

  fun inject(baseUrlSelectionDialog: BaseUrlSelectionDialog)

  fun injectParkingDetailsMapView(parkingDetailsMapView: ParkingDetailsMapView)

  fun injectTelriTixView(telriTixView: TelriTixView)

  fun injectParkingStatusMapView(parkingStatusMapView: ParkingStatusMapView)

  fun inject(checkInPickerViewHolder: CheckInPickerViewHolder)

  fun inject(checkInModel: CheckInActiveParkingViewHolder)

  fun inject(countryListAdapter: CountryListAdapter)

  fun inject(model: CheckInFixedPriceViewHolder)
}
