/*
 * Stateless singleton case of the sealed SearchListItem hierarchy, carrying no data.
 */
package app.search

object LoadingListItem : SearchListItem()
