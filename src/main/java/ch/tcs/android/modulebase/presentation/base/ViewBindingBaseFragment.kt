/*
 * Base fragment that inflates a subclass-chosen binding in onCreateView and clears it in
 * onDestroyView, so binding is non-null and isViewCreated is true only while the view exists.
 */
package ch.tcs.android.modulebase.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class ViewBindingBaseFragment<VB : ViewBinding> : Fragment() {

    abstract fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> VB

    private var _binding: VB? = null

    protected var isViewCreated = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // false keeps the view unattached to the container; the fragment manager adds the returned
        // root itself.
        _binding = getBindingInflater().invoke(inflater, container, false)
        isViewCreated = true;
        return requireNotNull(_binding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isViewCreated = false
        _binding = null
    }

    protected val binding get(): VB? = _binding
}
