/*
 * Shows a running off-street parking session and lets the user edit its comment. When the view is
 * created, the fragment looks up the session's meter in the main view model's meters by the
 * session id from the navigation args. It hands that meter, which may be null, to its own view
 * model and renders every UIState the view model emits. Each edit to the comment field goes back
 * to the view model, and losing focus or pressing Done hides the keyboard.
 */
package ch.tcs.android.parking2020.ui.details.ongoing

import android.os.Bundle
import app.parking.map.OngoingParkingModule
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.bulletins.ext.hideKeyboard
import app.util3.setGoneIf
import app.parking.analytics.AnalyticsNames
import app.ui.binding5.FragmentSessionOffstreetBinding
import app.util3.setVisibleIf
import ongoing.OngoingOffStreetArgs
import ongoing.OngoingOffStreetViewModel
import parking.fragment.BaseParkingFragment
import app.di9.ParkingComponent

class OngoingOffStreetFragment :
    BaseParkingFragment<FragmentSessionOffstreetBinding>() {

    /**
     * One render snapshot for bindUiState; parkingAddress null or empty hides the address line,
     * and isRunning toggles the running group.
     */
    data class UIState(
        val isRunning: Boolean,
        val parkingTitle: String?,
        val parkingAddress: String?,
        val timeLabel: String,
        val comment: String?
    )

    private val navArgs by navArgs<OngoingOffStreetArgs>()
    private val viewModel by viewModels<OngoingOffStreetViewModel> { viewModelFactory }
    override fun getScreenName(): String =
        AnalyticsNames.DEFAULT.screenName()

    private fun bindUiState(uiState: UIState) {
        binding?.run {
            fsoRunningGroup.setVisibleIf(uiState.isRunning)

            // setText also fires the TextWatcher added in onViewCreated, so the bound comment is
            // passed back through updateComment.
            fsoCommentEditText.setText(uiState.comment)
            fsoCommentEditText.error = null

            fsoParkingTitle.text = uiState.parkingTitle
            fsoParkingAddress.text = uiState.parkingAddress
            fsoParkingAddress.setGoneIf(uiState.parkingAddress.isNullOrEmpty())

            fsoTimeTitle.text = uiState.timeLabel
        }
    }

    override fun injectParkingFragmentComponent(activityComponent: ParkingComponent) {
        activityComponent.ongoingParkingInjector(OngoingParkingModule())
            .injectOffStreet(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // find yields null when the meters are not loaded yet or no meter has this
        // parkingSessionId, and that null is passed on unchanged.
        viewModel.setMeterModel(mainViewModel.getMeters().value?.find {
            it.parkingSessionId == navArgs.parkingSessionId
        })
        // Observing with viewLifecycleOwner stops updates when the view is destroyed; bindUiState
        // also tolerates a null binding.
        viewModel.content.observe(viewLifecycleOwner, ::bindUiState)

        binding?.run {
            fsoCommentEditText.imeOptions = EditorInfo.IME_ACTION_DONE
            fsoCommentEditText.setRawInputType(InputType.TYPE_CLASS_TEXT)
            fsoCommentEditText.setOnFocusChangeListener { v, hasFocus ->
                onFocusChanged(this, v, hasFocus)
            }
            fsoCommentEditText.setOnEditorActionListener { v, actionId, event ->
                onEditorAction(this, v, actionId, event)
            }
            fsoCommentEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) = Unit
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                // Sends the whole current text on every change; a null text would arrive as the
                // string "null", because of Kotlin's nullable toString.
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.updateComment(text.toString())
                }
            })
        }
    }

    private fun onFocusChanged(
        binding: FragmentSessionOffstreetBinding,
        view: View,
        hasFocus: Boolean
    ) {
        // The keyboard is hidden only when focus is lost, not when it is gained.
        if (!hasFocus) {
            requireContext().hideKeyboard(binding.fsoCommentEditText)
        }
    }

    private fun onEditorAction(
        binding: FragmentSessionOffstreetBinding,
        view: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        // Returns true for every actionId, so the action counts as handled whatever key or IME
        // action triggered it.
        requireContext().hideKeyboard(binding.fsoCommentEditText)
        return true
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentSessionOffstreetBinding = FragmentSessionOffstreetBinding::inflate
}
