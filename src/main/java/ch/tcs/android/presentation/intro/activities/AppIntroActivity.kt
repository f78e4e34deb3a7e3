/*
 * Runs a three-page intro pager with dot indicators, or goes straight to MainActivity when it was
 * not opened from settings. With the settings extra, onCreate builds the pages and attaches the
 * view to the ContentContract presenter. After that, onConfirmed sets up the adapter, the page
 * listener and the dots, onCancelled advances one page, and onFailed either finishes or shows a
 * usage dialog that leads to MainActivity. pages and dotViews are parallel lists indexed by page
 * position.
 */
package ch.tcs.android.presentation.intro.activities

import hc.IntroPagerAdapter
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import callbacks.SupportActions
import ch.tcs.android.TCSApplication
import ch.tcs.android.databinding.ActivityAppIntroBinding
import ch.tcs.android.domain.model.AppIntroPageModel
import ch.tcs.android.modulebase.presentation.base.ViewBindingBaseActivity
import ch.tcs.android.presentation.main.activities.MainActivity
import com.valneZa.tcs.R
import dialogs2.DialogHelper
import javax.inject.Inject
import app.di5.ActivityModule
import app.contracts.CommonPreferenceManager
import app.presenter.base.ContentContract

/**
 * Activity which shows the usage of this application.
 */
class AppIntroActivity : ViewBindingBaseActivity<ActivityAppIntroBinding>(),
    SupportActions {
    @Inject
    internal lateinit var dialogHelper: DialogHelper
    @Inject
    internal lateinit var presenter: ContentContract
    @Inject
    lateinit var commonPreferenceManager: CommonPreferenceManager


    /**
     * Representing the page drawables, headlines and text.
     */
    private var pages: List<AppIntroPageModel> = listOf()
    /**
     * Holds one dot per page, with the same indices as pages, filled by addPageDots.
     */
    private val dotViews: ArrayList<TextView> = ArrayList()
    /**
     * Overwritten in onCreate from the intent extra, which defaults to false when there are no
     * extras.
     */
    private var isFromSettings: Boolean = true


    private fun injectDependencies() {
        (application as? TCSApplication)?.appComponent?.createIntroComponent(ActivityModule(this))?.inject(this)
    }

    override fun getBindingInflater(): (LayoutInflater) -> ActivityAppIntroBinding = ActivityAppIntroBinding::inflate


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependencies()
        isFromSettings = intent?.extras?.getBoolean(IS_FROM_SETTINGS_KEY, false) ?: false
        // When opened from settings the pages are built on every creation, including recreation.
        // MainActivity is opened only on first creation.
        if(isFromSettings){
            initPages()
        }
        else if(savedInstanceState == null) {
            openMain()
        }
    }

    /**
     * Creates each intro-dot and adds it to the dot container.
     */
    private fun addPageDots() {
        (0 until pages.size).forEach { index ->
            val dotView = TextView(this)
            // Each dot is the DotCharacter string rendered through Html.fromHtml and sized in
            // pixels from AppIntroDotSize.
            dotView.text = Html.fromHtml(getString(R.string.DotCharacter))
            dotView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimensionPixelSize(R.dimen.AppIntroDotSize).toFloat())
            // Every dot except the last gets right padding as spacing, so with three pages dots 0
            // and 1 are padded.
            if (index < pages.size - 1) {
                val rightPadding = resources.getDimensionPixelOffset(R.dimen.app_intro_right_padding)
                dotView.setPadding(0,0, rightPadding, 0)
            }
            dotViews.add(dotView)
            binding?.dotsContainer?.addView(dotView)
        }
        // Highlights the first dot to match the pager's initial item.
        updateDotColors(0)
    }


    /**
     * finish takes the intro off the back stack, so Back from MainActivity does not return here.
     */
    private fun openMain() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()
    }


    /**
     * Initializing the list of the pages, which holding resources for each page.
     */
    private fun initPages() {
        val pageDrawableIds = listOf(R.drawable.pict_intro1,
                R.drawable.pict_intro2,
                R.drawable.pict_intro3)

        val titleStringIds = listOf(
                R.string.IntroPageOneTitle,
                R.string.IntroPageTwoTitle,
                R.string.IntroPageThreeTitle)

        val textStringIds = listOf(
                R.string.IntroPageOneMessage,
                R.string.IntroPageTwoMessage,
                R.string.IntroPageThreeMessage)

        // The three id lists are combined by index into one page model each, so they must stay the
        // same length.
        pages = pageDrawableIds.mapIndexed { index: Int, pageId: Int ->
            AppIntroPageModel(imageResId = pageId,
                    pageTitleResId = titleStringIds[index], pageDescriptionResId = textStringIds[index])
        }
        // The view is attached only after pages is built, so callbacks such as onConfirmed that
        // read pages find it filled.
        presenter.attachView(this)
    }


    /**
     * Handles the click events of the next, or done button.
     *
     * @param view View used to call this method.
     */
    fun onNextClicked(view: View) {
        // On the last page the presenter's onFailure is called; on any other page, onCancellation.
        if (isOnLastPage()) {
            presenter.onFailure()
        } else {
            presenter.onCancellation()
        }
    }

    /**
     * Updates the colors of the intro-dots, used for displaying the position of the current page.
     *
     * @param position Position of the current page.
     */
    private fun updateDotColors(position: Int) {
        (0 until pages.size).forEach { index ->
            val dotColor = if (position == index) R.color.app_into_active_dot_color else R.color.app_into_inactive_dot_color
            // Only the dot at position gets the active color. For position 1 of three, dot 1 is
            // active and dots 0 and 2 are inactive.
            dotViews[index].setTextColor(ContextCompat.getColor(this, dotColor))
        }
    }

    override fun onCancelled() {
        binding?.let {
            // Advances one page but never past the end: on item 2 of three, newPosition 3 is not
            // below 3, so the pager stays where it is.
            val newPosition = it.viewPager.currentItem + 1
            if (newPosition < pages.size) {
                it.viewPager.currentItem = newPosition
            }
        }
    }

    override fun onConfirmed() {
        val introPagerAdapter = IntroPagerAdapter(this, pages)
        binding?.viewPager?.adapter = introPagerAdapter

        val onPageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // isOnLastPage reads the pager's current item, so the button shows GotIt on the
                // last page and Next elsewhere.
                binding?.nextButton?.text = if (isOnLastPage()) getString(R.string.GotIt) else getString(R.string.Next)
                updateDotColors(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        }

        binding?.viewPager?.addOnPageChangeListener(onPageChangeListener)
        binding?.nextButton?.setOnClickListener { onNextClicked(it) }

        addPageDots()
    }

    override fun onFailed() {
        if(isFromSettings) {
            finish()
        } else {
            // When opened from settings the intro just closes; otherwise the advice dialog's
            // action opens MainActivity.
            dialogHelper.showAdviceAppUsageDialog {openMain()}
        }
    }


    /**
     * Returns true when currently viewing the last page.
     *
     * @return True when viewing the last page.
     */
    private fun isOnLastPage(): Boolean = binding?.viewPager?.currentItem  ==  pages.size - 1

    /**
     * The key is private, so callers get it through getFromSettingsKey to set the boolean extra.
     */
    companion object {
        private val IS_FROM_SETTINGS_KEY = "IS_FROM_SETTINGS"
        fun getFromSettingsKey() = IS_FROM_SETTINGS_KEY
    }
}
