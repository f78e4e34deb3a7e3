/*
 * Wraps one ParkingMainActivity given at construction and returns it either as a plain Activity or
 * as its concrete type.
 */
package activityholder

import android.app.Activity
import ch.tcs.android.parking2020.ui.main.ParkingMainActivity

public class ActivityHolder {
    fun getActivity(): Activity {
        return activity
    }

    private val activity: ParkingMainActivity

    constructor(activity: ParkingMainActivity) {
        this.activity = activity
    }

    fun getMainActivity(): ParkingMainActivity {
        return activity
    }
}
