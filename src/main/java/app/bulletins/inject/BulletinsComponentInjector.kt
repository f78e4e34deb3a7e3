package app.bulletins.inject

import bulletin.BulletinFragment

/**
 * Injection entry point that fills the dependencies of the bulletins fragment.
 */
interface BulletinsComponentInjector {

    fun inject(bulletinFragment: BulletinFragment)

}
