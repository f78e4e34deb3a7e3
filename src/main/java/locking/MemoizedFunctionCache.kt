/*
 * Empty marker type for what StorageManager2.createCache returns.
 */
package locking

interface MemoizedFunctionCache<K, V>
