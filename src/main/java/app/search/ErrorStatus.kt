/*
 * Stateless singleton case of the sealed SearchStatus2 hierarchy, carrying no data.
 */
package app.search

object ErrorStatus : SearchStatus2()
