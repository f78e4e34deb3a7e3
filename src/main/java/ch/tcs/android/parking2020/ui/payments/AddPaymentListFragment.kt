/*
 * Fragment that lists ways to add a payment means, builds one row per item the view model
 * publishes, and sends clicks and card-scan results back to that view model. onActivityCreated
 * subscribes to viewModel.items and then calls prepareContent. Each emitted list rebuilds the
 * container in fillUI, which tags every row with its AddPaymentType so that onClick can read the
 * type back. Scanner results come in through onActivityResult and are passed on with onScanResult.
 * onResume leaves the screen once the view model reports that a payment means exists.
 */
package ch.tcs.android.parking2020.ui.payments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import app.parking.analytics.AnalyticsNames
import app.parking.map.ParkingFragmentModule
import app.util3.setVisibleIf
import cards.pay.paycardsrecognizer.sdk.Card
import app.ui.binding5.FragmentAddPaymentListBinding
import app.ui.binding5.ItemAddPaymentBinding
import app.di9.ParkingComponent
import parking.fragment.BaseParkingFragment

class AddPaymentListFragment : BaseParkingFragment<FragmentAddPaymentListBinding>(), View.OnClickListener {
    /**
     * The lazy delegate reads viewModelFactory only when viewModel is first used, so the factory
     * must be set before then.
     */
    private val viewModel: AddPaymentListViewModel by viewModels { viewModelFactory }

    private fun fillUI(list: List<AddPaymentTypeListItem>?) {
        // The rows are cleared first, so each emission replaces the old rows instead of adding to
        // them. A null list leaves the container empty.
        binding?.faplItemsContainer?.let { it.removeAllViews() }
        if (list != null) {
            for (i in list) {
                val parkingTypeView = ItemAddPaymentBinding.inflate(layoutInflater)
                // The tag is the only link from a row back to its payment type, and onClick
                // depends on it.
                parkingTypeView.root.tag = i.type
                parkingTypeView.root.setOnClickListener(this)
                // An icon of 0 means no drawable, so the logo keeps whatever its layout sets.
                if (i.icon != 0) {
                    parkingTypeView.logo.setImageDrawable(ResourcesCompat.getDrawable(resources, i.icon, null))
                }
                parkingTypeView.title.setText(getString(i.name))
                val info = i.additionalInfo
                if (info != null) {
                    // additionalInfo holds a string resource id.
                    val infoText = getString(info)
                    parkingTypeView.desc.setText(infoText)
                    // An empty string hides the description. When additionalInfo is null, the
                    // description's visibility is left as the layout sets it.
                    parkingTypeView.desc.setVisibleIf(infoText.isNotEmpty())
                }
                binding?.faplItemsContainer?.addView(parkingTypeView.getRoot())
            }
        }
    }

    //<editor-fold desc="Creation">
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentAddPaymentListBinding =
        FragmentAddPaymentListBinding::inflate

    override fun getScreenName(): String =
        AnalyticsNames.addPaymentListScreen()

    override fun onDestroyView() {
        super.onDestroyView()
    }
    //</editor-fold>
    //<editor-fold desc="Creation">
    override fun injectParkingFragmentComponent(activityComponent: ParkingComponent) {
        activityComponent.addPaymentListInjector(ParkingFragmentModule()).inject(this)
    }
    //</editor-fold>
    //<editor-fold desc="Base architecture">
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, so fillUI
        // never runs against a binding that is gone.
        viewModel.items.observe(viewLifecycleOwner) { addPaymentTypeListItems -> fillUI(addPaymentTypeListItems) }
        viewModel.prepareContent()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 743 is the request code of the card scanner
        if (requestCode == 743 && resultCode == Activity.RESULT_OK) {
            // The card is null when data is missing or has no card extra, and in that case nothing
            // is forwarded.
            val card = if (data == null) null else data.getParcelableExtra<Card>("RESULT_PAYCARDS_CARD")
            if (card != null) {
                viewModel.onScanResult(card)
            }
        } else if (requestCode == 743 && resultCode == Activity.RESULT_CANCELED) {
            // When data or the extra is absent, this falls back to 1. Only a reason of 2 forwards
            // null; for example, a reason of 1 leaves the view model untouched.
            val cancelReason = if (data == null) 1 else data.getIntExtra("RESULT_CANCEL_REASON", 1)
            if (cancelReason == 2) {
                viewModel.onScanResult(null)
            }
        } else {
            // Any other request code, or request 743 with a result that is neither OK nor
            // CANCELED, passes null to the view model.
            viewModel.onScanResult(null)
        }
    }

    override fun onClick(v: View) {
        // A view whose tag is not an AddPaymentType is ignored.
        val type = if (v.tag is AddPaymentType) v.tag as AddPaymentType else null
        if (type != null) {
            viewModel.onItemClick(this, type)
        }
    }

    override fun onResume() {
        super.onResume()
        // This check runs on every resume, so once a payment means exists the screen navigates up
        // rather than staying open.
        if (viewModel.hasPaymentMeans()) {
            viewModel.parkingModuleNavigator.navigateUp()
        }
    }
    //</editor-fold>
}
