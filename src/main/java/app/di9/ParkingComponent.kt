/*
 * Declares the entry points a parking dependency graph exposes. For each parking screen, a factory
 * method takes that screen's module or controller factory and returns the matching injector. There
 * is also a direct inject for the main activity and a view injector built from the aggregate main
 * component. Callers first get an instance of this interface, then ask only for the injector they
 * need, passing the module that carries that screen's own arguments.
 */
package app.di9

import app.aggregate.ParkingMainComponent
import app.injection.AddPaymentInjector
import app.injection.AddPaymentListInjector
import app.injection.CarDialogInjector
import app.injection.CarListInjector
import app.injection.CreditInjector
import app.injection.EndParkingInjector
import app.injection.OngoingParkingInjector
import app.injection.ParkingCheckInInjector
import app.injection.ParkingDetailsInjector
import app.injection.ParkingHistoryInjector
import app.injection.ParkingMainInjector
import app.injection.ParkingSettingsInjector
import app.injection.ParkingWebCheckInInjector
import app.injection.PaymentMeansListInjector
import app.injection.PdfPreviewInjector
import app.injection.TosInjector
import app.injection4.ViewInjector
import app.parking.map.AddPaymentModule
import app.parking.map.CarDialogModule
import app.parking.map.CarListModule
import app.parking.map.CreditModule
import app.parking.map.EndParkingModule
import app.parking.map.OngoingParkingModule
import app.parking.map.ParkingCheckInModule
import app.parking.map.ParkingDetailsModule
import app.parking.map.ParkingFragmentModule
import app.parking.map.ParkingHistoryModule
import app.parking.map.ParkingMapControllerFactory
import app.parking.map.ParkingSettingsModule
import app.parking.map.ParkingWebCheckInModule
import app.parking.map.PaymentMeansListModule
import app.parking.map.PdfPreviewModule
import app.parking.map.TosModule
import ch.tcs.android.parking2020.ui.main.ParkingMainActivity

interface ParkingComponent {
    fun ongoingParkingInjector(ongoingParkingModule: OngoingParkingModule): OngoingParkingInjector
    fun endParkingInjector(endParkingModule: EndParkingModule): EndParkingInjector
    fun parkingSettingsInjector(endParkingModule: ParkingSettingsModule): ParkingSettingsInjector
    /**
     * Unlike the other screen injectors, the main screen's injector is built from a map controller
     * factory rather than a module.
     */
    fun parkingMainInjector(parkingMapControllerFactory: ParkingMapControllerFactory): ParkingMainInjector
    fun addPaymentInjector(addPaymentModule: AddPaymentModule): AddPaymentInjector
    /**
     * The add-payment list uses the general fragment module rather than a module of its own.
     */
    fun addPaymentListInjector(parkingFragmentModule: ParkingFragmentModule): AddPaymentListInjector
    fun parkingCheckInInjector(parkingCheckInModule: ParkingCheckInModule): ParkingCheckInInjector
    fun parkingWebCheckInInjector(parkingCheckInModule: ParkingWebCheckInModule): ParkingWebCheckInInjector
    fun parkingDetailsInjector(parkingDetailsModule: ParkingDetailsModule): ParkingDetailsInjector
    fun parkingHistoryInjector(parkingDetailsModule: ParkingHistoryModule): ParkingHistoryInjector
    fun carDialogInjector(carDialogModule: CarDialogModule): CarDialogInjector
    fun carListInjector(carListModule: CarListModule): CarListInjector

    fun paymentMeansListInjector(paymentMeansListModule: PaymentMeansListModule): PaymentMeansListInjector

    fun creditInjector(creditModule: CreditModule): CreditInjector

    fun tosInjector(tosModule: TosModule): TosInjector

    fun pdfPreviewInjector(pdfPreviewModule: PdfPreviewModule): PdfPreviewInjector

    /**
     * Fills the activity's dependencies in place and returns nothing, unlike the factory methods
     * above.
     */
    fun inject(mainActivity: ParkingMainActivity)

    /**
     * Takes the aggregate main component as its input, so a view injector can be made only once
     * that component exists.
     */
    fun viewInjector(parkingMainComponent: ParkingMainComponent): ViewInjector
}
