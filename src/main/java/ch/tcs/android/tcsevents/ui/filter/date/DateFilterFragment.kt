/*
 * Lets the user edit an events filter: whether sold-out events are shown, and a period (future, a
 * date range, or all). Each choice is written into EventsFilterViewModel. Once the activity is
 * created, the view model's filter LiveData drives applyModel, which pushes its values into the
 * switch, radio group and date views. User edits flow back through the listeners and the date
 * picker into the view model's fields, and the save menu item calls applyFilter.
 */
package ch.tcs.android.tcsevents.ui.filter.date

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.fragment.app.viewModels

import ui.BaseBindingFragment
import ch.tcs.android.tcsevents.domain.model.FilterModel
import ch.tcs.android.tcsevents.domain.model.PeriodType
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import app.ui.binding4.DateFilterBinding
import app.bulletins.ext.setVisibleIf
import app.events.filter.EventsFilterViewModel
import events.injection.ActivityComponent
import app.strings2.StringResources
import fragmentmodules.DetailsModule
import ch.tcs.android.tcsevents.R
import app.resources7.StringResources2
import app.resources4.ViewIds
import java.util.Date

class DateFilterFragment: BaseBindingFragment<DateFilterBinding>() {

  /**
   * Created lazily on first access and scoped to this fragment, using the viewModelFactory
   * supplied by the base class.
   */
  private val viewModel: EventsFilterViewModel by viewModels { viewModelFactory }

