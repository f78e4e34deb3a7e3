/*
 * Pairs a type string with the Properties that describe one teaser field.
 */
package ch.tcs.android.newsmodule.data.models

class NewsProperty(val type : String?, val props : Properties)
