package app.di

import dagger.Module

/**
 * Module of the support mail form's component; the form's view model is made from app-wide objects.
 */
@Module
class SupportMailModule
