/*
 * Builds a combined member scope from the member scopes of several types. When more than one scope
 * remains, it wraps that scope so every lookup's results pass through
 * OverridingUtil.selectMostSpecificInEachOverridableGroup. The wrapper leaves all collection to
 * AbstractMemberScope through workerScope and only filters what comes back.
 */
package app.scope

import app.types.KotlinType
import descriptors.CallableMemberDescriptor
import descriptors.CaptureAction
import descriptors.DeclarationDescriptor
import descriptors.LookupAction
import lookup.LookupLocation
import names.Name
import resolve.OverridingUtil

class ChainedMemberScope private constructor(
    private val debugName: String,
    override val workerScope: LocationHelper
) : AbstractMemberScope() {

    override fun getContributedDescriptors(
        kindFilter: DescriptorKindFilter,
        nameFilter: Function1<Name, Boolean>
    ): Collection<DeclarationDescriptor> {
        val superDescriptors = super.getContributedDescriptors(kindFilter, nameFilter)
        
        // Separate callable descriptors (for override resolution) from others
        val callableMembers = ArrayList<CallableMemberDescriptor>()
        val others = ArrayList<DeclarationDescriptor>()
        
        for (descriptor in superDescriptors) {
            if (descriptor is CallableMemberDescriptor) {
                callableMembers.add(descriptor)
            } else {
                others.add(descriptor)
            }
        }
        
        // Only callable members go through the selection, with the identity selector. Non-callable
        // descriptors are appended unchanged after them, so the selected callables come first in
        // the result.
        return OverridingUtil.selectMostSpecificInEachOverridableGroup(callableMembers) { it } + others
    }

    /**
     * Functions and variables are filtered the same way as the callable part of
     * getContributedDescriptors.
     */
    override fun getContributedFunctions(name: Name, location: LookupLocation): Collection<LookupAction> {
        return OverridingUtil.selectMostSpecificInEachOverridableGroup(
            super.getContributedFunctions(name, location)
        ) { it }
    }

    override fun getContributedVariables(name: Name, location: LookupLocation): Collection<CaptureAction> {
        return OverridingUtil.selectMostSpecificInEachOverridableGroup(
            super.getContributedVariables(name, location)
        ) { it }
    }

    companion object {
        @JvmStatic
        fun create(message: String, types: Collection<KotlinType>): LocationHelper {
            val scopes: MutableList<LocationHelper> = ArrayList(types.size)
            val iterator = types.iterator()
            while (iterator.hasNext()) {
                scopes.add(iterator.next().memberScope)
            }
            val filteredScopes = collection.scope.toScopeSet(scopes)
            val resultingScope = ScopeFactory.create(message, filteredScopes)
            // With zero or one scope left there is nothing to choose between, so the factory
            // result is returned unwrapped. For example, two input types that give two scopes
            // produce a ChainedMemberScope named by message.
            return if (filteredScopes.size <= 1) {
                resultingScope
            } else {
                ChainedMemberScope(message, resultingScope)
            }
        }
    }
}
