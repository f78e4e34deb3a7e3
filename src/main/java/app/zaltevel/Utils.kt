/*
 * Utils has only a private constructor, so code outside the class cannot create or extend it.
 */
package app.zaltevel

abstract class Utils private constructor()
