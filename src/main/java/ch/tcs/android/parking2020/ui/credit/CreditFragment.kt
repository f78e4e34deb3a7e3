/*
 * A fragment that shows the user's credit summary. Injection happens through
 * injectParkingFragmentComponent. The view model, and with it viewModelFactory, is created lazily
 * on first use in onViewCreated. onViewCreated subscribes bindData to the summary LiveData and
 * then asks the view model to prepare its content. bindData copies the summary into the views. A
 * positive available amount turns that amount blue and shows the note group. Zero or a negative
 * amount makes it grey and hides the notes.
 */
package ch.tcs.android.parking2020.ui.credit

import android.os.Bundle
import app.parking.map.CreditModule
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.di9.ParkingComponent
import app.ui.binding5.CreditBinding
import parking.fragment.BaseParkingFragment
import app.resources7.ColorResources
import app.resources7.StringResources2
import app.parking.analytics.AnalyticsNames
import app.util3.setVisibleIf
import app.credit.CreditViewModel

class CreditFragment : BaseParkingFragment<CreditBinding>() {

    /**
     * factoryProducer is not called at construction. It runs only when viewModel is first
     * accessed, which happens after the super.onViewCreated call in onViewCreated.
     */
    private val viewModel by viewModels<CreditViewModel>(factoryProducer = { viewModelFactory })
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> CreditBinding =
        CreditBinding::inflate
    override fun getScreenName(): String =
        AnalyticsNames.getCreditScreenName()

    override fun injectParkingFragmentComponent(activityComponent: ParkingComponent) {
        activityComponent.creditInjector(CreditModule()).injectCredit(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Using viewLifecycleOwner stops delivery when the view is destroyed and avoids duplicate
        // observers when the view is recreated. The observer is attached before prepareContent, so
        // any value that call publishes reaches bindData.
        viewModel.summary.observe(viewLifecycleOwner, ::bindData)
        viewModel.prepareContent()
    }

    /**
     * binding may be null after the view is gone. In that case the safe call skips everything. A
     * null summary leaves the views showing whatever they showed before.
     */
    private fun bindData(dataItem: CreditViewModel.CreditSummary?) = binding?.apply {
        if (dataItem == null) return@apply
        // The title is the localized promo title followed by ": " and then totalAmount exactly as
        // the summary provides it.
        title.text = "${getString(StringResources2.ParkingPromoTitle)}: ${dataItem.totalAmount}"
        maxPrice.text = dataItem.amountAvailable
        // The colour is chosen from the numeric amount, not from the text. For example, an
        // amountAvailableNumber of 5 gives blue, while 0 gives grey800.
        maxPrice.setTextColor(
            if (dataItem.amountAvailableNumber > 0) ContextCompat.getColor(requireContext(),
                    ColorResources.color_blue
                )
            else ContextCompat.getColor(requireContext(), ColorResources.quantum_grey800)
        )
        minPrice.text = dataItem.amountUsed
        expiryValue.text = dataItem.endDate
        // percentUsed is treated as a percentage. With max set to 100, a value of 40 fills 40% of
        // the bar, and ProgressBar clamps any value outside 0..100.
        progress.max = 100
        progress.progress = dataItem.percentUsed
        // This uses the same positive-amount test as the text colour above, so the colour and the
        // notes always change together.
        noteGroup.setVisibleIf(dataItem.amountAvailableNumber > 0)
    }
}
