/*
 * Opaque holder whose getRequest returns the wrapped object unchanged, for callers to cast.
 */
package location

import location.api.LocationRequest2

class LocationRequestWrapper(private val request: Any) : LocationRequest2 {
    override fun getRequest(): Any {
        return request
    }
}
