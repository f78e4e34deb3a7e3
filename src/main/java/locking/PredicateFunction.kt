/*
 * Function from P to R that also offers a Boolean test on an input.
 */
package locking

interface PredicateFunction<P, R> : Function1<P, R> {
    fun test(input: P): Boolean
}
