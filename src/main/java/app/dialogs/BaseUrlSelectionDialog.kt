/*
 * Lets the user pick one entry from the list returned by RemoteConfigUrls.getBaseUrls() and edit
 * two stored settings, then writes them to ParkingAppState. Construction injects both
 * dependencies. onCreate builds one radio button per entry, checks the entry whose name equals the
 * stored userName, and fills the checkbox and number field. Selection changes keep selectedIndex
 * matched to the checked button. Save reads that index from a fresh getBaseUrls() call, so the
 * list must keep the same order between the two calls.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.graphics.drawable.DrawableCompat
import app.aggregate.ParkingMainComponent
import app.parking.map2.ParkingAppState
import app.parking3.RemoteConfigUrls
import app.ui.binding5.DialogEnvSettingsBinding
import ch.tcs.android.parking2020.ParkingModule
import ch.tcs.android.parking2020.data.entities.ParkingBaseUrl
import javax.inject.Inject

class BaseUrlSelectionDialog(
	context: Context
)
	: Dialog( context ) {

	init {
		 ParkingModule.getInstance()
			.parkingModuleComponent
			.viewInjector( ParkingMainComponent() )
			.inject( this )
	}

	private var _binding: DialogEnvSettingsBinding? = null
	private var selectedIndex = 0
	@Inject
	lateinit var userPreferenceManager: ParkingAppState
	@Inject
	lateinit var firebaseConfigUrlsProvider: RemoteConfigUrls

	/**
	 * Tints the status icon by item.status: 1 is green, 2 yellow and 3 red, and any other value
	 * leaves the drawable untinted. Throws if the drawable resource cannot be loaded.
	 */
	private fun createStatusDrawable(
		item: ParkingBaseUrl
	)
		: Drawable {
		val backDrawable = androidx.core.content.ContextCompat.getDrawable( context, app.resources7.Drawables.active_parking_status )

		var wrappedDrawable = DrawableCompat.wrap( backDrawable!! )

		when ( item.status ) {
			1 ->
				DrawableCompat.setTint( wrappedDrawable, Color.GREEN )

			2 ->
				DrawableCompat.setTint( wrappedDrawable, Color.YELLOW )

			3 ->
				DrawableCompat.setTint( wrappedDrawable, Color.RED )
		}

		return wrappedDrawable
	}

	private fun onCancelClick( view: View ) {
		dismiss()
	}

	private fun onSaveClick( view: View ) {
		saveSettings()
		dismiss()
	}

	/**
	 * Derives the position from the group's checked button rather than from checkedId. onCreate
	 * adds one button per entry in list order, so the child index matches the list index; for
	 * example, the button with id 102 sits at index 2.
	 */
	private fun onSelectionChanged(
		group: RadioGroup,
		checkedId: Int
	) {
		val radioButton = binding.radioGroup.findViewById< View >( binding.radioGroup.checkedRadioButtonId )
		selectedIndex = binding.radioGroup.indexOfChild( radioButton )
	}

	/**
	 * Does nothing when the list is empty, though the dialog is still dismissed. A non-numeric
	 * field falls back to the current searchRadius: "250" stores 250, while "abc" stores the old
	 * value.
	 */
	private fun saveSettings() {
		val data = firebaseConfigUrlsProvider.getBaseUrls()
		if ( !data.isEmpty() ) {
			userPreferenceManager.clearSession()
			userPreferenceManager.setSessionToken( data[ selectedIndex ].name )
			userPreferenceManager.isTutorialShown = binding.useMeterCoordsCheckBox.isChecked
			val radius: Int = try {
				binding.notificationEditText.text.toString().toInt()
			}
			catch ( exception: NumberFormatException ) {
				userPreferenceManager.searchRadius
			}

			userPreferenceManager.parkingDuration = radius
		}
	}

	override fun onCreate( savedInstanceState: Bundle? ) {
		super.onCreate( savedInstanceState )

		_binding = DialogEnvSettingsBinding.inflate( LayoutInflater.from( context ) )
		setContentView( binding.root )

		window?.setLayout( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT )

		binding.closeButton.setOnClickListener { onCancelClick( it ) }
		binding.saveButton.setOnClickListener { onSaveClick( it ) }

		// Registered before the buttons are added, so the check() call below also fires it and
		// sets selectedIndex through onSelectionChanged.
		binding.radioGroup.setOnCheckedChangeListener { group, checkedId -> onSelectionChanged( group, checkedId ) }

		val tokenPrefix = userPreferenceManager.userName
		binding.useMeterCoordsCheckBox.isChecked = userPreferenceManager.isTutorialShown
		binding.notificationEditText.setText( userPreferenceManager.searchRadius.toString() )

		var index = 0

		firebaseConfigUrlsProvider.getBaseUrls().forEachIndexed { i, item ->
			index = i

			val radioButton = RadioButton( context )
			// Ids are the list position plus 100, so the third entry gets 102.
			radioButton.id = index + 100
			radioButton.layoutParams = ViewGroup.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, dpToPx( 50F, context ).toInt() )
			radioButton.text = item.name
			radioButton.setCompoundDrawablesWithIntrinsicBounds( null, null, createStatusDrawable( item ), null )

			binding.radioGroup.addView( radioButton )

			if ( tokenPrefix == item.name ) {
				binding.radioGroup.check( radioButton.id )
				selectedIndex = index
			}
		}
	}


	/*region Utils*/

	@Suppress( "SameParameterValue" )
	private fun dpToPx( dp: Float, context: Context ): Float {
		// Scales by densityDpi over the 160 dpi baseline; for example, 50 dp at 480 dpi gives 3 ×
		// 50 = 150 px.
		return dp * ( context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT )
	}

	/*endregion*/

	private val binding: DialogEnvSettingsBinding
		get() = _binding!!
}
