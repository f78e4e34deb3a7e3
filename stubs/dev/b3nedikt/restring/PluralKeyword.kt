/*
 * Stand-in for the Restring library's PluralKeyword (dev.b3nedikt.restring, not served here): the quantity
 * categories of a plurals resource.
 */
package dev.b3nedikt.restring

enum class PluralKeyword { ZERO, ONE, TWO, FEW, MANY, OTHER }
