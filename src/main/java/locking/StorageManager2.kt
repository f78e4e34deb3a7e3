/*
 * Factory contract for lazy values, value providers, caches, memoized functions, predicates and
 * memoizers, plus a compute hook, each built from compute lambdas.
 */
package locking

interface StorageManager2 {
    fun <T : Any> createLazy(computeValue: () -> T): SafeLazy<T>

    /**
     * Unlike createLazy, it takes a fallback T named onRecursiveCall.
     */
    fun <T : Any> createLazyValue(computeValue: () -> T, onRecursiveCall: T): SafeLazy<T>

    /**
     * Here onRecursiveCall maps a Boolean to T, and onReentry receives a computed T.
     */
    fun <T : Any> createLazyValueWithPostCompute(
            computeValue: () -> T,
            onRecursiveCall: (Boolean) -> T,
            onReentry: (T) -> Unit
    ): SafeLazy<T>

    fun <T : Any> createValueProvider(compute: () -> T): ValueProvider<T>

    fun <K : Any, V : Any> createCache(): MemoizedFunctionCache<K, V>

    fun <K, V : Any> createMemoizedFunction(compute: (K) -> V): CachingFunction<K, V>

    fun <K, V : Any> createMemoizedPredicate(compute: (K) -> V): PredicateFunction<K, V>

    fun <K, V> createMemoizer(): Memoizer<K, V>

    fun <T> compute(compute: () -> T): T
}
