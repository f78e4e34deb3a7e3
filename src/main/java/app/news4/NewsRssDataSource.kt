/*
 * Decodes JSON into NewsRSS with Gson, passing the full generic type through a TypeToken subclass.
 */
package app.news4

import ch.tcs.android.newsmodule.data.models.NewsRSS
import app.json.JsonDecoder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class NewsRssDataSource(gson: Gson) : JsonDecoder<NewsRSS>(gson) {
    override fun getTypeToken(): TypeToken<NewsRSS> = object : TypeToken<NewsRSS>() {}
}
