/*
 * Each class here is empty, with no members, annotations or constructor parameters, so it only
 * supplies a distinct type name per parking screen.
 */
package app.parking.map

/*
 * The modules the parking component's fragment injectors are built from (app.di9.ParkingComponent); each one
 * scopes the bindings of its screen and holds no state of its own.
 */

class OngoingParkingModule

class EndParkingModule

class ParkingSettingsModule

class AddPaymentModule

class ParkingFragmentModule

class ParkingCheckInModule

class ParkingWebCheckInModule

class ParkingDetailsModule

class ParkingHistoryModule

class CarDialogModule

class CarListModule

class PaymentMeansListModule

class CreditModule

class TosModule

class PdfPreviewModule
