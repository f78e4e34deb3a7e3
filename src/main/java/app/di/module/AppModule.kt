/*
 * Dagger module for app-wide services that need no constructor state. It returns the
 * FirebaseRemoteConfig singleton, makes a new Gson per request, and exposes LocalizedUrlRequest as
 * CallbackHandler and NewsFeedRepository as NewsSource by returning the injected object itself.
 */
package app.di.module

import android.content.Context
import app.combined.LocalizedUrlRequest
import app.network2.CallbackHandler
import app.news4.NewsRssDataSource
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import di.component.NewsFeedRepository
import news2.NewsSource

/**
 * [Module] providing general application dependencies
 */
@Module
class AppModule {
    @Provides
    fun provideRemoteConfig(context: Context): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    @Provides
    fun provideGson(): Gson = Gson()

    @Provides
    fun provideCallbackHandler(service: LocalizedUrlRequest): CallbackHandler = service

    /**
     * Each NewsRssDataSource is built around the Gson that Dagger resolves through provideGson
     * above.
     */
    @Provides
    fun provideDataSource(gson: Gson): NewsRssDataSource = NewsRssDataSource(gson)

    @Provides
    fun provideNewsSource(repository: NewsFeedRepository): NewsSource = repository

}
