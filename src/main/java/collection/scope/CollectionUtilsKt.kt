package collection.scope

import a40.e_2
import l30.h_2

// Keeps the non-null scopes, leaving out the h_2.b_2.b instance.
fun toScopeSet(scopes: Iterable<h_2?>): e_2<h_2> {
    // Result preserves the iteration order of the input scopes.
    val result = e_2<h_2>()
    for (scope in scopes) {
        // Identity comparison, so only that exact h_2.b_2.b instance is skipped, not equal ones.
        if (scope != null && scope !== h_2.b_2.b) {
            result.add(scope)
        }
    }
    return result
}

// Adds into the receiver itself when it already is a LinkedHashSet, otherwise into a copy.
fun <T> Collection<T>?.merge(
    collection: Collection<T>
): Collection<T>? {
    // An empty argument returns the receiver unchanged, including null.
    if (collection.isEmpty()) return this
    if (this == null) return collection
    // Mutates the receiver in place; callers holding this set will see the added items.
    if (this is LinkedHashSet<T>) {
        this.addAll(collection)
        return this
    }
    // Copying into a LinkedHashSet drops duplicates and keeps first-seen order.
    return LinkedHashSet(this).also { it.addAll(collection) }
}
