/*
 * Presents a full-screen dialog for adding or editing one vehicle and posts the result to the main
 * activity's vehicle actions. onCreateDialog inflates the binding, reads the optional vehicle from
 * the navigation arguments, wires the buttons and then fills the form through populateFields.
 * Saving runs through validateAndSave, which checks the fields and runs PlateNumberValidator for
 * the selected country. Depending on the result it saves, asks for confirmation first, or shows an
 * error. The binding is shared by every form helper and is cleared in onDestroyView, so those
 * helpers only work while the view exists.
 */
package ch.tcs.android.parking2020.ui.car

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgsLazy
import app.parking.analytics.AnalyticsNames
import app.parking.map.CarDialogModule
import app.parking.map2.DialogPresenter
import app.parking.map2.ParkingAnalyticsTracker
import app.parking.map2.PlateNumberValidator
import app.parking.map2.PlateNumberValidator.Companion.ValidationResult
import app.parking3.CountryRepository
import app.resources7.StringResources2
import app.strings2.StringResources
import app.ui.binding5.AddCarFragmentBinding
import app.util3.describe
import app.util3.hide
import app.util3.removeWhitespace
import ch.tcs.android.parking2020.data.api.VehicleApi
import ch.tcs.android.parking2020.data.domain.Vehicle
import ch.tcs.android.parking2020.data.domain.Vehicle.VehicleType
import ch.tcs.android.parking2020.ui.main.ParkingMainActivity
import ch.tcs.android.parking2020.ui.views.countrypicker.Country
import ch.tcs.android.parking2020.ui.views.countrypicker.CountryPicker
import parking.vehicle.CarDialogFragmentArgs
import parking.vehicle.VehicleDetailAction
import parking.vehicle.VehicleIdAction
import parking.vehicle.VehicleSelectAction
import java.util.Locale
import javax.inject.Inject

class CarDialogFragment : DialogFragment() {

    /**
     * Reads CarDialogFragmentArgs lazily from the fragment's arguments through ArgumentsProvider,
     * so the first access throws if the fragment has no arguments.
     */
    private val viewModelLazy: NavArgsLazy<CarDialogFragmentArgs> =
        NavArgsLazy(CarDialogFragmentArgs::class, ArgumentsProvider(this))
    /**
     * The vehicle being edited; null means a new one is being added, which hides delete, relabels
     * the save button and changes which action saveVehicle posts.
     */
    private var vehicle: VehicleApi? = null
    /**
     * Starts as the first picker entry and is replaced by the loaded vehicle's country or by the
     * picker; its code is what gets validated and saved.
     */
    private var selectedCountry: Country = CountryPicker.COUNTRIES[0]
    private var binding: AddCarFragmentBinding? = null

    @Inject
    lateinit var dialogUtils: DialogPresenter
    @Inject
    lateinit var parkingAnalyticsTracker: ParkingAnalyticsTracker
    @Inject
    lateinit var stringsProvider: StringResources
    @Inject
    lateinit var countryProvider: CountryRepository

    private fun getViewModel() = viewModelLazy.value

    /**
     * Throws if used before onCreateDialog or after onDestroyView.
     */
    private fun getBinding() = binding!!

    /**
     * Validation and saving both use this value. Whitespace is removed and the text is uppercased,
     * so "zh 123 45" becomes "ZH12345".
     */
    private fun getPlateNumber() =
        getBinding().plateEditText.text.toString().removeWhitespace().uppercase(Locale.getDefault())

