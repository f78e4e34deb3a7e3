/*
 * Builds its RecyclerView in code and asks its Listener for the next page when the user scrolls to
 * the end. The loading flag keeps page requests to one at a time. A request ends when its result
 * listener fires, when showItems delivers items or when onLoadFailed is called, and each of these
 * clears the flag. The listener and the decorator are set only through newInstance, so a fragment
 * made any other way never requests pages.
 */
package app.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.parse.ParseController
import java.util.Date

/**
 * The activity history as a list: its host loads the pages (Listener), the loader hands it the items to show.
 */
class ActivityListFragment : Fragment(), CardItem {

    interface Listener {
        fun loadPage(startDate: Date, listener: ParseController.ResultListener?)

        fun reload(listener: ParseController.ResultListener?)

        fun onItemClicked(item: ActivityItem)
    }

    private var listener: Listener? = null
    /**
     * The default applies unless newInstance supplies a decorator, and it is read once, when the
     * view is created.
     */
    private var decorator: ActivityListAdapter.ItemDecorator = ActivityListAdapter.DefaultItemDecorator()
    /**
     * Kept so the scroll listener can tell whether the list is empty and can take the last item's
     * date as the start of the next page.
     */
    private var items: List<ActivityItem> = emptyList()
    private var adapter: ActivityListAdapter? = null

    override var loading: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(requireContext())
        list.layoutManager = LinearLayoutManager(requireContext())
        list.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        // The adapter starts with the items already known, so items delivered before the view
        // existed appear at once.
        adapter = ActivityListAdapter(items, decorator)
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // At the end of the list the next page, older than the last item, is asked for.
                if (!loading && items.isNotEmpty() && !recyclerView.canScrollVertically(1)) {
                    // Set before the request so that further scroll events during it ask for
                    // nothing; with no items nothing is requested, because there is no date to
                    // page from.
                    loading = true
                    // The result listener only clears the flag; the new items arrive through
                    // showItems.
                    listener?.loadPage(items.last().date, ParseController.ResultListener { _, _ -> loading = false })
                }
            }
        })
        return list
    }

    override fun showItems(items: List<ActivityItem>) {
        // The field is replaced, not extended, so the next page is requested from the last of
        // these items.
        this.items = items
        loading = false
        // Before onCreateView there is no adapter yet, and the stored items are picked up when the
        // view is created.
        adapter?.setItems(items)
    }

    override fun onLoadFailed() {
        loading = false
    }

    companion object {
        @JvmStatic
        fun newInstance(listener: Listener, decorator: ActivityListAdapter.ItemDecorator): ActivityListFragment {
            val fragment = ActivityListFragment()
            fragment.listener = listener
            fragment.decorator = decorator
            return fragment
        }
    }
}
