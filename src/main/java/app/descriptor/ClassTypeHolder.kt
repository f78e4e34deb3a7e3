/*
 * Wraps a ModuleDescriptor as a TypeSource whose type is the descriptor's defaultType. Equality
 * and hash code depend only on the descriptor, so two holders of the same descriptor compare equal
 * whatever original they were given.
 */
package app.descriptor

import app.declarations.ModuleDescriptor
import app.types.ModuleDescriptorScope

open class ClassTypeHolder(final override val classDescriptor: ModuleDescriptor, original: ClassTypeHolder?) : TypeSource, ClassDescriptorProvider
{
    private val originalHolder = original ?: this
    private val descriptor = classDescriptor

    override fun getType(): ModuleDescriptorScope
    {
        return classDescriptor.defaultType
    }

    // Because the check uses as? ClassTypeHolder, a subclass instance counts as equal when it
    // wraps the same descriptor.
    override fun equals(other: Any?): Boolean
    {
        val otherHolder = other as? ClassTypeHolder
        return classDescriptor == otherHolder?.classDescriptor
    }

    override fun hashCode(): Int
    {
        return classDescriptor.hashCode()
    }


    override fun toString(): String
    {
        return "Class{${getType()}}"
    }

}
