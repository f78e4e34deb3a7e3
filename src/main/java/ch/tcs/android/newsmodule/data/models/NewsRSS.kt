/*
 * Top-level feed response: total, endpoint, type and an optional teaser list.
 */
package ch.tcs.android.newsmodule.data.models

class NewsRSS(val total : String?, val endpoint : String?, val teasers : List<NewsTeaser>?, val type : String?)
