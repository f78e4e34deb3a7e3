/*
 * Raw, optional attributes of one teaser field, such as content, src and href.
 */
package ch.tcs.android.newsmodule.data.models

class Properties(val type : String?, val content : String?, val src : String?, val loadingIndicator : String?,
                 val alt : String?, val ratio : String?, val href : String?)
