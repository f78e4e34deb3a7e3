/*
 * The card fragment implements it, and its pages call onFlip to change which side of the card is
 * shown.
 */
package app.auth2

/**
 * The card fragment that hosts the front and back pages; the pages tell it whether the card is
 * valid, and a valid card opens the back page.
 */
interface SwissPassHost {
    fun onFlip(front: Boolean)
}
