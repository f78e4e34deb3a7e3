/*
 * Declares an abstract base, with no members, for read-only collections of Any.
 */
package collections

abstract class ObjectCollection : Collection<Any> {

}
