/*
 * A dialog for one subscribed category. onCreate injects its dependencies and loads the category's
 * push group from the "category" argument. onCreateView shows the route header, the list of
 * schedules and an unsubscribe button. Tapping a schedule asks the view model to open the editor
 * with this fragment as host, and the edited schedule comes back through onActivityResult to be
 * saved. Any subscribe event closes the dialog.
 */
package ch.tcs.android.traffic2020.ui.settings.push

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.RemoteTrafficConfig
import app.helpers.PushCategoryPresenter
import app.injection3.ScheduleAdapter
import app.injection3.ScheduleViewModel
import app.ui.binding.DialogPushSettingsBinding
import ch.tcs.android.pushmodulebase.data.models.Schedule
import ch.tcs.android.traffic2020.model.push.BasePushCategory
import ch.tcs.android.traffic2020.ui.MainActivity
import fragmentmodule.PushDialogOptionsModule
import javax.inject.Inject
import menu.MainMenuView

/**
 * A subscribed road section: its quiet-time schedule day by day, each day editable, and the
 * way to unsubscribe.
 */
class PushDialogOptionsFragment : DialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var configValuesProvider: RemoteTrafficConfig

    @Inject
    lateinit var navigator: MainMenuView

    @Inject
    lateinit var pushDataUtils: PushCategoryPresenter

    val viewModel: ScheduleViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity() as MainActivity).trafficComponent.createPushDialogOptionsSubcomponent(PushDialogOptionsModule()).inject(this)
        viewModel.loadPushGroup(requireArguments().getSerializable("category") as BasePushCategory)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogPushSettingsBinding.inflate(inflater, container, false)
        val category = viewModel.pushCategory
        pushDataUtils.bindCityNames(binding.fromCity, binding.toCity, binding.connector, category)
        pushDataUtils.showAutobahnNumber(binding.titleIcon, category)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Each emitted schedule list gets a new adapter instead of updating the old one.
        viewModel.schedules.observe(this) { schedules ->
            binding.recyclerView.adapter = ScheduleAdapter(schedules) { viewModel.openScheduleEditor(this, it) }
        }
        // Unsubscribing is disabled while the remote config blocks subscription updates.
        binding.enableButton.isEnabled = !configValuesProvider.isBlockTrafficSubscriptionsUpdate()
        binding.enableButton.setOnClickListener { viewModel.unsubscribe() }
        viewModel.subscribeEvents.observe(this) { dismiss() }
        return binding.root
    }

    @Deprecated("The schedule editor is an activity that returns the edited day")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for the schedule-editor request is handled. Cancels and other requests
        // are ignored.
        if (requestCode == MainMenuView.REQUEST_EDIT_SCHEDULE && resultCode == Activity.RESULT_OK) {
            // A missing extra or one that is not a Schedule reaches the view model as null.
            viewModel.saveSchedule(data?.getSerializableExtra(MainMenuView.EXTRA_SCHEDULE) as? Schedule)
        }
    }
}
