/*
 * A JWK set; keys may be null, so callers must check it before iterating.
 */
package ch.tcs.android.tcsframework.domain.model.verification

class JWKObjects(val keys: List<JWKObject>?)
