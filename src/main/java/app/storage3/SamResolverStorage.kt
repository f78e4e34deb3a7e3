/*
 * Holds the given resolvers together with a cache, created through the storage manager, keyed by
 * module descriptors and holding scopes, implementing SamResolverRegistry.
 */
package app.storage3

import app.descriptors.ModuleDescriptor
import app.storage.MemoizedFunctionCache
import app.storage.StorageManager2
import app.types.ModuleDescriptorScope

class SamResolverStorage(
    storageManager: StorageManager2,
    samWithReceiverResolvers: Iterable<Any>
) : SamResolverRegistry {

    private val samWithReceiverResolvers: Iterable<Any> = samWithReceiverResolvers

    /**
     * Created once per instance by the storage manager's createCache.
     */
    private val cache: MemoizedFunctionCache<ModuleDescriptor, ModuleDescriptorScope> = storageManager.createCache()

}
