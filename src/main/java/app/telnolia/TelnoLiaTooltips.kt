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
        val tooltipDeactivate =  generateShowCase(view1,
            R.string.TelnoLiaDeactivateModule,
            R.color.white,
            R.color.color_blue,
            ShowcasePosition.Position.LEFT,
            shape = ShowcasePosition.Shape.ROUND)
        val tooltipReorder =  generateShowCase(view2,
            R.string.TelnoLiaReorderModule,
            R.color.white,
            R.color.color_blue,
            ShowcasePosition.Position.TOP,
            shape = ShowcasePosition.Shape.ROUND)
        // Unlike the first two, no shape is passed here, so generateShowCase applies its
        // default.
        val tooltipSave = generateShowCase(view3,R.string.TelnoLiaSave,
            R.color.white,
            R.color.color_blue,
            ShowcasePosition.Position.TOP)
        // List order is the order in which show presents the tooltips.
        show(listOf(tooltipDeactivate, tooltipReorder, tooltipSave))
    }

}
