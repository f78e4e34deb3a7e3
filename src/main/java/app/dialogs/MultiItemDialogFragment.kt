/*
 * Shows a list dialog with one clickable row per string passed to newInstance, plus a cancel
 * button. Tapping a row reports its zero-based position to the item action and dismisses. Cancel
 * runs the cancel action and dismisses. Both actions are held in fields, not in the arguments, so
 * they must be set before the user can tap.
 */
package app.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import app.resources7.Styles
import app.ui.binding5.DialogMaterialListBinding
import com.google.android.material.button.MaterialButton

class MultiItemDialogFragment : DialogFragment() {
	companion object {

		fun newInstance( items: ArrayList< String > ): MultiItemDialogFragment {
			val parameters = Bundle()

			parameters.putStringArrayList( "KEY_CONTENT", items )

			val fragment = MultiItemDialogFragment()
			fragment.arguments = parameters

			return fragment
		}
	}

	private var _binding: DialogMaterialListBinding? = null
	private lateinit var cancelButton: MaterialButton
	private lateinit var itemsContainer: LinearLayout
	private var itemAction: ( ( index: Int ) -> Unit )? = null
	private var cancelAction: ( () -> Unit )? = null


	private fun onItemClick( index: Int, view: View ) {
		itemAction?.invoke( index )
		dismiss()
	}

	private fun onCancelClick( view: View ) {
		cancelAction?.invoke()
		dismiss()
	}

	override fun onCreateDialog( savedInstanceState: Bundle? ): Dialog {
		_binding = DialogMaterialListBinding.inflate( LayoutInflater.from( context ) )

		cancelButton = binding.cancelButton
		itemsContainer = binding.itemsContainer

		val dialog = Dialog( requireContext() )
		dialog.window?.requestFeature( Window.FEATURE_NO_TITLE )
		dialog.setContentView( binding.root )

		// If the list is missing, the container stays empty and only the cancel button shows.
		val items: ArrayList< String >? = arguments?.getStringArrayList( "KEY_CONTENT" )
		// Clears any children the layout already declares, so the container holds only the
		// generated rows.
		itemsContainer.removeAllViews()
		// Each row captures its own index, so the third string reports 2. Rows are inflated
		// against the container only for its layout params and then added explicitly. The row
		// layout's root must be an AppCompatTextView, or the cast throws.
		items?.forEachIndexed { index, item ->

			val view = LayoutInflater.from( context ).inflate(
				app.resources7.CheckInLayoutIds.item_dialog_material,
				itemsContainer,
				false
			) as AppCompatTextView
			view.text = item
			view.setOnClickListener { onItemClick( index, it ) }
			itemsContainer.addView( view )
		}

		cancelButton.setOnClickListener( this::onCancelClick )

		return dialog
	}

	override fun onCreate( savedInstanceState: Bundle? ) {
		super.onCreate( savedInstanceState )
		setStyle( androidx.fragment.app.DialogFragment.STYLE_NORMAL, Styles.MaterialDialogTheme )
	}

	override fun onDestroyView() {
		super.onDestroyView()
		_binding = null
	}

	override fun onStart() {
		super.onStart()

		dialog?.window?.setLayout( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT )
	}

	private val binding: DialogMaterialListBinding
		get() = _binding!!

	fun setCancelAction( action: ( () -> Unit )? ) {
		cancelAction = action
	}

	fun setItemAction( action: ( ( index: Int ) -> Unit )? ) {
		itemAction = action
	}
}
