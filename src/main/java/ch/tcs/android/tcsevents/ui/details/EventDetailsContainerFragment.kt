/*
 * Shows event details in a swipeable pager with a counter and previous/next buttons. Pages come
 * from the injected EventsHolder, starting at the position in the navigation arguments. Swipes and
 * button taps both change the page, which fires onPageSelected and so refreshNavigation, keeping
 * the counter and end buttons current.
 */
package ch.tcs.android.tcsevents.ui.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import ui.BaseBindingFragment
import app.ui.binding4.DetailsPagerBinding
import events.injection.ActivityComponent
import app.eventdetails.EventDetailsContainerFragmentArgs
import app.eventdetails.EventDetailsPagerAdapter
import app.events2.EventsHolder
import app.bulletins.ext.setGoneIf
import app.bulletins.ext.setInvisibleIf
import javax.inject.Inject
import fragmentmodules.CalendarModule

class EventDetailsContainerFragment :
        BaseBindingFragment<DetailsPagerBinding>() {

    val navArgs by navArgs<EventDetailsContainerFragmentArgs>()

    @Inject lateinit var eventsManager: EventsHolder
    /**
     * Other code can read it, but only this fragment assigns it, once the binding exists.
     */
    var viewPager: ViewPager? = null
        private set
    private var navigationRoot: View? = null

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DetailsPagerBinding = DetailsPagerBinding::inflate

    override fun inject(activityComponent: ActivityComponent) = activityComponent
            .buildCalendarComponent(CalendarModule()).inject(this)


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding?.apply {

            // The qualified this is needed because inside apply, viewPager refers to the binding's
            // own field.
            this@EventDetailsContainerFragment.viewPager = viewPager
            navigationRoot = navigation.root

            // With a single event, the whole navigation bar is hidden.
            navigation.root.setGoneIf(eventsManager.getCount() == 1)
            viewPager.adapter = EventDetailsPagerAdapter(
                    fm = childFragmentManager,
                    eventsManager = eventsManager
            )
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) = Unit

                override fun onPageScrolled(position: Int,
                                            positionOffset: Float,
                                            positionOffsetPixels: Int) = Unit

                override fun onPageSelected(position: Int) {
                    refreshNavigation()
                }
            })

            viewPager.currentItem = navArgs.eventPosition
            // Makes the counter and buttons match the start position even if no page-selected
            // event fires.
            refreshNavigation()
            navigation.nextButton.setOnClickListener { showNextPage()  }
            navigation.previousButton.setOnClickListener { showPreviousPage() }
        }

    }

    /**
     * Example with 3 events: item 0 shows "1/3", hides previous and shows next; item 2 shows "3/3"
     * and hides next.
     */
    private fun refreshNavigation() = binding?.apply {
        navigation.countView.text = "${viewPager.currentItem + 1}/${eventsManager.getCount()}"
        navigation.nextButtonContainer.setInvisibleIf(
                viewPager.currentItem >= eventsManager.getCount() - 1
        )
        navigation.previousButtonContainer.setInvisibleIf(viewPager.currentItem < 1)
    }

    /**
     * Takes the binding as receiver, so it can only be called from code that has a binding; the
     * animated move fires onPageSelected, which refreshes navigation.
     */
    private fun DetailsPagerBinding.showNextPage() {
        if (viewPager.currentItem < eventsManager.getCount()) {
            viewPager.setCurrentItem(viewPager.currentItem + 1, true)
        }
    }

    /**
     * Does nothing on the first page; otherwise moves one page back with animation.
     */
    private fun DetailsPagerBinding.showPreviousPage() {
        if (viewPager.currentItem > 0) {
            viewPager.setCurrentItem(viewPager.currentItem - 1, true)
        }
    }
}
