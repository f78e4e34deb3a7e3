/*
 * Converts the type parameters of `from` with `i()` and those of `to` with `a_2.a`, pairs them in
 * order, and passes the map to `z0_2.c.e`. Unmatched extras are dropped.
 */
package belvotix

import e20.e_2
import app.types.z0_2
import v30.a_2

fun buildSubstitution(from: e_2, to: e_2): z0_2 {
    from.declaredTypeParameters.size
    to.declaredTypeParameters.size
    val pairs = from.declaredTypeParameters.map { it.i() }
        .zip(to.declaredTypeParameters.map { a_2.a(it.defaultType) })

    return z0_2.c.e(pairs.toMap(), false)
}