    private fun getMainActivity() = activity as? ParkingMainActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection only happens when the host is ParkingMainActivity with a component; otherwise
        // the lateinit fields stay unset and their first use throws.
        getMainActivity()?.parkingComponent?.carDialogInjector(CarDialogModule())?.inject(this)
    }

    private fun deleteVehicle() {
        // Does nothing for a new vehicle, since there is no id to post.
        vehicle?.let {
            getMainActivity()?.getVehicleActions()?.postVehicleAction(
                VehicleIdAction(it.id)
            )
        }
    }

    private fun populateFields() {
        getBinding().apply {
            nameEditText.setText(vehicle?.name)
            plateEditText.setText(vehicle?.numberPlate)

            // Without a vehicle, the current default selection's name is shown.
            val countryCode = vehicle?.numberPlateCountry ?: selectedCountry.code
            showCountry(findCountryName(countryCode))

            // Looks the stored country up in the picker list and falls back to the first entry
            // when no code matches; with no vehicle the selection is left as it was.
            selectedCountry = vehicle?.let { vehicle ->
                CountryPicker.COUNTRIES.find {
                    it.code == vehicle.numberPlateCountry
                } ?: CountryPicker.COUNTRIES[0]
            } ?: selectedCountry

            if (vehicle == null) {
                deleteButton.hide()
                saveButton.text = stringsProvider.getString(StringResources2.AddCarButton)
            }
            // Positions must match saveVehicle, which reads position 0 as CAR and any other
            // position as MOTORCYCLE; other types leave the spinner untouched.
            when (this@CarDialogFragment.vehicle?.vehicleType) {
                VehicleType.CAR -> typeSpinner.setSelection(0)
                VehicleType.MOTORCYCLE -> typeSpinner.setSelection(1)
                else -> {}
            }
        }
    }

    /**
     * The binding must exist and vehicle must be set before populateFields runs, because
     * populateFields reads both.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = AddCarFragmentBinding.inflate(LayoutInflater.from(context))
        parkingAnalyticsTracker.trackSearchSelected(AnalyticsNames.carDetails)
        vehicle = getViewModel().vehicle
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(getBinding().root)
        // Stretches the dialog over the whole screen on a white background.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))

        getBinding().apply {
            saveButton.setOnClickListener {
                validateAndSave()
            }
            deleteButton.setOnClickListener {
                confirmDelete()
            }
            closeButton.setOnClickListener {
                dismiss()
            }
            countryView.setOnClickListener {
                showCountryPicker()
            }
        }
        populateFields()

        return dialog
    }

    private fun findCountryName(code: String): String? {
        val country = CountryPicker.COUNTRIES.find {
            // The given code is uppercased before it is compared with the list codes.
            it.code == code.uppercase(Locale.getDefault())
        }
        // Prefers the repository's country name over the picker's own and appends the code, giving
        // "Name (CH)". An unknown code returns null, which leaves the country view empty.
        return country?.let {
            (countryProvider.findCountry(it)?.countryName ?: country.getName()) + " (${country.code})"
        }
    }

    private fun saveVehicle() {
        val name = this.getBinding().nameEditText.text.toString().trim().uppercase(Locale.getDefault())
        val plateNumber = this.getPlateNumber()
        val country = this.selectedCountry.code
        val type = if (this.getBinding().typeSpinner.selectedItemPosition == 0)
            VehicleType.CAR
        else
            VehicleType.MOTORCYCLE

        // An existing vehicle is copied with the form values and posted as VehicleDetailAction. A
        // new one is built from scratch and posted as VehicleSelectAction.
        if (vehicle != null) {
            vehicle = vehicle?.copy(
                name = name,
                numberPlate = plateNumber,
                numberPlateCountry = country,
                vehicleType = type
            )
            getMainActivity()?.getVehicleActions()?.postVehicleAction(
                VehicleDetailAction(vehicle!!)
            )
        } else {
            vehicle = VehicleApi(
                name = name,
                numberPlate = plateNumber,
                numberPlateCountry = country,
                vehicleType = type
            )
            getMainActivity()?.getVehicleActions()?.postVehicleAction(
                VehicleSelectAction(vehicle!!)
            )
        }
        // Closes the dialog even when no main activity received the action.
        dismiss()
    }

    private fun showCountryPicker() {
        CountryPicker.Builder()
            .setContext(requireContext())
            .setListener { country ->
                selectedCountry = country
                showCountry(findCountryName(country.code))
            }
            .build()
            .showDialog(requireActivity() as AppCompatActivity)
    }

    private fun confirmDelete() {
        // For a new vehicle the message is formatted with an empty description.
        val mappedVehicle = if (vehicle == null) "" else Vehicle.map(vehicle!!).describe()
        val yes = stringsProvider.getString(StringResources2.AlertButtonYes2)
        val no = stringsProvider.getString(StringResources2.AlertButtonNo)
        val messageText = String.format(stringsProvider.getString(StringResources2.DeleteCarMessage), mappedVehicle)

        dialogUtils.showFragmentDialog(null, messageText,
            positiveButton = yes,
            negativeButton = no,
            positiveClick = {
                deleteVehicle()
                dismiss()
            })
    }

    private fun showInvalidNumberDialog() {
        val yes = stringsProvider.getString(StringResources2.OK)
        val messageText = stringsProvider.getString(StringResources2.NotValidCarNumber)
        dialogUtils.showFragmentDialog(message = messageText, positiveButton = yes)

    }

    private fun showSwissNumberWarning() {
        val messageText = stringsProvider.getString(StringResources2.NotValidSwissCarNumber)
        val yes = stringsProvider.getString(StringResources2.AlertButtonYes2)
        val no = stringsProvider.getString(StringResources2.AlertButtonNo)
        // Only the positive button saves; the negative one leaves the form open for correction.
        dialogUtils.showFragmentDialog(message = messageText,
            positiveButton = yes,
            negativeButton = no,
            positiveClick = {
                saveVehicle()
            })
    }

    private fun validateAndSave() {
        val name = getBinding().nameEditText.text
        // An empty or missing name aborts silently, without any message.
        if (name?.isEmpty() != false) return
        val plate = this.getPlateNumber()
        // The country label is empty when findCountryName found no match, and saving then stops
        // silently.
        val country = getBinding().countryView.text.toString()
        if (plate.isEmpty()) return
        if (country.isEmpty()) return
        // The validator is built from selectedCountry, not from the displayed label.
        val code = selectedCountry.code
        val validator = PlateNumberValidator(code)

        // WARN asks before saving, FAIL only informs, and SUCCESS saves at once.
        when(validator.validate(plate)) {
            ValidationResult.WARN -> showSwissNumberWarning()
            ValidationResult.FAIL -> showInvalidNumberDialog()
            ValidationResult.SUCCESS -> saveVehicle()
        }
    }
    private fun showCountry(country: String?) {
        getBinding().countryView.text = country
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any getBinding call throws until a new dialog is created.
        binding = null
    }

    // Supplies the fragment arguments to the navigation args
    class ArgumentsProvider(private val fragment: Fragment) : kotlin.Function0<Bundle> {

        /**
         * Reads the arguments at call time rather than caching them.
         */
        override fun invoke(): Bundle {
            val arguments = fragment.arguments
            if (arguments != null) {
                return arguments
            }
            throw IllegalStateException("Fragment $fragment has null arguments")
        }
    }
}
