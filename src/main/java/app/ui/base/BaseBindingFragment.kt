/*
 * Base fragment for view-binding screens that injects subclasses through the hosting
 * MainActivity's component during onCreate. Subclasses implement inject to pass themselves to
 * AppComponent, which fills viewModelFactory. The activity-scoped MainFragmentViewModel is then
 * created lazily from that factory.
 */
package app.ui.base

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.di3.AppComponent
import ch.tcs.android.modulebase.presentation.base.ViewBindingBaseFragment
import ch.tcs.android.traffic2020.ui.MainActivity
import javax.inject.Inject
import traffic.viewmodel.MainFragmentViewModel

abstract class BaseBindingFragment<VB : ViewBinding> : ViewBindingBaseFragment<VB>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: MainFragmentViewModel by activityViewModels { viewModelFactory }

    abstract fun inject(appComponent: AppComponent)

    /**
     * When the fragment is not hosted by MainActivity, injection is skipped and viewModelFactory
     * stays uninitialized.
     */
    private fun doInjection() {
        getMainActivity()?.let {
            inject(it.trafficComponent)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        doInjection()
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    private fun trackScreen() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun getMainActivity(): MainActivity? = activity as? MainActivity
}
