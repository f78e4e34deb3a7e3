/*
 * Declares a TypeSource that may carry a TypeRef, which can be null.
 */
package app.descriptor

import app.types.TypeRef

interface TypeProvider : TypeSource {

    val typeRef: TypeRef?
}
