/*
 * Declares a sealed, hence abstract, class with no members, which cannot be instantiated directly.
 */
package ongoing

@Suppress("UNUSED")
sealed class NonInstantiable