  /**
   * Both listeners are kept in fields so that applyModel can detach and reattach the same
   * instances on every filter emission.
   */
  private val switchListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked -> onSwitchChanged(buttonView, isChecked) }
  private val periodListener = RadioGroup.OnCheckedChangeListener { radioGroup, checkedId -> onPeriodChanged(radioGroup, checkedId) }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    setHasOptionsMenu(true)
    viewModel.prepareContent()
    binding?.also { binding ->
      viewModel.filter.observe(viewLifecycleOwner) { filter ->
        applyModel(binding, filter)
      }
      binding.startDateView.setOnClickListener { onStartDateClicked(binding) }
      binding.endDateView.setOnClickListener { onEndDateClicked(binding) }
    }
  }

  private fun applyModel(binding: DateFilterBinding, model: FilterModel) {
    // The switch listener stays attached, so setChecked below calls onSwitchChanged whenever the
    // checked state actually changes. That call writes showSoldOut back and updates the switch
    // label.
    binding.fullSwitch.setOnCheckedChangeListener(switchListener)
    // The period listener is detached while the model is applied and attached again at the end
    binding.radioGroup.setOnCheckedChangeListener(null)
    binding.fullSwitch.setChecked(model.showSoldOut)
    when (model.period) {
      PeriodType.FUTURE -> binding.radioGroup.check(ViewIds.lidfpFutureRadioButton)
      PeriodType.PERIOD -> {
        binding.radioGroup.check(ViewIds.lidfpPeriodRadioButton)
        // When formatDate yields null, the placeholder start or end label is shown instead of a
        // date.
        binding.startDateView.setText(
          viewModel.formatDate(viewModel.fromDate)
            ?: StringResources.getInstance().getString2(StringResources2.EventsFilterStartDateLabel))
        binding.endDateView.setText(
          viewModel.formatDate(viewModel.toDate)
            ?: StringResources.getInstance().getString2(StringResources2.EventsFilterEndDateLabel))
      }
      PeriodType.ALL -> binding.radioGroup.check(ViewIds.lidfpAllRadioButton)
    }
    // Visibility follows the radio button that is now checked, so the date views show only for the
    // period option.
    binding.startDateView.setVisibleIf(binding.radioGroup.checkedRadioButtonId == ViewIds.lidfpPeriodRadioButton)
    binding.endDateView.setVisibleIf(binding.radioGroup.checkedRadioButtonId == ViewIds.lidfpPeriodRadioButton)
    // Reattached only after the checks above, so applying a PERIOD model does not run
    // onPeriodChanged. That handler would rewrite periodType and open the start-date picker.
    binding.radioGroup.setOnCheckedChangeListener(periodListener)
  }

  private fun onStartDateClicked(binding: DateFilterBinding) {
    // With no stored fromDate, the picker opens on the current time in milliseconds.
    showDatePicker(binding.startDateView, viewModel.fromDate ?: Date().time)
  }

  private fun onEndDateClicked(binding: DateFilterBinding) {
    showDatePicker(binding.endDateView, viewModel.toDate ?: Date().time)
  }

  private fun showDatePicker(view: TextView, selectedDate: Long) {
    // The listener captures the target view, and onDateSelected later uses that view's id to
    // decide which date field receives the selection.
    val dateSelectedListener = MaterialPickerOnPositiveButtonClickListener<Long> { date ->
      onDateSelected(view, date)
    }
    MaterialDatePicker.Builder.datePicker()
      .setTitleText(StringResources.getInstance().getString2(StringResources2.EventsFilterDatePickerTitle))
      .setSelection(selectedDate)
      .build()
      .also {
        it.addOnPositiveButtonClickListener(dateSelectedListener)
        it.show(childFragmentManager, "date_picker")
      }
  }

  private fun onDateSelected(resultView: TextView, date: Long?) {
    // The text is always replaced. The date is stored only when the view's id matches one of the
    // two ids below, so any other view only changes its text.
    resultView.text = viewModel.formatDate(date)
    when (resultView.id) {
      ViewIds.fdfStartDateTextView -> viewModel.fromDate = date
      ViewIds.fdfEndDateTextView -> viewModel.toDate = date
    }
  }

  /**
   * The switch label is switched between the on and off strings to match its state.
   */
  private fun onSwitchChanged(buttonView: CompoundButton?, isChecked: Boolean) {
    viewModel.showSoldOut = isChecked
    if (isChecked) {
      buttonView?.text = getString(StringResources2.EventsFilterFullSwitchOn)
    } else {
      buttonView?.text = getString(StringResources2.EventsFilterFullSwitchOff)
    }
  }

  private fun onPeriodChanged(radioGroup: RadioGroup?, checkedId: Int) {
    // Both date views are shown only for the period option, and hidden for the future and all
    // options.
    binding?.startDateView?.setVisibleIf(checkedId == ViewIds.lidfpPeriodRadioButton)
    binding?.endDateView?.setVisibleIf(checkedId == ViewIds.lidfpPeriodRadioButton)
    if (checkedId == ViewIds.lidfpFutureRadioButton) {
      viewModel.periodType = PeriodType.FUTURE
    } else if (checkedId == ViewIds.lidfpPeriodRadioButton) {
      viewModel.periodType = PeriodType.PERIOD
      // Selecting the period option refreshes both date texts from the stored dates, falling back
      // to the labels when none are set.
      binding?.startDateView?.also {
        it.text = viewModel.formatDate(viewModel.fromDate)
          ?: StringResources.getInstance().getString2(StringResources2.EventsFilterStartDateLabel)
      }
      binding?.endDateView?.also {
        it.text = viewModel.formatDate(viewModel.toDate)
          ?: StringResources.getInstance().getString2(StringResources2.EventsFilterEndDateLabel)
      }

      // Choosing the period option immediately opens the start-date picker, seeded with fromDate
      // or, if none, the current time.
      binding?.startDateView?.also {
        showDatePicker(it, viewModel.fromDate ?: Date().time)
      }
    } else if (checkedId == ViewIds.lidfpAllRadioButton) {
      viewModel.periodType = PeriodType.ALL
    }
  }

  override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DateFilterBinding {
    return { inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean ->
      DateFilterBinding.inflate(
        inflater,
        container,
        attachToParent
      )
    }
  }

  override fun inject(activityComponent: ActivityComponent) {
    activityComponent.buildDetailsComponent(DetailsModule()).inject(this)
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    super.onCreateOptionsMenu(menu, inflater)
    inflater.inflate(R.menu.menu_filter, menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // Only the save item applies the filter. The base implementation still runs afterwards and
    // supplies the return value.
    if (item.itemId == ViewIds.mfSave) viewModel.applyFilter()
    return super.onOptionsItemSelected(item)
  }
}
