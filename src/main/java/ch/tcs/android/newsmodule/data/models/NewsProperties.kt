/*
 * Groups a teaser's date, image, link, text and headline fields with its category.
 */
package ch.tcs.android.newsmodule.data.models

class NewsProperties(val date : NewsProperty?, val image : NewsProperty?, val link : NewsProperty?, val text : NewsProperty?,
                     val category : String?, val headline : NewsProperty?)
