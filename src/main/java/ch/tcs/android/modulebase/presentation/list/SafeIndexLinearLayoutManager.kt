/*
 * LinearLayoutManager that turns off predictive item animations and catches
 * IndexOutOfBoundsException from a layout pass, so an out-of-range index during layout ends that
 * pass instead of crashing the app.
 */
package ch.tcs.android.modulebase.presentation.list

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SafeIndexLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun supportsPredictiveItemAnimations() = false

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // could be ignored
        }
    }
}
