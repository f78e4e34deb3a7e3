/*
 * Holds either a Left or a Right value; fold calls the function that matches the side and returns
 * its result typed only as Any.
 */
package app.usecase

sealed class Either<out L, out R> {
    data class Left<L>(val value: L) : Either<L, Nothing>() {
        override fun toString(): String = "Left(a=$value)"
    }

    data class Right<R>(val value: R) : Either<Nothing, R>() {
        override fun toString(): String = "Right(b=$value)"
    }

    fun fold(fnL: (L) -> Any, fnR: (R) -> Any): Any = when (this) {
        is Left -> fnL(value)
        is Right -> fnR(value)
    }
}
