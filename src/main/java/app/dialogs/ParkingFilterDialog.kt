/*
 * Bottom-sheet fragment where the user edits the stored parking filter. onCreateDialog inflates
 * the binding, wires labels and click handlers in setupViews, then loads the stored filter and the
 * enabled providers into the views in setupFilterOptions. The view states themselves hold the
 * pending filter until save. Saving requires at least one parking type; it then builds a
 * FilterModel, tracks it, stores it and notifies onSavedListener. The provider checkboxes share
 * one listener that keeps the first "no option" row in step with the rest. Programmatic changes
 * detach that listener so they do not feed back into it.
 */
package app.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import app.aggregate.ParkingMainComponent
import app.bulletins.ext.makeGone
import app.bulletins.ext.setVisibleIf
import app.bulletins.ext.tintImage
import ch.tcs.android.parking2020.ParkingModule
import ch.tcs.android.parking2020.domain.model.FilterModel
import app.parking.map2.ParkingAnalyticsTracker
import app.parking.map2.ParkingAppState
import app.parking3.ProviderConfigRepository
import app.resources7.AnimationResources
import app.resources7.ColorResources
import app.resources7.Drawables
import app.resources7.StringResources2
import app.strings2.StringHelper
import app.strings2.StringResources
import app.ui.binding5.FilterV2Binding
import app.util3.setCheckedSilently
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class ParkingFilterDialog : BottomSheetDialogFragment() {

    /**
     * The stored filter is read from userPreferenceManager when options are built, and written
     * back to it on save.
     */
    @Inject
    lateinit var userPreferenceManager: ParkingAppState

    @Inject
    lateinit var providerConfigManager: ProviderConfigRepository

    @Inject
    lateinit var stringsProvider: StringResources

    @Inject
    lateinit var analyticsTracker: ParkingAnalyticsTracker

    /**
     * Injection runs in the constructor, so every injected field is set before any lifecycle
     * callback reads it.
     */
    init {
        ParkingModule.getInstance()
            .parkingModuleComponent
            .viewInjector(ParkingMainComponent())
            .inject(this)
    }

    /**
     * Defaults to false when the fragment has no arguments, for example when it was created
     * without newInstance.
     */
    private val isOnboarding: Boolean by lazy {
        arguments?.getBoolean(KEY_IS_ONBOARDING) ?: false
    }

    /**
     * Set in onCreateDialog and cleared in onDestroyView; requireBinding throws outside that
     * window.
     */
    private var binding: FilterV2Binding? = null
    /**
     * Called only after a successful save, just before the dialog dismisses itself.
     */
    var onSavedListener: (() -> Unit)? = null

    private val requireBinding get() = binding!!

    /**
     * Loaded once and reused for every view that is shaken.
     */
    private val shakeAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(requireContext(), AnimationResources.shake)
    }

    companion object {
        private const val KEY_IS_ONBOARDING = "KEY_IS_ONBOARDING"
        /**
         * The onboarding flag goes into arguments rather than a field, so it is read back from the
         * Bundle by isOnboarding.
         */
        fun newInstance(isOnboarding: Boolean) = ParkingFilterDialog().apply {
            arguments = Bundle().apply {
                putBoolean(KEY_IS_ONBOARDING, isOnboarding)
            }
        }
    }

    /**
     * Labels and listeners are wired before the stored filter state is applied to the views.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = FilterV2Binding.inflate(LayoutInflater.from(context))
        requireBinding.setupViews()
        requireBinding.setupFilterOptions()
        return Dialog(requireContext()).apply { setContentView(requireBinding.root) }
    }

    /**
     * Kept as a field so it can be detached and reattached around programmatic check changes.
     */
    private val providerCheckListener = CompoundButton.OnCheckedChangeListener { checkBox, isChecked ->
        updateProviderSelection(checkBox, isChecked)
    }

    private fun FilterV2Binding.setupFilterOptions() = apply {
        val enabledProviders = providerConfigManager.getEnabledProviders()
        val filter = userPreferenceManager.filter

        // Builds (provider id, label) pairs with a null-id "no option" entry at index 0; a label
        // falls back to the provider id when no localized string is found, e.g. enabled A, B gives
        // [(null, none), (A, labelA), (B, labelB)].
        val options = enabledProviders
            .map { it.provider to (stringsProvider.lookupString(it.lokaliseKey) ?: it.provider) }
            .toMutableList<Pair<String?, String>>()
            .apply { add(0, null to getString(StringResources2.ParkingFilterNoOption)) }
            .asIterable()

        // Clears earlier rows so the child indices match the options list, which the other
        // provider methods rely on.
        providerContainer.removeAllViews()
        options.forEachIndexed { index, (provider, label) ->
            val typedArray = requireContext().theme.obtainStyledAttributes(intArrayOf(android.R.attr.listChoiceIndicatorMultiple))
            val checkIcon = DrawableCompat.wrap(typedArray.getDrawable(0)!!).apply {
                setTint(ResourcesCompat.getColor(resources, ColorResources.color_blue, null))
            }

            providerContainer.addView(
                CheckBox(requireContext()).apply {
                    text = label
                    // Removes the start-side indicator; the tinted indicator is placed at the end
                    // by the next call instead.
                    buttonDrawable = null
                    setTextColor(ResourcesCompat.getColor(resources, ColorResources.parking_filter_primary_text_color, null))
                    setCompoundDrawablesWithIntrinsicBounds(null, null, checkIcon, null)
                    // Row 0 starts checked when the stored list is empty (meaning all providers)
                    // or matches the enabled count, e.g. 3 enabled and 3 stored; other rows are
                    // checked when listed in parkingProviders or when the list is empty.
                    isChecked = if (index == 0) {
                        enabledProviders.size == filter.providers.size || filter.providers.isEmpty()
                    } else {
                        filter.parkingProviders.contains(provider) || filter.providers.isEmpty()
                    }
                    // Attached after the initial isChecked so that setting the stored state does
                    // not run updateProviderSelection.
                    setOnCheckedChangeListener(providerCheckListener)
                    background = null
                    textSize = 14f
                    // The provider id (null for row 0) is how setProviderChecked and
                    // getSelectedProviders identify a row.
                    tag = provider
                }
            )
            // Releases the TypedArray once the drawable has been taken from it.
            typedArray.recycle()
        }

        onStreetButton.layout.isSelected = filter.onStreet
        offStreetButton.layout.isSelected = filter.offStreet
        parkAndRailButton.layout.isSelected = filter.parkAndRail
        accPeopleButton.layout.isSelected = filter.wheelchairFriendly

        reserveOption.switchCompat.isChecked = filter.reservable
        // Turning reserve on forces an off-street-only selection, turns the ticket switch off and
        // leaves only PARCANDI checked; turning it off changes nothing else.
        reserveOption.switchCompat.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                onStreetButton.layout.isSelected = false
                offStreetButton.layout.isSelected = true
                parkAndRailButton.layout.isSelected = false
                accPeopleButton.layout.isSelected = false
                ticketOption.switchCompat.isChecked = false
                clearProviderChecks()
                setProviderChecked(FilterModel.ParkingProvider.PARCANDI, isChecked)
            }
        }

        refundOption.switchCompat.isChecked = filter.refundable
        extendableOption.switchCompat.isChecked = filter.extendable
        ticketOption.switchCompat.isChecked = filter.offersDaily
        // Turning ticket on selects on-street and park-and-rail, turns reserve off and leaves only
        // BRATATIX checked; the two switches thus never stay on together.
        ticketOption.switchCompat.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                onStreetButton.layout.isSelected = true
                parkAndRailButton.layout.isSelected = true
                offStreetButton.layout.isSelected = false
                accPeopleButton.layout.isSelected = false
                reserveOption.switchCompat.isChecked = false
                clearProviderChecks()
                setProviderChecked(FilterModel.ParkingProvider.BRATATIX, isChecked)
            }
        }

        chargeOption.switchCompat.isChecked = filter.cyvaRia
        // The stored charge value is shown but cannot be changed here, so save writes it back
        // unchanged.
        chargeOption.switchCompat.isEnabled = false

        // Without an enabled off-street provider the button is disabled and deselected, overriding
        // the stored offStreet value.
        if (!providerConfigManager.hasEnabledOffstreetProvider()) {
            offStreetButton.layout.isEnabled = false
            offStreetButton.layout.isSelected = false
        }

    }

    /**
     * Finds the row whose tag equals provider.value; if none matches, no row changes.
     */
    private fun setProviderChecked(provider: FilterModel.ParkingProvider, checked: Boolean) {
        requireBinding.providerContainer.children
            .firstOrNull { it.tag == provider.value }
            ?.let { it as? CheckBox }
            ?.let { checkBox -> checkBox.setCheckedSilently(checked, providerCheckListener) }
        // Unchecking any provider means not all are selected, so row 0 is unchecked too; checking
        // one does not recheck row 0.
        if (!checked) {
            requireBinding.providerContainer.children
                .firstOrNull()
                ?.let { it as? CheckBox }
                ?.let { checkBox -> checkBox.setCheckedSilently(false, providerCheckListener) }
        }
    }


    /**
     * Onboarding shows its own title and description, hides close and cancel, and shrinks save to
     * wrap its content (-2 is WRAP_CONTENT).
     */
    private fun FilterV2Binding.setupViews() = apply {
        if (isOnboarding) {
            header.title.setText(StringHelper.getString(StringResources2.ParkingFilterSettingsOnBoardingTitle))
            header.description.setText(StringHelper.getString(StringResources2.ParkingFilterSettingsDesc))
            header.closeButton.makeGone()
            cancelButton.makeGone()
            saveButton.updateLayoutParams {
                width = -2
            }
            saveButton.setText(StringHelper.getString(StringResources2.TrafficDemoButtonOk))
        } else {
            header.title.setText(StringHelper.getString(StringResources2.ParkingFilterSettingsTitle))
            header.description.makeGone()
            header.closeButton.setOnClickListener { dismiss() }
        }

        typeSection.title.setText(StringHelper.getString(StringResources2.ParkingFilterTypeTitle))
        StringHelper.getString(StringResources2.ParkingFilterTypeDesc).let { typeDesc ->
            typeSection.description.setText(typeDesc)
            // The description view is hidden when its string is empty.
            typeSection.description.setVisibleIf(typeDesc.isNotEmpty())
        }

        optionsSection.title.setText(StringHelper.getString(StringResources2.ParkingFilterOptionTitle))
        StringHelper.getString(StringResources2.ParkingFilterTypeDesc).let { typeDesc ->
            optionsSection.description.setText(typeDesc)
            optionsSection.description.setVisibleIf(typeDesc.isNotEmpty())
        }

        reserveOption.title.setText(StringHelper.getString(StringResources2.ParkingFilterReserveTitle))
        reserveOption.description.setText(StringHelper.getString(StringResources2.ParkingFilterReserveDesc))
        reserveOption.icon.setImageResource(Drawables.ic_parcandi)

        refundOption.title.setText(StringHelper.getString(StringResources2.ParkingFilterRefundTitle))
        refundOption.description.setText(StringHelper.getString(StringResources2.ParkingFilterRefundDesc))
        extendableOption.title.setText(StringHelper.getString(StringResources2.ParkingFilterExtendableTitle))
        extendableOption.description.setText(StringHelper.getString(StringResources2.ParkingFilterExtendableDesc))
        extendableOption.icon.setImageResource(Drawables.ic_extendable)
        refundOption.icon.setImageResource(Drawables.ic_refund)

        servicesSection.title.setText(StringHelper.getString(StringResources2.ParkingFilterServicesTitle))
        StringHelper.getString(StringResources2.ParkingFilterServicesDesc).let { servicesDesc ->
            servicesSection.description.setText(servicesDesc)
            servicesSection.description.setVisibleIf(servicesDesc.isNotEmpty())
        }

        chargeOption.title.setText(StringHelper.getString(StringResources2.ParkingFilterChargeTitle))
        chargeOption.description.setText(StringHelper.getString(StringResources2.ParkingFilterChargeDesc))
        chargeOption.icon.setImageResource(Drawables.ic_cyvaria)

        ticketOption.title.setText(StringHelper.getString(StringResources2.ParkingFilterTicketTitle))
        ticketOption.description.setText(StringHelper.getString(StringResources2.ParkingFilterTicketDesc))
        ticketOption.icon.setImageResource(Drawables.ic_train_car)

        onStreetButton.text.setText(StringHelper.getString(StringResources2.ParkingTypeRoadParking))
        onStreetButton.icon.setImageResource(Drawables.ic_parking_no_roof)
        // While reserve is on, on-street, park-and-rail and accessible toggles are refused and the
        // reserve switch shakes to show why.
        onStreetButton.layout.setOnClickListener {
            if (!reserveOption.switchCompat.isChecked) {
                it.isSelected = !it.isSelected
            } else {
                startShake(reserveOption.switchCompat)
            }
        }
        offStreetButton.text.setText(StringHelper.getString(StringResources2.ParkingFilterTypeOffstreet))
        offStreetButton.icon.setImageResource(Drawables.ic_parking_roof)
        // Off-street stays toggleable under reserve, and selecting it turns the ticket switch off.
        offStreetButton.layout.setOnClickListener {
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                ticketOption.switchCompat.isChecked = false
            }
        }
        parkAndRailButton.text.setText(StringHelper.getString(StringResources2.ParkingProviderBratatix))
        parkAndRailButton.icon.setImageResource(Drawables.ic_train_car)
        parkAndRailButton.icon.tintImage(ColorResources.white)
        parkAndRailButton.layout.setOnClickListener {
            if (!reserveOption.switchCompat.isChecked) {
                it.isSelected = !it.isSelected
                // Mirrors the new selection onto the BRATATIX provider row.
                setProviderChecked(FilterModel.ParkingProvider.BRATATIX, it.isSelected)
            } else {
                startShake(reserveOption.switchCompat)
            }
        }

        accPeopleButton.text.setText(StringHelper.getString(StringResources2.ParkingFilterTypeAccPeople))
        accPeopleButton.icon.setImageResource(Drawables.ic_baseline_wheelchair_pickup_24)
        accPeopleButton.layout.setOnClickListener {
            if (!reserveOption.switchCompat.isChecked) {
                it.isSelected = !it.isSelected
            } else {
                startShake(reserveOption.switchCompat)
            }
        }
        cancelButton.setOnClickListener { dismiss() }
        // Nothing happens unless hasTypeSelected passes; notifications are enabled before the
        // filter is stored.
        saveButton.setOnClickListener {
            if (hasTypeSelected()) {
                userPreferenceManager.setNotificationsEnabled(true)
                saveFilter()
                onSavedListener?.invoke()
                dismiss()
            }
        }
    }

    /**
     * True if any of the four type buttons is selected; otherwise all four shake and false is
     * returned.
     */
    private fun hasTypeSelected(): Boolean = requireBinding.run {
        val isValid = onStreetButton.layout.isSelected
                || offStreetButton.layout.isSelected
                || parkAndRailButton.layout.isSelected
                || accPeopleButton.layout.isSelected

        if (!isValid) {
            startShake(onStreetButton.layout)
            startShake(offStreetButton.layout)
            startShake(parkAndRailButton.layout)
            startShake(accPeopleButton.layout)
        }
        isValid
    }

    private fun FilterV2Binding.startShake(view: View) {
        view.startAnimation(shakeAnimation)
    }

    /**
     * Drops the binding so views are not referenced after the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Expands the dialog window to full screen with a white background each time the fragment
        // starts.
        dialog?.window?.run {
            setLayout(MATCH_PARENT, MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.WHITE))
        }
    }

    /**
     * Every field is read from the current view states; the analytics event is sent before the
     * filter is stored.
     */
    private fun FilterV2Binding.saveFilter() {
        val newFilter = FilterModel(
            onStreet = onStreetButton.layout.isSelected,
            offStreet = offStreetButton.layout.isSelected,
            parkingProviders = getSelectedProviders(),
            extendable = extendableOption.switchCompat.isChecked,
            offersDaily = ticketOption.switchCompat.isChecked,
            reservable = reserveOption.switchCompat.isChecked,
            refundable = refundOption.switchCompat.isChecked,
            cyvaRia = chargeOption.switchCompat.isChecked,
            parkAndRail = parkAndRailButton.layout.isSelected,
            wheelchairFriendly = accPeopleButton.layout.isSelected
        )
        analyticsTracker.trackFilterApplied(newFilter)
        userPreferenceManager.setFilter(newFilter)
    }

    // An empty list stands for "all providers" when every provider box is checked.
    private fun FilterV2Binding.getSelectedProviders(): List<String> {
        val list = ArrayList<String>()
        var allSelected = true
        // Starts at 1 to skip the "no option" row; with no provider rows allSelected stays true
        // and the result is empty.
        for (i in 1 until providerContainer.childCount) {
            val child = providerContainer.getChildAt(i)
            // A checked box whose tag is not a String is not added but does not clear allSelected.
            if (child is CheckBox && child.isChecked) {
                (child.tag as? String)?.let { provider ->
                    list.add(provider)
                }
            } else allSelected = false
        }
        if (allSelected) list.clear()
        return list
    }


    /**
     * Receives every user change to a provider row and keeps row 0 and the park-and-rail button
     * consistent with it.
     */
    private fun updateProviderSelection(
        changedViewtoBeChecked: CompoundButton,
        isChecked: Boolean
    ) {
        val indexOfChild = requireBinding.providerContainer.indexOfChild(changedViewtoBeChecked)
        // Checking row 0 checks every other row; unchecking row 0 leaves the other rows as they
        // are.
        if (indexOfChild == 0 && isChecked) {
            for (checkBox in requireBinding.providerContainer.children.filterIsInstance<CheckBox>()) {
                if (requireBinding.providerContainer.indexOfChild(checkBox) > 0) {
                    // The listener is detached so each forced check does not re-enter this method.
                    checkBox.setOnCheckedChangeListener(null)
                    checkBox.isChecked = true
                    checkBox.setOnCheckedChangeListener(providerCheckListener)
                }
            }
            // All providers checked includes BRATATIX, so park-and-rail is selected as well.
            requireBinding.parkAndRailButton.layout.isSelected = true
        } else if (indexOfChild != 0) {
            // Counts checked rows after row 0 to decide whether row 0 should be checked.
            var checkedChild = 0
            for (checkBox in requireBinding.providerContainer.children.filterIsInstance<CheckBox>()) {
                if (requireBinding.providerContainer.indexOfChild(checkBox) > 0 && checkBox.isChecked) {
                    checkedChild++
                }
            }
            requireBinding.providerContainer.getChildAt(0).let { checkBox ->
                (checkBox as? CheckBox)?.run {
                    setOnCheckedChangeListener(null)
                    // childCount - 1 is the number of provider rows, e.g. 4 children with 3
                    // checked checks row 0, and 2 checked unchecks it.
                    setChecked(checkedChild == requireBinding.providerContainer.childCount - 1)
                    setOnCheckedChangeListener(providerCheckListener)
                }
            }
            // The park-and-rail type button follows the check state of the BRATATIX provider box.
            if (changedViewtoBeChecked.tag == FilterModel.ParkingProvider.BRATATIX.value) {
                requireBinding.parkAndRailButton.layout.isSelected = isChecked
            }
        }
    }

    /**
     * Unchecks every row, including row 0, without running updateProviderSelection for each.
     */
    private fun clearProviderChecks() {
        requireBinding.providerContainer.children.filterIsInstance<CheckBox>().forEach { checkBox ->
            checkBox.setCheckedSilently(false, providerCheckListener)
        }
    }
}
