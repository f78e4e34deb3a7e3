/*
 * Shows a card as a pager whose second page only becomes reachable after a flip, with a row of
 * dots as the page indicator. A flip from the host interface sets pageState and pageCount, tells
 * the adapter its count changed and rebuilds the dots. Selecting a page then moves the active dot.
 * While the fragment is resumed it can force full brightness and keep the screen on, and it undoes
 * both on pause. onViewCreated must run before any flip, because it creates the child fragments
 * and the adapter that the flip handlers use.
 */
package ch.sbb.spc

import android.content.res.Configuration
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.auth2.SwissPassBackFragment
import app.auth2.SwissPassFrontFragment
import app.auth2.SwissPassHost
import com.bratatix.sdk.R

class SwissPassMobileFragment : Fragment(), ViewPager.OnPageChangeListener, SwissPassHost {

    companion object {
        /**
         * The adapter reports these page counts: one page while the front is shown, and two once
         * the back has been reached.
         */
        private const val PAGE_COUNT_FIRST = 1
        private const val PAGE_COUNT_SECOND = 2
        /**
         * BACK also serves as the number of dots drawn, so the front shows no dots and the back
         * shows two.
         */
        private const val PAGE_STATE_FRONT = 0
        private const val PAGE_STATE_BACK = 2

        /**
         * The dot size is in raw pixels, since it goes straight into ViewGroup.LayoutParams, and
         * the companion shares it across all instances.
         */
        private var dotSize = 32
    }

    private lateinit var swissPassMobileFrontFragment: SwissPassFrontFragment
    private lateinit var swissPassMobileBackFragment: SwissPassBackFragment

    /**
     * This stays null until onViewCreated, and the flip handlers dereference it with !!.
     */
    private var pagerAdapter: androidx.viewpager.widget.PagerAdapter? = null

    private var pageState = PAGE_STATE_FRONT
    private var pageCount = PAGE_COUNT_FIRST

    private var darkmode = false

    /**
     * A flip reported while front is true switches to the back page, and any other flip switches
     * to the front. Flips that arrive while the fragment is not attached are ignored.
     */
    override fun onFlip(front: Boolean) {
        if (isAdded) {
            if (front) {
                showBackPage()
            } else {
                showFrontPage()
            }
        }
    }

    private fun showFrontPage() {
        // The guard skips the adapter refresh and the dot rebuild when this page is already shown.
        if (pageState != PAGE_STATE_FRONT) {
            pageState = PAGE_STATE_FRONT
            pageCount = PAGE_COUNT_FIRST
            // notifyDataSetChanged makes the pager read getCount again, which removes the back
            // page.
            pagerAdapter!!.notifyDataSetChanged()
            rebuildDots()
        }
    }

    private fun showBackPage() {
        if (pageState != PAGE_STATE_BACK) {
            pageState = PAGE_STATE_BACK
            pageCount = PAGE_COUNT_SECOND
            // The count now becomes 2, so the back page can be swiped to.
            pagerAdapter!!.notifyDataSetChanged()

            rebuildDots()
        }
    }

    private fun rebuildDots() {
        if (!isAdded) return

        requireView().findViewById<LinearLayout>(R.id.llDots).removeAllViews()
        // With pageState 2 this adds two inactive dots (indices 0 and 1). With pageState 0 the row
        // stays empty.
        for (i in 0 until pageState) {
            val dot = ImageView(context)
            dot.layoutParams = ViewGroup.LayoutParams(dotSize, dotSize)
            dot.setImageDrawable(ContextCompat.getDrawable(
                context!!,
                R.drawable.dots_step_indicator_dot_inactive
            ))
            requireView().findViewById<LinearLayout>(R.id.llDots).addView(dot)
        }
        // The first dot becomes active after each rebuild. When there are no dots, selectDot loops
        // zero times.
        selectDot(0)
    }

