package app.traffic5

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import app.R
import app.navigation.MainMenuView
import app.preferences2.TrafficPreferences
import app.showcase.Showcase.Position.BOTTOM
import app.showcase.Showcase.Position.RIGHT
import app.showcase.Showcase.Position.TOP
import app.showcase.Showcase.Shape.RECT
import app.showcase.Showcase.Shape.ROUND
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
        // The whole tutorial is skipped once the flag is set. Only the push-switch step sets it.
        if (!trafficPreferences.isTutorialShown) {
            val demoList = listOf(
                buildShowCase(
                    view = mfSearch,
                    titleText = R.string.TrafficDemoSearch,
                    titleColor = R.color.white,
                    highlightColor = R.color.color_blue,
                    side = RIGHT,
                    shape = ROUND
                ),
                buildShowCase(
                    view = mfSettings,
                    titleText = R.string.TrafficDemoFilter,
                    titleColor = R.color.white,
                    highlightColor = R.color.color_blue,
                    side = RIGHT,
                    shape = ROUND
                ),
                buildShowCase(
                    view = mfBottomSheet,
                    titleText = R.string.TrafficDemoBottomWidget,
                    titleColor = R.color.white,
                    highlightColor = R.color.color_blue,
                    side = BOTTOM
                )
            )
            // Runs the three highlights in order: search, filter, then bottom sheet.
            showCases(demoList) {
                // The callback gets a progress count. Reaching the list size (3) means every step
                // was seen, so the app moves on to push settings, where the last step runs.
                if (it == demoList.size) {
                    navigator.navigate(R.id.action_global_settingsPushFragment)
                }
            }
        }
    }

    /**
     * The final tutorial step, shown on the push settings screen.
     */
    fun showPushSwitchShowcase(pushSwitch: View) {
        if (!trafficPreferences.isTutorialShown) {
            // Its action marks the tutorial as shown before opening push settings, so the tour
            // never runs again.
            val buildShowCase = buildShowCase(
                view = pushSwitch,
                titleText = R.string.TrafficDemoPushMessages,
                titleColor = R.color.white,
                highlightColor = R.color.color_blue,
                side = TOP,
                shape = RECT,
                action = {
                    trafficPreferences.isTutorialShown = true
                    navigator.openPushSettings()
                }
            )
            showCase(buildShowCase)
        }
    }
}
