/*
 * Shows a message dialog whose title, HTML body and two button labels come from the arguments
 * Bundle filled by newInstance. Each text view or button is shown only when its string is
 * non-empty, so a null or empty argument hides that part. The custom view and both click callbacks
 * are held only in fields, not in the Bundle, so setCustomView and the action setters must be
 * called before onCreateDialog runs. Either button runs its callback, if one is set, and then
 * dismisses.
 */
package app.dialogs

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import app.resources7.Styles
import app.ui.binding5.DialogMaterialBinding
import app.util3.setVisibleIf
import app.util3.show
import com.google.android.material.button.MaterialButton

class MessageDialogFragment : DialogFragment() {

	companion object {
		fun newInstance(
			title: String?,
			message: String?,
			positiveButton: String?,
			negativeButton: String?
		)
			: MessageDialogFragment {

			val parameters = Bundle()

			parameters.putString( "KEY_TITLE", title )
			parameters.putString( "KEY_MESSAGE", message )
			parameters.putString( "KEY_POSITIVE", positiveButton )
			parameters.putString( "KEY_NEGATIVE", negativeButton )

			val fragment = MessageDialogFragment()
			fragment.arguments = parameters

			return fragment
		}
	}

	private var _binding: DialogMaterialBinding? = null
	private lateinit var positiveButton: MaterialButton
	private lateinit var negativeButton: AppCompatTextView
	private lateinit var titleView: AppCompatTextView
	private lateinit var contentView: AppCompatTextView
	private lateinit var customViewContainer: FrameLayout
	private var customView: View? = null
	private var positiveAction: ( () -> Unit )? = null
	private var negativeAction: ( () -> Unit )? = null


	private fun onPositiveClick( view: View ) {
		positiveAction?.invoke()
		dismiss()
	}

	private fun onNegativeClick( view: View ) {
		negativeAction?.invoke()
		dismiss()
	}

	/**
	 * Inflates the binding and caches its views before building the Dialog, because the argument
	 * handling below writes into those cached views.
	 */
	override fun onCreateDialog( savedInstanceState: Bundle? ): Dialog {
		_binding = DialogMaterialBinding.inflate( LayoutInflater.from( context ) )

		positiveButton = binding.positiveButton
		negativeButton = binding.negativeButton
		titleView = binding.titleView
		contentView = binding.messageView
		customViewContainer = binding.customViewContainer

		val dialog = Dialog( requireContext() )
		dialog.window?.requestFeature( Window.FEATURE_NO_TITLE )
		dialog.setContentView( binding.root )

		// getString with a default returns "" for both a missing key and a stored null, so the
		// isNotEmpty checks below also cover the null values newInstance accepts.
		arguments?.let {
			val title = it.getString( "KEY_TITLE", "" )
			titleView.text = title
			titleView.setVisibleIf( title.isNotEmpty() )

			val message = it.getString( "KEY_MESSAGE", "" )
			// The body is parsed as HTML, so markup such as <b> is rendered and a literal '<' in
			// plain text is read as the start of a tag. The one-argument overload is used below
			// API 24.
			contentView.text =
				if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.N )
					Html.fromHtml( message, Html.FROM_HTML_MODE_LEGACY )
				else
					Html.fromHtml( message )
			contentView.setVisibleIf( message.isNotEmpty() )

			val positiveMessage = it.getString( "KEY_POSITIVE", "" )
			positiveButton.text = positiveMessage
			positiveButton.setVisibleIf( positiveMessage.isNotEmpty() )

			val negativeMessage = it.getString( "KEY_NEGATIVE", "" )
			negativeButton.text = negativeMessage
			negativeButton.setVisibleIf( negativeMessage.isNotEmpty() )

			// Attached only when arguments exist, which is the case for any fragment built by
			// newInstance.
			customView?.let {
				customViewContainer.addView( it )
				customViewContainer.show()
			}
		}

		positiveButton.setOnClickListener( this::onPositiveClick )
		negativeButton.setOnClickListener( this::onNegativeClick )

		return dialog
	}

	override fun onCreate( savedInstanceState: Bundle? ) {
		super.onCreate( savedInstanceState )
		setStyle( androidx.fragment.app.DialogFragment.STYLE_NORMAL, Styles.MaterialDialogTheme )
	}

	/**
	 * After this, the binding getter throws until onCreateDialog inflates the layout again.
	 */
	override fun onDestroyView() {
		super.onDestroyView()
		_binding = null
	}

	/**
	 * Stretches the window to full width once the dialog exists, while the height follows the
	 * content.
	 */
	override fun onStart() {
		super.onStart()

		dialog?.window?.setLayout( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT )
	}

	private val binding: DialogMaterialBinding
		get() = _binding!!

	fun setCustomView( view: View? ) {
		customView = view
	}

	fun setNegativeAction( action: ( () -> Unit )? ) {
		negativeAction = action
	}

	fun setPositiveAction( action: ( () -> Unit )? ) {
		positiveAction = action
	}
}