    /**
     * Only the dot at currentStepPosition gets the active drawable. A position with no matching
     * dot leaves every dot inactive.
     */
    private fun selectDot(currentStepPosition: Int) {
        if (!isAdded) return

        val container = requireView().findViewById<LinearLayout>(R.id.llDots)
        val dotsCount = container.childCount
        var dot: ImageView
        var step: Int
        var drawableId: Drawable?
        for (i in 0 until dotsCount) {
            // The cast holds because rebuildDots only adds ImageViews to this container.
            dot = container.getChildAt(i) as ImageView
            step = i
            drawableId = if (currentStepPosition == step) {
                ContextCompat.getDrawable(context!!, R.drawable.dots_step_indicator_dot_active)
            } else {
                ContextCompat.getDrawable(context!!, R.drawable.dots_step_indicator_dot_inactive)
            }
            dot.setImageDrawable(drawableId)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * The selected pager position picks the active dot, so page 1 lights the second dot.
     */
    override fun onPageSelected(position: Int) {
        if (isAdded) {
            selectDot(position)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * Pairing pause with resume restores the screen settings whenever the fragment leaves the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        resetBrightness()
    }

    override fun onResume() {
        super.onResume()
        boostBrightness()
    }

    private fun resetBrightness() {
        // The brightness is only touched while the fragment is attached and the client setting
        // allows it.
        if (isAdded && SwissPassMobileClient.instance.automaticallyAdjustBrightness) {
            // set brightness and flags
            activity!!.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

            val windowManager = activity!!.window.attributes
            // BRIGHTNESS_OVERRIDE_NONE hands brightness back to the system setting.
            windowManager.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
            // Assigning the attributes back to the window is what applies the change.
            activity!!.window.attributes = windowManager
        }
    }

    private fun boostBrightness() {
        if (isAdded && SwissPassMobileClient.instance.automaticallyAdjustBrightness) {
            // set brightness and flags
            activity!!.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

            val windowManager = activity!!.window.attributes
            // The value 1.0f is the top of the 0 to 1 brightness range.
            windowManager.screenBrightness = 1.0f
            activity!!.window.attributes = windowManager
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // New child fragments are created each time the view is created, and the adapter hands out
        // these instances.
        swissPassMobileFrontFragment = SwissPassFrontFragment.create()
        swissPassMobileBackFragment = SwissPassBackFragment.create()

        val currentNightMode =
            resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK // Check uiMode with bitwise and
        // Any value other than UI_MODE_NIGHT_YES, including an undefined mode, counts as light.
        darkmode = when (currentNightMode) {
            Configuration.UI_MODE_NIGHT_NO -> false // Night mode is not active, we're using the light theme
            Configuration.UI_MODE_NIGHT_YES -> true // Night mode is active, we're using dark theme
            else -> false
        }

        if (darkmode) {
            requireView().findViewById<LinearLayout>(R.id.llDots).setBackgroundColor(
                resources.getColor(R.color.swisspass_darkmode_background)
            )
        } else {
            requireView().findViewById<LinearLayout>(R.id.llDots).setBackgroundColor(
                resources.getColor(R.color.swisspass_white)
            )
        }

        val typeface: Typeface? = ResourcesCompat.getFont(activity!!, R.font.helvetica_new_medium)
        requireView().findViewById<TextView>(R.id.swisspass_title_2).setTypeface(typeface)

        val typeface2: Typeface? = ResourcesCompat.getFont(activity!!, R.font.helvetica_new_light)
        requireView().findViewById<TextView>(R.id.swisspass_title).setTypeface(typeface2)

        pagerAdapter = PagerAdapter(childFragmentManager)

        val viewPager = requireView().findViewById<WrapContentHeightViewPager>(R.id.swisspassmobile_viewPager)
        // A limit of 2 keeps both pages alive, so flipping does not recreate them.
        viewPager.offscreenPageLimit = 2
        viewPager.adapter = pagerAdapter
        viewPager.addOnPageChangeListener(this)
    }

    /**
     * Position 0 maps to the front fragment and any other position maps to the back. The count
     * follows pageCount, so only the front exists until a flip.
     */
    private inner class PagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return if (position == 0) {
                swissPassMobileFrontFragment
            } else {
                swissPassMobileBackFragment
            }
        }

        override fun getCount(): Int {
            return pageCount
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without attaching it, because the fragment system attaches the
        // returned view.
        return inflater.inflate(R.layout.swisspassmobile_fragment, container, false)!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
