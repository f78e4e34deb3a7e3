package app.auth2

/**
 * Server system environments: DEV, INT and PROD.
 */

enum class ServerEnvironment {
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
