/*
 * A dialog offering a subscription to one push category, which onCreate reads from the "category"
 * argument and binds to the view model. The enable button runs the view model's subscribe routine
 * with the notification-permission launcher. When that permission request comes back granted, the
 * same routine runs again. Any subscribe event closes the dialog.
 */
package ch.tcs.android.traffic2020.ui.settings.push

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.config.RemoteTrafficConfig
import app.helpers.PushCategoryPresenter
import app.injection3.PushSettingsViewModel
import app.ui.binding.DialogEnablePushBinding
import ch.tcs.android.traffic2020.model.push.BasePushCategory
import ch.tcs.android.traffic2020.ui.MainActivity
import fragmentmodule.PushDialogModule
import javax.inject.Inject

/**
 * Asks to subscribe to the pushes of one road section; subscribing sends it with the weekday
 * quiet-time schedule.
 */
class PushDialogFragment : DialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var configValuesProvider: RemoteTrafficConfig

    @Inject
    lateinit var pushDataUtils: PushCategoryPresenter

    val viewModel: PushSettingsViewModel by viewModels { viewModelFactory }

    /**
     * Registered while the fragment is built, before it is created, as registerForActivityResult
     * requires. A denied request does nothing.
     */
    private val notificationPermission: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) subscribe()
        }

    private fun subscribe() {
        viewModel.subscribeWithPermission(notificationPermission)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity() as MainActivity).trafficComponent.createPushDialogSubcomponent(PushDialogModule()).inject(this)
        // The argument must be a BasePushCategory. A missing or different value makes this cast
        // throw.
        viewModel.bindPushCategory(requireArguments().getSerializable("category") as BasePushCategory)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogEnablePushBinding.inflate(inflater, container, false)
        val category = viewModel.pushCategory
        pushDataUtils.bindCityNames(binding.fromCity, binding.toCity, binding.connector, category)
        pushDataUtils.showAutobahnNumber(binding.titleIcon, category)
        // The button is disabled while the remote config blocks subscription updates.
        binding.enableButton.isEnabled = !configValuesProvider.isBlockTrafficSubscriptionsUpdate()
        binding.enableButton.setOnClickListener { subscribe() }
        viewModel.subscribeEvents.observe(this) { dismiss() }
        return binding.root
    }
}
