/*
 * Function type from P to R that StorageManager2 returns for memoized functions.
 */
package locking

interface CachingFunction<P, R> : Function1<P, R>
