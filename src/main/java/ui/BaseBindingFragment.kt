/*
 * Gives view-binding fragments a base that, in onCreate, asks the subclass to inject dependencies
 * from the hosting activity's component, then applies a move transition to shared-element enter
 * and return. The injected factory builds the activity-scoped AnalyticsViewModel, so injection has
 * to finish before that view model is first read.
 */
package ui

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.transition.TransitionInflater
import androidx.viewbinding.ViewBinding
import ch.tcs.android.modulebase.presentation.base.ViewBindingBaseFragment
import ch.tcs.android.tcsevents.ui.main.activity.ElnoZaActivity
import synefen.AnalyticsViewModel
import events.injection.ActivityComponent
import javax.inject.Inject

abstract class BaseBindingFragment<VB : ViewBinding> :
    ViewBindingBaseFragment<VB>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by activityViewModels<AnalyticsViewModel> { viewModelFactory }

    abstract fun inject(activityComponent: ActivityComponent)

    private fun doInjection() {
        // If the host is not ElnoZaActivity, injection is skipped and viewModelFactory stays
        // uninitialized.
        eventsActivity?.let {
            inject(it.component)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs right after super.onCreate, so viewModelFactory is set before the lazy
        // activityViewModels delegate can ask for it.
        doInjection()

        // If context is null, both shared-element transitions are set to null.
        val transition = context?.let {
            TransitionInflater.from(it)
                .inflateTransition(android.R.transition.move)
        }
        sharedElementEnterTransition = transition
        sharedElementReturnTransition = transition
    }

    /**
     * Null when the fragment has no activity or its activity is another type.
     */
    val eventsActivity: ElnoZaActivity?
        get() = activity as? ElnoZaActivity


}
