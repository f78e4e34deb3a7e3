/*
 * Shows the parking user settings screen as three rows from the view binding, each reading stored
 * state from userPreferenceManager and sending clicks to a handler. onViewCreated calls bindViews,
 * which fills the reset-tutorial, location and check-in rows. The check-in handler stores the
 * dialog choice and calls bindViews again. The location row asks for permission through
 * permissionManager and hides itself once permission is granted. Every injected field is lateinit,
 * so injection must finish before the view is created.
 */
package ch.tcs.android.parking2020.ui.settings

import app.di9.ParkingComponent
import app.parking.map.ParkingSettingsModule
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ch.tcs.android.tcsframework.managers.permissions.TCSAndroidPermissionManager
import ch.tcs.android.tcsframework.managers.permissions.helperinterfaces.TCSPermissionRequestListener
import app.parking.analytics.AnalyticsNames
import app.parking.map2.DialogPresenter
import app.parking.map2.ParkingAppState
import app.parking.map2.ParkingDemoTutorial
import app.parking.map2.ToastMessenger
import app.resources7.ArrayResources
import app.resources7.StringResources2
import app.strings2.StringResources
import app.ui.binding5.FragmentUserSettingsBinding
import app.util3.setInvisible
import app.util3.setVisibleIf
import app.util3.show
import app.util3.hide
import parking.fragment.BaseParkingFragment
import javax.inject.Inject

class ParkingUserSettingsFragment : BaseParkingFragment<FragmentUserSettingsBinding>() {

    @Inject
    lateinit var permissionManager: TCSAndroidPermissionManager
    @Inject
    lateinit var userPreferenceManager: ParkingAppState
    @Inject
    lateinit var dialogUtils: DialogPresenter
    @Inject
    lateinit var toastUtils: ToastMessenger
    @Inject
    lateinit var tutorialHelper: ParkingDemoTutorial

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentUserSettingsBinding =
        FragmentUserSettingsBinding::inflate

    override fun getScreenName(): String = AnalyticsNames.instance.screenName()

    override fun injectParkingFragmentComponent(activityComponent: ParkingComponent) {
        // Builds the settings subcomponent with a new ParkingSettingsModule and fills this
        // fragment's @Inject fields, which bindViews and all click handlers read.
        activityComponent.parkingSettingsInjector(ParkingSettingsModule()).injectUserSettings(this@ParkingUserSettingsFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun bindViews() {
        // binding is nullable; when it is null there is no view, and the reset and location rows
        // are skipped without error.
        binding?.run {
            resetTutorial.run {
                textView.text = StringResources.getInstance().getString(StringResources2.ResetParkingDatePickerTutorial)
                arrowImageView.setInvisible()
                this.root.setOnClickListener {
                    onResetDemoClick(it)
                }
            }
            locationSettings.run {
                // The row shows only while isParkingActive is true. Permission grant hides it, but
                // a later bindViews works out its visibility again from that flag alone.
                root.setVisibleIf(visible = userPreferenceManager.isParkingActive)
                textView.text = StringResources.getInstance().getString(StringResources2.ParkingLocationSettings)
                arrowImageView.setInvisible()
                root.setOnClickListener {
                    onLocationRowClick(it)
                }
            }
        }

        val checkInOptions =
            StringResources.getInstance().getStringArray(ArrayResources.parking_check_in_options)

        binding?.checkInOption?.run {
            textView.text = StringResources.getInstance().getString(StringResources2.SelectedParkingDatePickerTitle)
            // getParkingDuration() is used directly as an array index, so it must lie in 0 until
            // checkInOptions.size. For example, 1 shows the second option, while -1 or the array
            // size throws.
            textView2.text = checkInOptions[userPreferenceManager.getParkingDuration()]
            textView2.show()
            root.setOnClickListener {
                onCheckInRowClick(it)
            }
        }
    }

    private fun onCheckInRowClick(view: View) {
        showCheckInOptions()
    }

    private fun onResetDemoClick(view: View) {
        // Clears tutorials and the location-enabled flag, then confirms with a toast. The rows are
        // not rebound here, so the visible text stays as it was.
        tutorialHelper.resetTutorials()
        userPreferenceManager.setLocationEnabled(false)
        toastUtils.showToast(StringResources2.ParkingResetDemoConfirmation)
    }

    private fun onLocationRowClick(view: View) {
        // A permission request needs an Activity; if the clicked view's context is any other
        // Context, the click is ignored.
        val activity = view.context as? Activity ?: return
        requestLocationPermission(activity)
    }

    private fun requestLocationPermission(activity: Activity) {
        permissionManager.requestLocationPermission(
                activity,
                permissionReason = StringResources.getInstance().getString(StringResources2.PermissionRationale),
                permissionGrantedListener = object : TCSPermissionRequestListener {
                    override fun onPermissionDenied() {
                        // Not required
                    }

                    override fun onPermissionGranted() {
                        // On grant, clears the tutorial-shown flag and hides the location row.
                        // binding?. skips the hide if the callback arrives after the view is gone.
                        userPreferenceManager.setTutorialShown(false)
                        binding?.run {
                            locationSettings.root.hide()
                        }
                    }
                },
                rationaleTitle = StringResources.getInstance().getString(StringResources2.ParkingLocationPermissionPositiveButton),
                rationaleDescription = StringResources.getInstance().getString(StringResources2.ParkingLocationPermissionNegativeButton))
    }

    private fun showCheckInOptions() {
        val parkingDatesList = ArrayList<String>()
        parkingDatesList.addAll(resources.getStringArray(ArrayResources.parking_check_in_options))
        // The dialog gets a fresh copy of the options. The value it passes back goes to
        // setSearchRadius, then bindViews rereads state and sets every row's text and listeners
        // again.
        dialogUtils.showListDialog(parkingDatesList, null) {
            userPreferenceManager.setSearchRadius(it)
            bindViews()
        }
    }
}
