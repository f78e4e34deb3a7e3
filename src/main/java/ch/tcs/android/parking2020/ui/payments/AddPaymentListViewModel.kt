/*
 * Builds the fixed list of payment types a user can add and routes a tap on one of them.
 * prepareContent publishes the entries through items. onItemClick records the chosen type, logs an
 * analytics event, and then either launches the card scanner or opens add-payment at once. For
 * credit cards the flow resumes in onScanResult, which reads the stored type, so onItemClick must
 * run before it.
 */
package ch.tcs.android.parking2020.ui.payments

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cards.pay.paycardsrecognizer.sdk.Card
import app.parking.map2.ParkingAnalyticsTracker
import app.parking.NavigationIntents
import app.navigation.ParkingNavigator
import app.parking3.PaymentMeanCache
import app.resources7.Drawables
import app.resources7.StringResources2

class AddPaymentListViewModel(
    val parkingModuleNavigator: ParkingNavigator,
    private val paymentMeansManager: PaymentMeanCache,
    private val parkingAnalyticsTracker: ParkingAnalyticsTracker
) : ViewModel() {

    /**
     * Set by onItemClick and read by onScanResult; while it is still null, a scan result is
     * dropped.
     */
    private var clickedType: AddPaymentType? = null
    private val _items = MutableLiveData<List<AddPaymentTypeListItem>>()
    val items: LiveData<List<AddPaymentTypeListItem>> = _items

    /**
     * Must be assigned before onItemClick gets a MELRIVEL click, or the lateinit access throws.
     */
    lateinit var navigator: ParkingNavigator


    /**
     * Credit-card types first go through the card scanner and finish in onScanResult; MELRIVEL opens
     * add-payment directly with no scan.
     */
    fun onItemClick(
        fragment: Fragment,
        type: AddPaymentType
    ) {
        clickedType = type
        when (type) {
            AddPaymentType.TCS_MASTERCARD,
            AddPaymentType.VISA,
            AddPaymentType.MASTERCARD -> {
                parkingAnalyticsTracker.trackInfoViewed("creditcard")
                NavigationIntents.launchCardScanner(fragment)
            }
            AddPaymentType.MELRIVEL -> {
                parkingAnalyticsTracker.trackInfoViewed("melrivel")
                navigator.openAddPayment(type)
            }
        }
    }

    fun onScanResult(card: Card?) {
        // The scanned card may be null; it is passed on as is, together with the type chosen
        // before scanning.
        clickedType?.let { parkingModuleNavigator.openAddPayment(it, card) }
    }

    fun prepareContent() {
        _items.setValue(arrayListOf<AddPaymentTypeListItem>().apply {
            // TCS_MASTERCARD backs two entries, standard and gold, so a tap on either one reports
            // the same type; only these two carry additional info text.
            val tcsType = AddPaymentType.TCS_MASTERCARD
            add(AddPaymentTypeListItem(tcsType, Drawables.ic_tcsmastercard, StringResources2.TelriTixTCSMastercard, StringResources2.ParkingTcsMasterCardInfo))
            add(AddPaymentTypeListItem(tcsType, Drawables.ic_tcs_mastercard_gold, StringResources2.TelriTixTCSMastercardGold, StringResources2.ParkingTcsMasterCardGoldInfo))
            add(AddPaymentTypeListItem(AddPaymentType.VISA, Drawables.ic_visa, StringResources2.TelriTixVisa))
            add(AddPaymentTypeListItem(AddPaymentType.MASTERCARD, Drawables.ic_mastercard, StringResources2.TelriTixMastercard))
            add(AddPaymentTypeListItem(AddPaymentType.MELRIVEL, Drawables.ic_melrivel, StringResources2.TelriTixMelrivel))
        })
    }

    /**
     * True when the payment mean cache already holds at least one item.
     */
    fun hasPaymentMeans(): Boolean = paymentMeansManager.items.isNotEmpty()
}
