/*
 * Holds no settings; Builder.build() is the only way to create one.
 */
package app.logger.overlay

/**
 * Options of the on-screen event overlay; built with its Builder.
 */
class OverlayOptions private constructor() {

    class Builder {
        fun build(): OverlayOptions = OverlayOptions()
    }
}
