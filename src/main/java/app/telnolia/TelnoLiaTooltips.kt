package app.telnolia

import android.app.Activity
import android.view.View
import app.showcase.ShowcasePosition
import app.utils.ShowCaseBase
import com.valneZa.tcs.R

class TelnoLiaTooltips(activity: Activity) : ShowCaseBase(activity) {

    /**
     * The three views receive the deactivate, reorder and save hints in that order; swapping
     * arguments moves the hints to other views.
     */
    fun showDemoTooltips(view1: View, view2: View, view3: View){
        val tooltipDeactivate =  buildShowCase(view1,
            R.string.TelnoLiaDeactivateModule,
            R.color.white,
            R.color.color_blue,
            ShowcasePosition.Side.LEFT,
            roundShape = ShowcasePosition.Shape.ROUND)
        val tooltipReorder =  buildShowCase(view2,
            R.string.TelnoLiaReorderModule,
            R.color.white,
            R.color.color_blue,
            ShowcasePosition.Side.TOP,
            roundShape = ShowcasePosition.Shape.ROUND)
        // Unlike the first two, no roundShape is passed here, so buildShowCase applies its
        // default.
        val tooltipSave = buildShowCase(view3,R.string.TelnoLiaSave,
            R.color.white,
            R.color.color_blue,
            ShowcasePosition.Side.TOP)
        // List order is the order in which showCases presents the tooltips.
        showCases(listOf(tooltipDeactivate, tooltipReorder, tooltipSave))
    }

}
