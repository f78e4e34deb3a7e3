/*
 * Shows a filter dialog whose checkboxes and radio groups mirror the filter list of an
 * activity-scoped view model and send user edits back to it. onCreate injects the factory and
 * preferences through MainActivity's component, which has to happen before onCreateDialog reads
 * viewModel. onCreateDialog inflates the binding, observeFilters applies the current filters, then
 * listeners are attached. applyFilterModel detaches the listeners while it sets widgets, so
 * programmatic changes are not reported as edits. On dismiss the view model is asked to notify if
 * anything changed.
 */
package app.injection7

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CompoundButton
import android.widget.RadioGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.ext.observeOnce
import app.ids.StyleIds
import app.ids.ViewIds
import app.preferences2.TrafficPreferences
import app.ui.binding.TrafficMapFilterBinding
import ch.tcs.android.traffic2020.model.local.FilterModel
import ch.tcs.android.traffic2020.model.local.FilterType
import ch.tcs.android.traffic2020.ui.MainActivity
import javax.inject.Inject
import fragmentmodule.ChartModule

class TrafficFilterDialogFragment : DialogFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var trafficPreferences: TrafficPreferences

    /**
     * The delegate shares one view model with the activity and calls viewModelFactory on first
     * access; if onCreate skipped injection because the activity is not MainActivity, that access
     * throws for the uninitialized lateinit.
     */
    private val viewModel: TrafficFilterViewModel by activityViewModels { viewModelFactory }

    /**
     * Set in onCreateDialog and cleared in onDestroyView; every binding!! below assumes it runs
     * between those two points.
     */
    private var binding: TrafficMapFilterBinding? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = TrafficMapFilterBinding.inflate(LayoutInflater.from(context))

        return Dialog(
            requireContext(),
            StyleIds.FilterDialog,
        ).also { dialog ->
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // The binding must be in the dialog before observeFilters, which writes to its widgets
            // and attaches listeners.
            dialog.setContentView(binding!!.root)
            observeFilters()
            dialog.window?.setDimAmount(0.2f)
            // The two gravity flags are bit-ORed, so the window anchors to the top-right corner.
            dialog.window?.setGravity(Gravity.TOP or Gravity.RIGHT)
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.setCanceledOnTouchOutside(true)
            // Runs after setGravity so that the y it writes counts from the top edge.
            positionDialog(dialog)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (activity as? MainActivity)?.trafficComponent?.createChartSubcomponent(ChartModule())?.inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so setListeners becomes a no-op and the view can be collected.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including a touch outside, which is enabled above.
        viewModel.notifyIfChanged()
    }

    /**
     * Maps the id of the toggled button to a filter type and forwards its new checked state; ids
     * that match no branch are ignored.
     */
    private val buttonListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        when (buttonView.id) {
            ViewIds.dtmfTrafficSituationCategoryTextView -> {
                viewModel.updateFilter(FilterType.TRAFFIC_SITUATION, isChecked)
            }
            ViewIds.dtmfPassCategoryTextView -> {
                viewModel.updateFilter(FilterType.PASS, isChecked)
            }
            ViewIds.dtmfTransportCategoryTextView -> {
                viewModel.updateFilter(FilterType.CAR_TRANSPORT, isChecked)
            }
            ViewIds.dtmfRoadConditionCategoryTextView -> {
                viewModel.updateFilter(FilterType.ROAD_CONDITIONS, isChecked)
            }
            ViewIds.dtmfRoadWorksCategoryTextView -> {
                viewModel.updateFilter(FilterType.ROAD_WORKS, isChecked)
            }
        }
    }

    /**
     * Ignores the i argument and reads the group's checkedRadioButtonId instead. It always sends
     * true for the newly selected option and never sends false for the one deselected; a cleared
     * group (-1) matches no branch.
     */
    private val radioListener = RadioGroup.OnCheckedChangeListener { radioGroup, i ->
        when (radioGroup.id) {
            ViewIds.dtmfTrafficTimeRadioGroup -> when (binding!!.trafficTimeRadioGroup.checkedRadioButtonId) {
                ViewIds.dtmfTrafficTimeAllRadioItem -> {
                    viewModel.updateFilter(FilterType.TIME_ALL, true)
                }
                ViewIds.dtmfTrafficTimeCurrentRadioItem -> {
                    viewModel.updateFilter(FilterType.TIME_CURRENT, true)
                }
                ViewIds.dtmfTrafficTimeFutureRadioItem -> {
                    viewModel.updateFilter(FilterType.TIME_FUTURE, true)
                }
            }
            ViewIds.dtmfWebcamsRadioGroup -> when (binding!!.webcamsRadioGroup.checkedRadioButtonId) {
                ViewIds.dtmfWebcamsNoneRadioItem -> {
                    viewModel.updateFilter(FilterType.NO_WEBCAMS, true)
                }
                ViewIds.dtmfWebcamsAllRadioItem -> {
                    viewModel.updateFilter(FilterType.WEBCAMS, true)
                }
                ViewIds.dtmfWebcamsFavoritesRadioItem -> {
                    viewModel.updateFilter(FilterType.FAVORITE_WEBCAMS, true)
                }
            }
        }
    }

    /**
     * If the activity has the mfSettings view, sets the dialog's y to that view's top minus its
     * measured height; e.g. top 300 and height 120 give y = 180. Without the view, y is left
     * unchanged.
     */
    private fun positionDialog(dialog: Dialog) {
        activity?.findViewById<View>(ViewIds.mfSettings)?.run {
            IntArray(2).also { coordinates ->
                getLocationInWindow(coordinates)
                dialog.window?.attributes?.y = coordinates[1] - measuredHeight
            }
        }
    }

    private fun observeFilters() {
        // Called before any listener is attached, so it runs before any user edit reaches
        // updateFilter.
        viewModel.saveEnabledStates()

        // The list is applied through observeOnce; a null list is treated as empty.
        viewModel.filterLiveData
            .observeOnce(this) { filters ->
                for (filterModel in filters.orEmpty()) {
                    applyFilterModel(filterModel)
                }
            }

        // Updates anhängen
        setListeners(radioListener, buttonListener)
    }

    private fun applyFilterModel(filterModel: FilterModel) {
        // Detached so the isChecked and check() calls below do not call updateFilter; reattached
        // at the end.
        setListeners(null, null)

        when (filterModel.filterType) {
            FilterType.TRAFFIC_SITUATION -> {
                // Checked only when the filter is enabled and isKeepTrafficLayerEnabled is true;
                // an enabled filter shows unchecked when that preference is false.
                binding!!.trafficSituationCategoryCheckBox.isChecked =
                    filterModel.isEnabled && trafficPreferences.isKeepTrafficLayerEnabled
            }
            FilterType.PASS -> {
                binding!!.passCategoryCheckBox.isChecked =
                    filterModel.isEnabled && trafficPreferences.isKeepTrafficLayerEnabled
            }
            FilterType.ROAD_CONDITIONS -> {
                binding!!.roadConditionCategoryCheckBox.isChecked =
                    filterModel.isEnabled && trafficPreferences.isKeepTrafficLayerEnabled
            }
            FilterType.CAR_TRANSPORT -> {
                binding!!.transportCategoryCheckBox.isChecked =
                    filterModel.isEnabled && trafficPreferences.isKeepTrafficLayerEnabled
            }
            FilterType.ROAD_WORKS -> {
                binding!!.roadWorksCategoryCheckBox.isChecked =
                    filterModel.isEnabled && trafficPreferences.isKeepTrafficLayerEnabled
            }
            FilterType.WEBCAMS, FilterType.FAVORITE_WEBCAMS -> {
                // Uses the whole current list, not just filterModel, so the group reflects both
                // webcam options together; this runs once per webcam model, twice if the list
                // holds both.
                val filters = viewModel.filterLiveData.value.orEmpty()
                    .filter { it.filterType == FilterType.WEBCAMS || it.filterType == FilterType.FAVORITE_WEBCAMS }
                    .let {
                        // If neither webcam option is enabled, None is checked and the empty list
                        // makes the loop below do nothing.
                        val hasSelection = it.any { model -> model.isEnabled }
                        if (hasSelection) {
                            it
                        } else {
                            // Radio "Keine" nur dann selektieren, falls keine der anderen Optionen aktiv gesetzt ist
                            binding!!.webcamsRadioGroup.check(ViewIds.dtmfWebcamsNoneRadioItem)
                            emptyList()
                        }
                    }
                // Each check() replaces the previous selection, so if both options are enabled the
                // later one in the list stays selected.
                for (model in filters) {
                    if (model.filterType == FilterType.WEBCAMS && model.isEnabled) {
                        binding!!.webcamsRadioGroup.check(ViewIds.dtmfWebcamsAllRadioItem)
                    } else if (model.filterType == FilterType.FAVORITE_WEBCAMS && model.isEnabled) {
                        binding!!.webcamsRadioGroup.check(ViewIds.dtmfWebcamsFavoritesRadioItem)
                    }
                }
            }
            // Only an enabled time option checks its item; a disabled one leaves the group as it
            // is.
            FilterType.TIME_ALL -> if (filterModel.isEnabled) {
                binding!!.trafficTimeRadioGroup.check(ViewIds.dtmfTrafficTimeAllRadioItem)
            }
            FilterType.TIME_CURRENT -> if (filterModel.isEnabled) {
                binding!!.trafficTimeRadioGroup.check(ViewIds.dtmfTrafficTimeCurrentRadioItem)
            }
            FilterType.TIME_FUTURE -> if (filterModel.isEnabled) {
                binding!!.trafficTimeRadioGroup.check(ViewIds.dtmfTrafficTimeFutureRadioItem)
            }
            else -> {}
        }

        // Restores the listeners, whichever branch ran.
        setListeners(radioListener, buttonListener)
    }

    private fun setListeners(
        radioListener: RadioGroup.OnCheckedChangeListener?,
        buttonListener: CompoundButton.OnCheckedChangeListener?,
    ) {
        // Does nothing once the binding is cleared, so calls after onDestroyView are harmless.
        binding?.run {
            trafficTimeRadioGroup.setOnCheckedChangeListener(radioListener)
            webcamsRadioGroup.setOnCheckedChangeListener(radioListener)
            trafficSituationCategoryCheckBox.setOnCheckedChangeListener(buttonListener)
            passCategoryCheckBox.setOnCheckedChangeListener(buttonListener)
            transportCategoryCheckBox.setOnCheckedChangeListener(buttonListener)
            roadConditionCategoryCheckBox.setOnCheckedChangeListener(buttonListener)
            roadWorksCategoryCheckBox.setOnCheckedChangeListener(buttonListener)
        }
    }

    companion object Factory {
        fun create(): TrafficFilterDialogFragment {
            return TrafficFilterDialogFragment().also {
                // Attaches an empty arguments Bundle; nothing is put in it.
                it.arguments = Bundle()
            }
        }
    }
}
