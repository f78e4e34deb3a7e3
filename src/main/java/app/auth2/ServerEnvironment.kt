package app.auth2

/**
 * Server system environments: DEV, INT and PROD.
 */

internal enum class ServerEnvironment {
    /**
     * Development environment
     */
    DEVELOPMENT,

    /**
     * INT
     */
    INTEGRATION,

    /**
     * PROD / Live
     */
    PRODUCTION
}
