package app.di5

import android.app.Activity
import dagger.Module

/**
 * Module for activity-scoped dependencies that just need to be provided when injected.
 */
@Module
class SimpleActivityModule(private val activity: Activity) : BaseActivityModule(activity)
