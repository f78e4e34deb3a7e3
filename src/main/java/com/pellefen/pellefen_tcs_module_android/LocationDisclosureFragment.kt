/*
 * Shows the location disclosure layout and hands the tap on its nextStep text to a block supplied
 * by the caller, so the caller decides what happens next. The block is held in a constructor
 * parameter and may be null, in which case the tap does nothing.
 */
package com.pellefen.pellefen_tcs_module_android

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * View (its content!) displaying requesting permission from user.
 */
internal class LocationDisclosureFragment(private val permissionsBlock: (() -> Unit)? = null) : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.location_disclosure, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Casting to a nullable TextView means a layout without nextStep is left without a
        // listener instead of throwing.
        super.onViewCreated(view, savedInstanceState)
        (requireView().findViewById(R.id.nextStep)  as TextView?)?.setOnClickListener { permissionsBlock?.invoke() }
    }

    companion object {
        @JvmStatic
        fun newInstance(permissionsBlock: () ->Unit): LocationDisclosureFragment {
            return LocationDisclosureFragment(permissionsBlock)
        }
    }
}
