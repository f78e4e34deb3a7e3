package app.bulletins.inject

import bulletin.BulletinFragment as CardItem

/**
 * Injection entry point that fills the dependencies of a card item.
 */
interface BulletinsComponentInjector {

    fun inject(cardItem: CardItem)

}
