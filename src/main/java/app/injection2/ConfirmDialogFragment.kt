/*
 * Builds a full-width dialog from four optional strings passed as fragment arguments: a title, an
 * HTML message, and positive and negative button labels. newInstance stores the strings, and
 * onCreate sets the dialog style. onCreateDialog then inflates the layout, fills each view and
 * hides any whose string is null or empty. Either button runs its optional callback and then
 * dismisses; callbacks live only in fields set by the caller and are not carried in the arguments.
 */
package app.injection2

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import app.bulletins.ext.setVisibleIf
import ch.tcs.android.tcsevents.R
import app.ui.binding5.DialogMaterialBinding
import com.google.android.material.button.MaterialButton

/**
 * Confirmation dialog with a title, an HTML message and optional positive and negative buttons.
 */

class ConfirmDialogFragment : DialogFragment() {
    private var binding: DialogMaterialBinding? = null

    private fun getBinding() = binding!!

    private var positiveCallback: (() -> Unit)? = null
    /**
     * Kept as separate references, set in onCreateDialog alongside the binding.
     */
    private lateinit var positiveButton: MaterialButton
    private var negativeCallback: (() -> Unit)? = null
    private lateinit var negativeButton: AppCompatTextView
    private lateinit var titleView: AppCompatTextView
    private lateinit var contentView: AppCompatTextView

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogMaterialBinding.inflate(LayoutInflater.from(context))
        val view = getBinding().root
        positiveButton = getBinding().positiveButton
        negativeButton = getBinding().negativeButton
        titleView = getBinding().titleView
        contentView = getBinding().messageView
        // theme returns the style set in onCreate, which runs before onCreateDialog.
        val builder = Dialog(requireContext(), theme)
        // Requested before setContentView, as window features must be set before content is added.
        builder.window?.requestFeature(Window.FEATURE_NO_TITLE)
        builder.setContentView(view)
        // With no arguments, the views keep the text and visibility from the layout.
        arguments?.let {
            val title = it.getString(KEY_TITLE) ?: ""
            titleView.text = title
            titleView.setVisibleIf(title.isNotEmpty())
            val message = it.getString(KEY_MESSAGE) ?: ""
            // API 24 and above use the call with the legacy flag; older versions use the
            // single-argument call.
            val formattedMessage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(message) //deprecated, sdk < 24
            }
            contentView.text = formattedMessage
            // Visibility follows the raw string, so markup that renders to nothing still shows the
            // view.
            contentView.setVisibleIf(message.isNotEmpty())
            val positive = it.getString(KEY_POSITIVE) ?: ""
            positiveButton.text = positive
            positiveButton.setVisibleIf(positive.isNotEmpty())
            val negative = it.getString(KEY_NEGATIVE) ?: ""
            negativeButton.text = negative
            negativeButton.setVisibleIf(negative.isNotEmpty())
        }

        positiveButton.setOnClickListener { onPositiveClick(it) }
        negativeButton.setOnClickListener { onNegativeClick(it) }
        return builder
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede onCreateDialog so that the theme read there is MaterialDialogTheme.
        setStyle(STYLE_NORMAL, R.style.MaterialDialogTheme)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    private fun onPositiveClick(it: View) {
        positiveCallback?.invoke()
        dismiss()
    }

    private fun onNegativeClick(it: View) {
        negativeCallback?.invoke()
        dismiss()

    }

    override fun onStart() {
        super.onStart()
        // Widened in onStart, when the dialog's window exists, to span the screen width.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun setPositiveCallback(callback: (() -> Unit)?) {
        positiveCallback = callback
    }

    fun setNegativeCallback(callback: (() -> Unit)?) {
        negativeCallback = callback
    }

    companion object {
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_MESSAGE = "KEY_MESSAGE"
        private const val KEY_POSITIVE = "KEY_POSITIVE"
        private const val KEY_NEGATIVE = "KEY_NEGATIVE"

        /**
         * Any null label becomes an empty string on read and hides its view; for example, a null
         * negativeButton yields a dialog with only the positive button.
         */
        fun newInstance(
            title: String?,
            message: String?,
            positiveButton: String?,
            negativeButton: String?
        ) =
            ConfirmDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_TITLE, title)
                    putString(KEY_MESSAGE, message)
                    putString(KEY_POSITIVE, positiveButton)
                    putString(KEY_NEGATIVE, negativeButton)
                }
            }
    }
}
