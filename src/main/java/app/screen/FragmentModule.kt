package app.screen

/**
 * The bulletins screen's injection scope; it provides nothing of its own.
 */
class FragmentModule
