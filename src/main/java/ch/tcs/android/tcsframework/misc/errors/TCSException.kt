/*
 * Sealed root of these error values; with no Throwable supertype, its cases cannot be thrown.
 */
package ch.tcs.android.tcsframework.misc.errors

sealed class TCSException
