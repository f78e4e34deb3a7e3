/*
 * Builds the itinerary pager from the journey that SearchManager holds as selected. afterViews
 * decides once whether there is a return leg, and both the page count and the tab strip follow
 * from that one flag.
 */
package com.bratatix.sdk.ui.searches;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bratatix.sdk.R;
import com.bratatix.sdk.models.search.search_results.Direction;
import com.bratatix.sdk.models.search.search_results.journey_set.Journey;
import com.bratatix.sdk.utils.services.SearchManager;
import com.google.android.material.tabs.TabLayout;

/**
 * The details of the selected journey: one JourneyDetailsFragmentContent page for the outbound
 * direction and, when the journey has a return, one for the inbound direction, with a tab each.
 * JourneyDetailsFragment_ injects the search manager and binds the pager and the tabs.
 */
public class JourneyDetailsFragment extends Fragment {

    SearchManager searchManager;

    ViewPager viewPager;

    TabLayout tabLayout;

    void afterViews() {
        Journey journey = searchManager.getSelectedJourney();
        // A null selected journey counts as one-way, so the pager still shows a single outbound
        // page. A journey with an empty inbound segment list does the same.
        final boolean withReturn = journey != null && !journey.getSegments(Direction.inbound).isEmpty();
        // The child fragment manager ties the pages to this fragment's lifecycle, and with
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // A new content fragment is built on every call. Position 0 is always outbound,
                // and position 1, which exists only when withReturn, is inbound.
                JourneyDetailsFragmentContent content = JourneyDetailsFragmentContent_.builder().build();
                content.setDirection(position == 0 ? Direction.outbound : Direction.inbound);
                return content;
            }

            @Override
            public int getCount() {
                return withReturn ? 2 : 1;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.com_bratatix_sdk_outbound : R.string.com_bratatix_sdk_inbound);
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        // The strip shows only when there are two pages; a one-way journey shows its outbound page
        // with no tabs.
        tabLayout.setVisibility(withReturn ? android.view.View.VISIBLE : android.view.View.GONE);
    }
}
