/*
 * Supplies a two-page pager, nearby incidents first and all incidents second, with page titles
 * looked up through the string resources.
 */
package incident.widget

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.resources7.StringResources2
import app.strings2.StringResources

class IncidentPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {
    /**
     * Created once per adapter and returned by index; the order must match titleIds.
     */
    private val fragments: List<Fragment> = listOf(
        IncidentListFragment.newInstance(IncidentListFragment.Type.NEARBY),
        IncidentListFragment.newInstance(IncidentListFragment.Type.ALL)
    )

    private val titleIds = listOf(
        StringResources2.TrafficNearby,
        StringResources2.AllItems
    )

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * The position indexes titleIds directly, so a position outside 0..1 throws.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return StringResources.getInstance().getString(titleIds[position])
    }
}
