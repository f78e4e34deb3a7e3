/*
 * Subclasses supply a binding inflater and an inject method. onAttach injects, onCreateView
 * inflates and stores the binding, and onDestroyView drops it, so binding is null outside the
 * view's lifetime.
 */
package base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.di3.AppComponent
import ch.tcs.android.traffic2020.ui.MainActivity
import javax.inject.Inject

/**
 * Base of the traffic screens: injected from the activity's component when attached, with a view
 * binding that lives from onCreateView to onDestroyView.
 */
abstract class BindingFragment<B : ViewBinding> : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    var binding: B? = null
        private set

    abstract fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> B

    abstract fun inject(activityComponent: AppComponent)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity() as MainActivity).trafficComponent.let { inject(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A missing container is replaced by a throwaway FrameLayout so the inflater has a parent
        // for layout params; passing false keeps the view unattached to it.
        val parent = container ?: android.widget.FrameLayout(inflater.context)
        binding = getBindingInflater().invoke(inflater, parent, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
