package app.screen

/**
 * The push settings screen's injection scope; it provides nothing of its own.
 */
class NetworkModule
