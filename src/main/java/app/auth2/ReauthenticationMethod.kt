package app.auth2

/**
 * How the user proves identity again for a reauthentication request.
 */
enum class ReauthenticationMethod {
    /**
     * Reauthentication will be done by using device's 'Screen Lock'.
     */
    DEVICE_SCREENLOCK,

    /**
     * Reauthentication will be done by using biometric (fingerprint, face, iris, etc.).
     */
    FINGERPRINT_ONLY
}
