/*
 * Runs the traffic screen's first-use tutorial through ShowCaseBase. It has a three-step
 * walkthrough over the search button, settings button and bottom sheet, plus a single step on the
 * push switch. Both are skipped once TrafficPreferences marks the tutorial as shown, and only the
 * push-switch step sets that flag. Finishing the first sequence opens push settings through the
 * navigator.
 */
package app.traffic5

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import com.valneZa.tcs.R
import menu.MainMenuView
import app.preferences2.TrafficPreferences
import app.showcase.ShowcasePosition.Position.BOTTOM
import app.showcase.ShowcasePosition.Position.RIGHT
import app.showcase.ShowcasePosition.Position.TOP
import app.showcase.ShowcasePosition.Shape.RECT
import app.showcase.ShowcasePosition.Shape.ROUND
import app.utils.ShowCaseBase

class TrafficShowcaseController(
    activity: Activity,
    private val trafficPreferences: TrafficPreferences,
    private val navigator: MainMenuView
) : ShowCaseBase(activity) {

    fun showShowcase(
        mfSearch: AppCompatImageButton,
        mfSettings: AppCompatImageButton,
        mfShowcaseView: View,
        mfBottomSheet: View
    ) {
        // This guard stops either tutorial once the preference flag has been set.
        if (!trafficPreferences.isTutorialShown) {
            // Steps are shown in list order. The bottom-sheet step keeps generateShowCase's
            // default shape.
            val demoList = listOf(
                generateShowCase(
                    target = mfSearch,
                    textId = R.string.TrafficDemoSearch,
                    largeIconId = R.drawable.ic_traffic,
                    iconId = R.drawable.ic_traffic,
                    position = RIGHT,
                    shape = ROUND
                ),
                generateShowCase(
                    target = mfSettings,
                    textId = R.string.TrafficDemoFilter,
                    largeIconId = R.drawable.ic_traffic,
                    iconId = R.drawable.ic_traffic,
                    position = RIGHT,
                    shape = ROUND
                ),
                generateShowCase(
                    target = mfBottomSheet,
                    textId = R.string.TrafficDemoBottomWidget,
                    largeIconId = R.drawable.ic_traffic,
                    iconId = R.drawable.ic_traffic,
                    position = BOTTOM
                )
            )
            show(demoList) {
                // Push settings open only when the value passed back equals the step count, which
                // is 3 here.
                if (it == demoList.size) {
                    navigator.openPushSettings()
                }
            }
        }
    }

    fun showPushSwitchShowcase(pushSwitch: View) {
        if (!trafficPreferences.isTutorialShown) {
            // The shown flag is set only in this step's callback, together with opening push
            // settings. Until that callback runs, the three-step walkthrough can appear again.
            val buildShowCase = generateShowCase(
                target = pushSwitch,
                textId = R.string.TrafficDemoPushMessages,
                largeIconId = R.drawable.ic_traffic,
                iconId = R.drawable.ic_traffic,
                position = TOP,
                shape = RECT,
                callback = {
                    trafficPreferences.isTutorialShown = true
                    navigator.openPushSettings()
                }
            )
            showCase(buildShowCase)
        }
    }
}
