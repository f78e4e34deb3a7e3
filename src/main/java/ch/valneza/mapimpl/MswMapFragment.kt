/*
 * Fragment that inflates a layout holding a child map fragment and hands that map out, wrapped in
 * a GoogleMapAdapter, as a MapController. getMapAsync needs the view to exist first, because it
 * looks the child up by id.
 */
package ch.valneza.mapimpl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import app.ids.ViewIds
import app.map.google.GoogleMapAdapter
import com.valneZa.tcs.R
import map.MapController

class MswMapFragment : Fragment() {

    private fun invokeMapCallback(funcCall: (MapController) -> Unit, map: GoogleMap) {
        val mapAdapter = GoogleMapAdapter()
        mapAdapter.googleMap = map
        funcCall.invoke(mapAdapter)
    }

    fun getMapAsync(funcCall: (MapController) -> Unit) {
        val mapFragment: SupportMapFragment =
            childFragmentManager.findFragmentById(ViewIds.mswGmsMap) as SupportMapFragment
        // The callback runs once the map is ready and receives a new adapter around it for every
        // call.
        mapFragment.getMapAsync { invokeMapCallback(funcCall, it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.msw_fragment_layout, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun getMapFragment(): Fragment? {
        return childFragmentManager.findFragmentById(ViewIds.mswGmsMap)
    }
}
