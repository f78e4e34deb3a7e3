package ch.tcs.android.parking2020.ui.credit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import component.ParkingComponent
import credit.CreditFragmentModule
import databinding.FragmentCreditBinding
import parking.fragment.BaseParkingFragment
import app.resources7.ColorResources
import resources.StringResources
import screens.MapScreens
import util.setVisibleIf
import app.credit.CreditViewModel

class CreditFragment : BaseParkingFragment<FragmentCreditBinding>() {

    private val viewModel by viewModels<CreditViewModel>(factoryProducer = { viewModelFactory })
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCreditBinding
        get() = FragmentCreditBinding::inflate
    override val screenName: String
        get() = MapScreens.getCreditScreenName()

    override fun injectParkingFragmentComponent(activityComponent: ParkingComponent) {
        activityComponent.addModule(CreditFragmentModule()).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with viewLifecycleOwner so updates stop when the view is destroyed, while the
        // fragment itself may survive.
        viewModel.summary.observe(viewLifecycleOwner, ::bindData)
        viewModel.prepareContent()
    }

    /**
     * Returns null when the binding is gone, and skips binding when the summary is null.
     */
    private fun bindData(dataItem: CreditViewModel.CreditSummary?) = binding?.apply {
        if (dataItem == null) return@apply
        title.text = "${getString(StringResources.ParkingPromoTitle)}: ${dataItem.totalAmount}"
        maxPrice.text = dataItem.amountAvailable
        // Blue while credit remains, grey at zero or below; the same threshold controls the note
        // group below.
        maxPrice.setTextColor(
            if (dataItem.amountAvailableNumber > 0) ContextCompat.getColor(requireContext(),
                    ColorResources.color_blue
                )
            else ContextCompat.getColor(requireContext(), ColorResources.quantum_grey800)
        )
        minPrice.text = dataItem.amountUsed
        expiryValue.text = dataItem.endDate
        // A max of 100 means percentUsed is read as a percentage, e.g. 25 fills a quarter of the
        // bar.
        progress.max = 100
        progress.progress = dataItem.percentUsed
        // The note group is hidden when the available amount is zero or negative.
        fcNoteGroup.setVisibleIf(dataItem.amountAvailableNumber > 0)
    }
}
