/*
 * getLocation is nullable, so callers must handle a result that carries no location.
 */
package location.api

import android.location.Location

interface LocationResult2 {
    fun getLocation(): Location?
}
