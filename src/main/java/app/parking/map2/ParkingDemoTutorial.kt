/*
 * Runs one-time showcase tutorials for the parking screens, each gated by its own flag in
 * ParkingScreenPreferences. Each show method checks its flag, builds showcase items for the views
 * passed in through ShowCaseBase.generateShowCase, and displays them. The end callbacks write the
 * flag back. Multi-step tutorials store true only when the value passed to the callback equals the
 * item count, so a run that stops early shows again on the next call. resetTutorials clears all
 * five flags.
 */
package app.parking.map2

import android.app.Activity
import android.view.View
import app.resources7.ColorResources
import app.resources7.StringResources2
import app.util3.hide
import app.util3.setInvisible
import app.util3.setVisibleIf
import app.utils.ShowCaseBase
import app.showcase.ShowcasePosition

class ParkingDemoTutorial(activity: Activity, tutorialPreferenceManager: ParkingScreenPreferences)
    : ShowCaseBase(activity) {

    private val preferences: ParkingScreenPreferences = tutorialPreferenceManager

    fun resetTutorials() {
        preferences.setMapScreenShown(false)
        preferences.setCheckinScreenShown(false)
        preferences.setCheckinTicketScreenShown(false)
        preferences.setSettingsScreenShown(false)
        preferences.setOffstreetMapScreenShown(false)
    }

    /**
     * onTutorialEnd runs after the showcase sequence ends, and also right away when the tutorial
     * was already shown. Callers can therefore chain their next step on it in both cases.
     */
    fun showCheckInTutorial(carView: View, dataView: View, onTutorialEnd: (() -> Unit)?) {
        if (!preferences.isCheckinScreenShown()) {
            val showCaseItems = listOf(
                generateShowCase(carView, StringResources2.ParkingDemoCheckInVehicle,
                    ColorResources.color_blue, ColorResources.white, ShowcasePosition.Position.TOP),
                generateShowCase(dataView, StringResources2.ParkingDemoCheckInPicker,
                    ColorResources.color_blue, ColorResources.white, ShowcasePosition.Position.TOP)
            )

            show(showCaseItems) {
                // The callback value is compared to the item count. For example, 2 means both
                // steps were reached and true is stored, while 1 stores false so the tutorial
                // stays pending.
                val showCompleted = it == showCaseItems.size
                preferences.setCheckinScreenShown(showCompleted)
                onTutorialEnd?.invoke()
            }
        } else {
            onTutorialEnd?.invoke()
        }
    }

    fun showDailyTicketTutorial(view: View) {
        if (!preferences.isCheckinTicketScreenShown()) {
            // This tutorial has a single item, and only its trailing lambda sets the flag. It
            // counts as shown only once that lambda has run.
            val showcaseView = generateShowCase(view, StringResources2.ParkingDailyTicketTutorial,
                ColorResources.color_blue, ColorResources.white, ShowcasePosition.Position.TOP) {
                preferences.setCheckinTicketScreenShown(true)
            }

            showCase(showcaseView)
        }
    }

    fun showMapTutorial(searchView: View, locationView: View, settingsView: View, fakeMapItemView: View) {
        if (!preferences.isMapScreenShown()) {
            val showCaseItems = listOf(
                generateShowCase(searchView, StringResources2.ParkingDemoMapSearch,
                    ColorResources.white, ColorResources.color_blue, ShowcasePosition.Position.TOP),
                generateShowCase(locationView, StringResources2.ParkingDemoMapLocation,
                    ColorResources.white, ColorResources.color_blue, ShowcasePosition.Position.RIGHT, shape = ShowcasePosition.Shape.ROUND),
                generateShowCase(settingsView, StringResources2.ParkingDemoMapSettings,
                    ColorResources.white, ColorResources.color_blue, ShowcasePosition.Position.TOP, shape = ShowcasePosition.Shape.ROUND),
                generateShowCase(fakeMapItemView, StringResources2.ParkingDemoMapItem,
                    ColorResources.white, ColorResources.color_blue, ShowcasePosition.Position.TOP, shape = ShowcasePosition.Shape.ROUND))

            show(showCaseItems) {
                // The fake map item is made visible only when the value is 3, which is the step
                // before the fourth item that points at it. Any other value passes false,
                // including 4 on completion.
                fakeMapItemView.setVisibleIf(it == 3)

                val showCompleted = it == showCaseItems.size
                preferences.setMapScreenShown(showCompleted)
            }
        }
    }

    fun showOffstreetTutorial(fakeMapItemView: View) {
        if (!preferences.isOffstreetMapScreenShown()) {
            // The target is set invisible before its showcase is built. The end callback hides it
            // again and sets the flag at the same time.
            fakeMapItemView.setInvisible()

            val showcaseView = generateShowCase(fakeMapItemView, StringResources2.ParkingDemoMapItemOffstreet,
                ColorResources.white, ColorResources.color_blue,
                ShowcasePosition.Position.TOP, shape = ShowcasePosition.Shape.ROUND) {

                fakeMapItemView.hide()
                preferences.setOffstreetMapScreenShown(true)
            }

            showCase(showcaseView)
        }
    }

    fun showSettingsTutorial(historyView: View, faqView: View) {
        if (!preferences.isSettingsScreenShown()) {
            val showCaseItems = listOf(
                generateShowCase(historyView, StringResources2.ParkingDemoSettingsHistory,
                    ColorResources.white, ColorResources.color_blue, ShowcasePosition.Position.TOP),
                generateShowCase(faqView, StringResources2.ParkingDemoSettingsFaq,
                    ColorResources.white, ColorResources.color_blue, ShowcasePosition.Position.BOTTOM))

            show(showCaseItems) {
                // With two items, only a callback value of 2 stores true.
                val showCompleted = it == showCaseItems.size
                preferences.setSettingsScreenShown(showCompleted)
            }
        }
    }

}
