package app.di5

import android.app.Activity
import dagger.Module

/**
 * Module for activity-scoped dependencies, default provider.
 */
@Module
class EmptyActivityModule(activity: Activity) : BaseActivityModule(activity)
