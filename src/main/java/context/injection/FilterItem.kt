/*
 * Sealed set of row kinds, so a when over them needs no else.
 */
package context.injection

sealed class FilterItem
