/*
 * Verifies compact JWTs against an RSA public key built from a JWK's base64url n and e, and reads
 * the payload segment without any check. verifySignature builds the key first and returns false if
 * n or e is missing or key creation fails. It then checks the header and payload text, joined by a
 * dot, with SHA256withRSA against the decoded third segment.
 */
package app.util4

import android.util.Base64
import ch.tcs.android.tcsframework.domain.model.verification.JWKObject
import java.io.UnsupportedEncodingException
import java.math.BigInteger
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.spec.InvalidKeySpecException
import java.security.spec.RSAPublicKeySpec

/**
 * Base JwtVerifier providing mechanism for generating a RSA PublicKey from a JWKObject model.
 */
object JwtVerifier {

    private fun toPublicKey(jwk: JWKObject) : PublicKey? {
        val n = jwk.n
        val e = jwk.e

        if (n == null || e == null) {
            return null
        }

        return try
        {
            val keyFactory = KeyFactory.getInstance("RSA")

            // Signum 1 reads the big-endian bytes as a positive number, so a high first bit is not
            // taken as a sign.
            val modulus = BigInteger(1, decodeBase64(n))
            val exponent = BigInteger(1, decodeBase64(e))

            keyFactory.generatePublic(RSAPublicKeySpec(modulus, exponent))
        }
        catch (_: InvalidKeySpecException) {
            null
        }
        catch (_: NoSuchAlgorithmException) {
            null
        }
    }

    fun decodeBase64(strEncoded: String) : ByteArray {
        return Base64.decode(strEncoded, Base64.URL_SAFE)
    }

    fun decodeUtf8(strEncoded: String) : String {
        return String(decodeBase64(strEncoded), Charsets.UTF_8)
    }

    /**
     * Extract the Business "payload" provided in the JWT to the calling client. NOTE: the
     * signature of the JWT is not verified here, so it should not be considered safe.
     */
    fun getPayload(encodedJwt: String): String? {
        return try {
            val splitString = encodedJwt.split('.')
            // A token with no dot gives null; the second segment is returned even for two-part
            // strings.
            if (splitString.size > 1) decodeUtf8(splitString[1]) else null
        } catch (e: UnsupportedEncodingException) {
            //Error
            null
        }
    }

    fun verifySignature(jwt: String, jwk: JWKObject): Boolean {
        val publicKey = toPublicKey(jwk) ?: return false

        val jwtComponents = jwt.split('.')

        if (jwtComponents.size != 3)
         {
            return false
        }

        // The signed input is the ASCII of the still-encoded segments, so only the signature is
        // base64-decoded.
        val header = jwtComponents[0].toByteArray()
        val payload = jwtComponents[1].toByteArray()
        val signature = decodeBase64(jwtComponents[2])

        val verifier = Signature.getInstance("SHA256withRSA")
        verifier.initVerify(publicKey)
        verifier.update(header)
        verifier.update('.'.code.toByte())
        verifier.update(payload)

        return verifier.verify(signature)
    }
}
