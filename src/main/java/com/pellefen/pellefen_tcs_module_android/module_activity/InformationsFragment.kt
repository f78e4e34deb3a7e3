/*
 * Shows the last position the SDK reports and hosts a list of past activity items beneath it.
 * onCreateView inflates the layout, builds an ActivityListFragment with this fragment as its
 * listener and TravelSafetyActivityListDecorator as its item styling, and wraps that list in a
 * NotificationLoader. The list's paging and reload callbacks come back to loadPage and reload,
 * which forward to that loader, so both need onCreateView to have run first. onResume calls
 * refreshState, which reads address, coordinates and send time from the SDK afresh each time and
 * shows or hides the position block.
 */
package com.pellefen.pellefen_tcs_module_android.module_activity

import android.location.Location
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.activity.ActivityItem
import app.activity.ActivityListFragment
import app.activity.NotificationLoader
import app.parse.ParseController
import com.pellefen.pellefen_tcs_module_android.R
import java.util.Date
import pellefen.core.PellefenController
import geo.GeoPoint

class InformationsFragment : Fragment(), ActivityListFragment.Listener {
    
    companion object {
        
        @JvmStatic
        fun newInstance() = InformationsFragment()
    }
    
    /**
     * Assigned only in onCreateView; loadPage or reload before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activityListHelper : NotificationLoader
    
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    
    //region privates
    
    private fun convertCoordsToDegree(coords : GeoPoint) : String {
        
        val sb = StringBuilder()
        
        val normalLat = coords.latitude()
        val normalLng = coords.longitude()
        
        //region latitude
        if (normalLat < 0) {
            //south / negative
            sb.append("S ")
        }
        else {
            //north / positive
            sb.append("N ")
        }
    
        // The absolute value is converted so the hemisphere letter alone carries the sign.
        // FORMAT_SECONDS gives degrees, minutes and seconds joined by colons, so -33.5 yields "S "
        // followed by 33°30'0".
        val hminsLat = Location.convert(
            Math.abs(normalLat),
            Location.FORMAT_SECONDS
        )
        // Indices 0 to 2 below assume the converted string always has three colon-separated parts.
        val splitLat = hminsLat.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        sb.append(splitLat[0]).append("°")
        sb.append(splitLat[1]).append("'")
        sb.append(splitLat[2]).append("\"")
        //endregion
        sb.append(" ")
        //region longitude
        if (normalLng < 0) {
            //west / negative
            sb.append("W ")
        }
        else {
            //east / positive
            sb.append("E ")
        }
        val hminsLng = Location.convert(
            Math.abs(normalLng),
            Location.FORMAT_SECONDS
        )
        // Same split as the latitude; the hemisphere letter is W for negative and E for zero or
        // positive.
        val splitLng = hminsLng.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    
        sb.append(splitLng[0]).append("°")
        sb.append(splitLng[1]).append("'")
        sb.append(splitLng[2]).append("\"")
        //endregion
        
        return sb.toString()
    }
    
    private fun getElapsedTime(time : Long): String {
        // Measured against the current clock at call time, with one second as the smallest unit
        // and abbreviated wording, so the text only changes when refreshState runs again.
        val spanTime = DateUtils.getRelativeTimeSpanString(
            time, Date().time, DateUtils.SECOND_IN_MILLIS,
            DateUtils.FORMAT_ABBREV_RELATIVE).toString()
        
        return spanTime
    }
    
    //endregion

    //region Override
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view =  inflater.inflate(R.layout.fragment_informations, container, false)
        
        // Passing this makes the list call back into loadPage, reload and onItemClicked below.
        val activityListFrag = ActivityListFragment.newInstance(
            this,
            TravelSafetyActivityListDecorator()
        )
        activityListHelper = NotificationLoader(activityListFrag, false)
        // The list is hosted by this fragment's child manager, so it lives and goes with this
        // screen.
        childFragmentManager.beginTransaction().let {t->
            t.replace(R.id.activityFragmentContainer, activityListFrag)
                ?.commit()
        }
        return view
    }
    
    override fun onResume() {
        super.onResume()
        // Refreshing on every resume picks up any position the SDK sent while the screen was
        // hidden.
        refreshState()
    }
    
    /**
     * Public, so it can be called from outside, but the view!! lookups throw if it runs before
     * onCreateView or after the view is destroyed.
     */
    fun refreshState() {
        val currentPositionTV = view?.findViewById<TextView>(R.id.address_tv)
        val currentPositionDegreesTV = view?.findViewById<TextView>(R.id.position_tv)
        val currentPositionTimeTV = view?.findViewById<TextView>(R.id.position_time_tv)

        val geoPos = PellefenController.getSdk().lastPositionLocation
        val sendTime = PellefenController.getSdk().lastPositionSentTime
        val address = PellefenController.getSdk().lastPositionAddress
    
        // With neither coordinates nor address, the position and separator views are hidden and
        // the address field shows the not-yet-sent message instead.
        if(geoPos == null && address == null) {
            //no position yet
            view!!.findViewById<LinearLayout>(R.id.position_layout).visibility = View.GONE
            view!!.findViewById<View>(R.id.separator_view).visibility = View.GONE
            currentPositionTimeTV?.visibility = View.GONE
            currentPositionTV?.text = context?.getString(R.string.information_last_location_not_yet_sent)
            return
        }
    
        view!!.findViewById<LinearLayout>(R.id.position_layout).visibility = View.VISIBLE
        view!!.findViewById<View>(R.id.separator_view).visibility = View.VISIBLE
        currentPositionTimeTV?.visibility = View.VISIBLE
        // The address is preferred; otherwise the raw decimal coordinates are shown, such as
        // "48.2, 16.37".
        if (address != null) {
            currentPositionTV?.text = address
        } else if (geoPos != null) {
            currentPositionTV?.text = "${geoPos.latitude()}, ${geoPos.longitude()}"
        } else {
            currentPositionTV?.text = context?.getString(R.string.common_unknown)
        }
    
        // The degrees line depends only on the coordinates, so an address without coordinates
        // shows the unknown text here.
        if (geoPos != null) {
            currentPositionDegreesTV?.text = convertCoordsToDegree(geoPos)
        } else {
            currentPositionDegreesTV?.text = context?.getString(R.string.common_unknown)
        }
    
        // With no send time, the time field stays visible but is left blank.
        if (sendTime != null) {
            currentPositionTimeTV?.text = context?.getString(
                R.string.information_last_location_sent_at,
                getElapsedTime(sendTime)
            )
        } else {
            currentPositionTimeTV?.text = ""
        }
    }
    //endregion
    
    //region ActivityList Callback
    override fun loadPage(
        startDate: Date,
        listener: ParseController.ResultListener?
    ) {
        
        // Forwards the list's paging request so items older than startDate are loaded through the
        // same loader.
        activityListHelper.loadOlderThan(startDate, listener)
        
    }
    
    override fun reload(listener: ParseController.ResultListener?) {
        activityListHelper.reload(listener)
    }
    
    override fun onItemClicked(item: ActivityItem) {
        // don't have any action on pn
    }
    //endregion
    
}
