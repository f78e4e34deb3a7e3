package app.ext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2

// Pages added by a FragmentStateAdapter are tagged "f" followed by the item id
fun ViewPager2.findPageFragment(fragmentManager: FragmentManager): Fragment? {
    // Returns null when the current page's fragment has not been created yet.
    return fragmentManager.findFragmentByTag("f$currentItem")
}
