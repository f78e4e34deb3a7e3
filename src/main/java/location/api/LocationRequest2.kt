/*
 * getRequest returns Any, so the provider's adapter must cast it to its own request type.
 */
package location.api

/** A location request; getRequest gives the platform request it stands for. */
interface LocationRequest2 {
    fun getRequest(): Any
}
