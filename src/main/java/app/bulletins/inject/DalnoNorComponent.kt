package app.bulletins.inject

import ch.tcs.android.audiobulletinsmodule.DalnoNorModule
import app.screen.FragmentModule as ModuleDescriptor
import app.screen.NetworkModule
import app.di11.NavigatorFactory as PaymentMethodRegistry

/**
 * Component that injects the audio bulletins module and builds sub-injectors for module, push
 * settings and card view scopes.
 */
interface DalnoNorComponent {

    fun inject(module: DalnoNorModule)

    fun createModuleInjector(module: ModuleDescriptor): BulletinsComponentInjector

    fun createPushSettingsInjector(module: NetworkModule): PushSettingsInjector

    fun createCardViewInjector(module: PaymentMethodRegistry): CardViewInjector

}
