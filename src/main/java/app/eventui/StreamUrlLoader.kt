/*
 * Fetches stream info for an id from the StreamInfoClient singleton, picks one URL by resolution,
 * and posts the result to the given Handler so the callback runs on that Handler's thread. A
 * failure delivers null, while missing or empty stream data delivers an empty string.
 */
package app.eventui

import android.os.Handler
import android.util.Log
import streaminfo.StreamInfo
import streaminfo.StreamInfoCallback
import streaminfo.StreamInfoClient

class StreamUrlLoader {

    fun loadStreamUrl(id: String, handler: Handler, callback: (String?) -> Unit) {
        StreamInfoClient.getInstance().fetchStreamInfo(id, null, object : StreamInfoCallback {
            override fun onFailure(e: Throwable?) {
                Log.i(StreamUrlLoader::class.java.simpleName, "onFailure() ${e?.message}")
                handler.post { callback.invoke(null) }
            }

            override fun onSuccess(data: StreamInfo?) {
                val streamUrls = data?.streams
                Log.i(StreamUrlLoader::class.java.simpleName, "onSuccess(): $data, streams: ${data?.streams}")

                // If data is null, streamUrls is null too, so this yields "" rather than null.
                val streamUrl = chooseStreamUrl(streamUrls)
                handler.post { callback.invoke(streamUrl) }
            }
        })
    }

    // Prefers 720p, then 1080p, 480p and 360p; otherwise takes the first available stream.
    private fun chooseStreamUrl(streamInfo: Map<String, String>?): String? {
        // An empty string here, unlike the null from onFailure, lets callers tell "no streams"
        // apart from a failed request.
        return if (streamInfo.isNullOrEmpty()) {
            ""
        } else if (streamInfo.containsKey("720p")) {
            streamInfo["720p"]
        } else if (streamInfo.containsKey("1080p")) {
            streamInfo["1080p"]
        } else if (streamInfo.containsKey("480p")) {
            streamInfo["480p"]
        } else if (streamInfo.containsKey("360p")) {
            streamInfo["360p"]
        } else {
            // Which entry comes first depends on the map's iteration order; for {"240p": a,
            // "144p": b} a LinkedHashMap gives a.
            ArrayList(streamInfo.values)[0]
        }
    }

    companion object
}
