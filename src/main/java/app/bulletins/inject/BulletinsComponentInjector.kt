package app.bulletins.inject

import app.cards.CardItem

/**
 * Injection entry point that fills the dependencies of a card item.
 */
interface BulletinsComponentInjector {

    fun inject(cardItem: CardItem)

}
