/*
 * Serializable record for one news feed entry, with every field optional.
 */
package ch.tcs.android.newsmodule.data.models

import java.io.Serializable

data class NewsFeed(
        val id : String?,
        val breaking : String?,
        val title : String?,
        val url : String?,
        val date : String?) : Serializable
