/*
 * Adapts a list of intro page models to a ViewPager, with one inflated page per model showing its
 * image, title and description resources. instantiateItem adds the page view to the container
 * itself and returns that same view as the page key. isViewFromObject then matches the page by
 * equality with that key, and destroyItem removes it again.
 */
package hc

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.ui.binding2.AppIntroPageBinding
import ch.tcs.android.domain.model.AppIntroPageModel

class IntroPagerAdapter(
    private val context: Context,
    private val items: List<AppIntroPageModel>
) : PagerAdapter() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        if (obj is View) {
            container.removeView(obj)
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        // attachToRoot is false because the view is added explicitly below. Attaching it here as
        // well would add it twice.
        val binding = AppIntroPageBinding.inflate(inflater, container, false)
        val model = this.items[position]

        binding.paiImageView.setImageResource(model.imageResId)
        binding.paiTitleTextView.setText(model.pageTitleResId)
        binding.paiDescriptionTextView.setText(model.pageDescriptionResId)

        container.addView(binding.root)

        // The returned root is the key the pager later hands to isViewFromObject and destroyItem.
        return binding.root
    }

    override fun getCount(): Int {
        return this.items.count()
    }

    // Pages are always recreated when the data set changes
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }
}
