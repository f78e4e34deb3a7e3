/*
 * Component contract that injects a DalnoNorModule and creates three sub-injectors: fragment, push
 * settings and card view, each built from the module object passed in.
 */
package app.bulletins.inject

import ch.tcs.android.audiobulletinsmodule.DalnoNorModule
import app.screen.FragmentModule
import app.screen.NetworkModule
import app.di11.NavigatorFactory

interface DalnoNorComponent {

    fun inject(module: DalnoNorModule)

    fun createModuleInjector(module: FragmentModule): BulletinsComponentInjector

    fun createPushSettingsInjector(module: NetworkModule): PushSettingsInjector

    fun createCardViewInjector(module: NavigatorFactory): CardViewInjector

}
