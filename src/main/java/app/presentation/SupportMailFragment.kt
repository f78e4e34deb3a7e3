/*
 * Shows a full-screen support mail form as a dialog and passes the user's name, sender and
 * recipient addresses and feedback text to SupportMailViewModel. Dependencies are injected in
 * onCreate, before onViewCreated first reads the lazily created view model through
 * viewModelFactory. The view model's three LiveData values drive the screen. Contact info fills
 * the title and the recipient field, success shows a toast and dismisses, and an error ends
 * loading, shows a dialog and tints the field hints. The binding exists only between onCreateView
 * and onDestroyView.
 */
package app.presentation

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.bulletins.ext.hideKeyboardInFragment
import app.bulletins.ext.makeGone
import app.bulletins.ext.makeVisible
import app.di.SupportMailModule
import app.strings2.StringHelper
import app.ui.binding2.MailgunFormBinding
import ch.tcs.android.TCSApplication
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valneZa.tcs.R
import dialogs.AlertDialogBuilder
import javax.inject.Inject

class SupportMailFragment : DialogFragment() {

    companion object {
        /**
         * The class's simple name is used as the fragment tag for the transaction.
         */
        fun show(supportFragmentManager: FragmentManager) {
            SupportMailFragment().show(supportFragmentManager, SupportMailFragment::class.java.simpleName)
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so binding throws IllegalStateException
     * outside that window.
     */
    private var _binding: MailgunFormBinding? = null
    private val binding get() = checkNotNull(_binding)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var componentsProvider: TCSComponentsProvider

    /**
     * Created on first access with the injected factory, so it must not be read before inject runs
     * in onCreate.
     */
    private val viewModel: SupportMailViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is built, and the inject call below must finish
        // before onViewCreated touches the view model or componentsProvider.
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogWithStatusBarColorAccent)

        (requireActivity().application as TCSApplication)
            .appComponent
            .addModule(SupportMailModule())
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the dialog attaches the returned root itself.
        return MailgunFormBinding.inflate(inflater, container, false)
            .also { _binding = it }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView(view)
        observeViewModel()

        // Both send controls start enabled and the progress overlay starts gone, whatever state
        // the layout declares.
        hideLoading()
    }

    private fun setupView(view: View) {
        dialog?.apply {
            // The expansion is posted so that it runs after the shown dialog has laid out its
            // views.
            setOnShowListener { view.post { expandBottomSheet() } }
            window?.decorView?.apply {
                // Only the light-status-bar flag is cleared, so the status bar icons draw light;
                // the mask keeps every other flag as it was.
                systemUiVisibility = systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }

        bindClickListeners()
        prefillUserFields()

        // Touching any direct child of the top container hides the keyboard. Returning false
        // leaves the touch unconsumed, so the child still handles it.
        binding.topContainer.children.forEach {
            it.setOnTouchListener { _, _ ->
                hideKeyboardInFragment()
                false
            }
        }
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.apply {
            // The window exists once the dialog starts. It is stretched over the screen with a
            // transparent background so that only the layout's own drawing shows.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    private fun expandBottomSheet() {
        // If the dialog is not a BottomSheetDialog, bottomSheet is null and the apply block is
        // skipped.
        val bottomSheetDialog = dialog as? BottomSheetDialog
        val bottomSheet: FrameLayout? = bottomSheetDialog?.findViewById(R.id.design_bottom_sheet)

        bottomSheet?.apply {
            val layoutParams = layoutParams
            // The sheet container gets full height so the expanded state covers the whole window.
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            setLayoutParams(layoutParams)

            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed and isHideable both set, dragging the sheet down hides it instead
            // of stopping at a peek height.
            BottomSheetBehavior.from(bottomSheet).skipCollapsed = true
            BottomSheetBehavior.from(bottomSheet).isHideable = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This releases the view references, because the fragment and its view model can outlive
        // the view.
        _binding = null
    }

    private fun bindClickListeners() {
        binding.cancelTextView.setOnClickListener {
            dismissFragment()
        }

        // Both the text action and the button send the form.
        binding.sendTextView.setOnClickListener {
            submitFeedback()
        }

        binding.sendButton.setOnClickListener {
            submitFeedback()
        }
    }

    private fun prefillUserFields() {
        val component = componentsProvider.provideUserComponent()

        // The fields are filled only for a logged-in user. A missing account info or a missing
        // value leaves that field empty, and a logged-out user's fields are not touched.
        if (component.isLoggedIn()) {
            val displayName = component.getCachedAccountInfo()?.displayName
            binding.nameEditText.setText(displayName ?: "")
            binding.emailEditText.setText(component.getCachedAccountInfo()?.email ?: "")
        }
    }

    private fun submitFeedback() {
        // Disabling both send controls stops repeated sends. The error observer enables them
        // again, and a successful send dismisses the dialog.
        showLoading()

        with (binding) {
            // The raw field text is passed; trimming and validation happen in the view model.
            viewModel.sendFeedback(
                name = nameEditText.text.toString(),
                emailTo = toEmailEditText.text.toString(),
                emailFrom = emailEditText.text.toString(),
                feedback = feedbackEditText.text.toString()
            )
        }
    }

    private fun showErrorDialog(errorMsg: String) {
        // After the fragment detaches, context is null and no dialog is shown.
        context?.let {
            AlertDialogBuilder(it)
                .withMessage(errorMsg)
                .setPositiveButton(R.string.OK) { dialog, _ -> dialog.dismiss() }
                .create()
                .show()
        }
    }

    private fun showLoading() {
        with (binding) {
            sendTextView.isEnabled = false
            sendButton.isEnabled = false
            progressOverlay.makeVisible()
        }
    }

    private fun hideLoading() {
        with (binding) {
            sendTextView.isEnabled = true
            sendButton.isEnabled = true
            progressOverlay.makeGone()
        }
    }

    private fun observeViewModel() {
        with (viewModel) {
            // The value is posted before observing. LiveData hands the latest value to an observer
            // when it becomes active, so the order still works.
            loadContactInfo()

            contactInfoLiveData.observe(viewLifecycleOwner) {
                with (binding) {
                    it?.let { contactInfo ->
                        titleTextView.text = String.format(StringHelper.getString(R.string.SupportMailInfoX), contactInfo.phone)
                        toEmailEditText.setText(contactInfo.mail)
                    }
                }
            }

            successLiveData.observe(viewLifecycleOwner) { success ->
                if (success == true) {
                    Toast.makeText(requireContext(), StringHelper.getString(R.string.SupportMailSuccessful), Toast.LENGTH_SHORT).show()
                    dismissFragment()
                }
            }

            errorLiveData.observe(viewLifecycleOwner) { error ->
                hideLoading()

                // An exception without a message gives null, which skips the dialog but still
                // tints the hints.
                error?.let { showErrorDialog(it) }

                // All three input hints are tinted, whichever input failed.
                context?.resources?.getColor(R.color.сommentErrorColor)?.let { color ->
                    binding.feedbackEditText.setHintTextColor(color)
                    binding.toEmailEditText.setHintTextColor(color)
                    binding.emailEditText.setHintTextColor(color)
                }
            }
        }
    }

    private fun dismissFragment() {
        dismiss()
    }
}
