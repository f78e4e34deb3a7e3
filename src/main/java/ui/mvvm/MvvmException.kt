/*
 * Throwable subclass with an optional message, visible only inside its module.
 */
package ui.mvvm

internal class MvvmException(message: String? = null) : Throwable(message)
