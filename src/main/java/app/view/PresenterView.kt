/*
 * Implementing screens expose one hook, setupClickListeners, for attaching their control
 * listeners.
 */
package app.view

/**
 * A screen whose presenter, once attached, has it wire its controls.
 */
interface PresenterView {
    fun setupClickListeners()
}
