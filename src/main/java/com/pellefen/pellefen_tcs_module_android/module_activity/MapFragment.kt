/*
 * Inflates a layout holding a PellefenMapView and passes each fragment lifecycle event on to that
 * view. The map view is looked up by id on every callback rather than kept in a field, and the
 * nullable lookup lets the calls be skipped when the layout has no such view. The map's own create
 * step runs in onViewCreated with the saved bundle, and its destroy step runs in onDestroyView
 * while the view still exists.
 */
package com.pellefen.pellefen_tcs_module_android.module_activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.core.Logger2
import com.pellefen.pellefen_tcs_module_android.R

/**
 * Hosts a PellefenMapView and forwards each fragment lifecycle callback to it, since the map view
 * needs these calls to run.
 */
class MapFragment : Fragment() {
    
    companion object {
        @JvmStatic
        fun newInstance() = MapFragment()
    }
    
    //region Override
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        
        return inflater.inflate(R.layout.fragment_map, container,false)
        
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        
        // this.view is the same view passed in; the saved bundle lets the map restore the state
        // written in onSaveInstanceState.
        val pellefenMap = this.view!!.findViewById<PellefenMapView?>(R.id.pellefenMap)
        pellefenMap?.onCreate(savedInstanceState)

    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        
    }
    
    override fun onResume() {
        super.onResume()
        
        // view!! here and in onStart, onPause and onStop throws if the fragment has no view at
        // that point.
        val pellefenMap = this.view!!.findViewById<PellefenMapView?>(R.id.pellefenMap)
        pellefenMap?.onResume()
    }
    
    override fun onStart() {
        super.onStart()
        val pellefenMap = this.view!!.findViewById<PellefenMapView?>(R.id.pellefenMap)
        pellefenMap?.onStart()
    }
    
    override fun onPause() {
        // Pause, stop and destroy events are logged with a fixed tag.
        Logger2.logInfoWithFlag("Pellefen MapFragment", true, "onPause")
        super.onPause()
        val pellefenMap = this.view!!.findViewById<PellefenMapView?>(R.id.pellefenMap)
        pellefenMap?.onPause()
    }
    
    override fun onStop() {
        Logger2.logInfoWithFlag("Pellefen MapFragment", true, "onStop")
        super.onStop()
        val pellefenMap = this.view!!.findViewById<PellefenMapView?>(R.id.pellefenMap)
        pellefenMap?.onStop()
    }
    
    override fun onDestroy() {
        Logger2.logInfoWithFlag("Pellefen MapFragment", true, "onDestroy")
        super.onDestroy()
        // the fragment's view is usually already gone here
        val pellefenMap = this.view?.findViewById<PellefenMapView?>(R.id.pellefenMap)
        pellefenMap?.onDestroy()
    }
    
    override fun onDestroyView() {
        Logger2.logInfoWithFlag("Pellefen MapFragment", true, "onDestroyView")
        // The lookup runs before super.onDestroyView so the map view can still be found and
        // destroyed.
        val pellefenMap = this.view?.findViewById<PellefenMapView?>(R.id.pellefenMap)
        pellefenMap?.onDestroy()
        super.onDestroyView()
    }
    
    override fun onLowMemory() {
        super.onLowMemory()
        val pellefenMap = this.view?.findViewById<PellefenMapView?>(R.id.pellefenMap)
        pellefenMap?.onLowMemory()
    }
    
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val pellefenMap = this.view?.findViewById<PellefenMapView?>(R.id.pellefenMap)
        // Called after super, adding the map's state to the same bundle that onViewCreated later
        // receives.
        pellefenMap?.onSaveInstanceState(outState)
    }
    
    //endregion
}
