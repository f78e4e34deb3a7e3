/*
 * Card view that fills the content slot of SupportEmptyStateCardView with a full-size white
 * RecyclerView laid out by SafeIndexLinearLayoutManager. Because the list is registered as
 * contentView, the parent's setTracking can swap it with the empty state.
 */
package ch.tcs.android.modulebase.presentation.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import ch.tcs.android.modulebase.presentation.list.SafeIndexLinearLayoutManager

open class BaseListCardView : SupportEmptyStateCardView {

    protected lateinit var recyclerView : RecyclerView

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun initViews() {
        super.initViews()

        // recyclerView exists only after initViews runs, so calling addDividerItemDecoration
        // earlier throws UninitializedPropertyAccessException on the lateinit field.
        recyclerView = RecyclerView(context)
        recyclerView.setBackgroundColor(Color.WHITE)
        recyclerView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        recyclerView.layoutManager = SafeIndexLinearLayoutManager(context)
        contentView = recyclerView
        // Added after the state views from super.initViews, so the opaque white list sits on top
        // of them in the FrameLayout while visible.
        addView(recyclerView)
    }

    /**
     * @param dividerItemDecoration DividerItem decorator
     */
    fun addDividerItemDecoration(dividerItemDecoration: RecyclerView.ItemDecoration) {
        recyclerView.addItemDecoration(dividerItemDecoration)
    }
}
