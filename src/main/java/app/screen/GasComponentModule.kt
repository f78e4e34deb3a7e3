package app.screen

import dagger.Module

/**
 * Module of the fuel-price dashboard card's component; the card needs only app-wide objects.
 */
@Module
class GasComponentModule
