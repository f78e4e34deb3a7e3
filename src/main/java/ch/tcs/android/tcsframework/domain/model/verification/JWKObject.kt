/*
 * One JSON Web Key entry; every field is a nullable string, nbf included.
 */
package ch.tcs.android.tcsframework.domain.model.verification

class JWKObject(val kid: String?, val nbf: String?, val use: String?, val kty: String?, val e: String?, val n: String?
)
