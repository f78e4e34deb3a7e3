/*
 * Declares a TypeSource that also exposes the ModuleDescriptor it describes.
 */
package app.descriptor

import app.declarations.ModuleDescriptor

interface ClassDescriptorProvider : TypeSource {

    val classDescriptor: ModuleDescriptor
}
