/*
 * One entry of the feed's teaser list: a type plus its properties.
 */
package ch.tcs.android.newsmodule.data.models

class NewsTeaser(val type : String?, val props : NewsProperties?)
