/*
 * Tab layout helpers: one appends titled tabs in argument order, and the other registers a
 * listener that reacts only to selection.
 */
package app.bulletins.ext

import com.google.android.material.tabs.TabLayout

/** Adds tabs to the end of the tablayout. */
fun TabLayout.addTabs(vararg titles: String) {
    for (tabString in titles) {
        addTab(newTab().setText(tabString))
    }
}

fun TabLayout.onTabSelected(action: (TabLayout.Tab) -> Unit) {
    // Each call adds another listener, and earlier ones stay registered.
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            action(tab)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }
    })
}
