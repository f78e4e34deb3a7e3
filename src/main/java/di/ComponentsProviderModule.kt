/*
 * Creates the components provider by calling initModule on TCSSDK.getInstance() with the module
 * name held in LoginConfig.maintCsModuleName.
 */
package di

import ch.tcs.android.tcsframework.base.TCSSDK
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider
import app.bulletins.config.LoginConfig

class ComponentsProviderModule {
    fun provideComponentsProvider(): TCSComponentsProvider {
        val tcsSDK = TCSSDK.getInstance()
        val moduleName = LoginConfig.maintCsModuleName
        return tcsSDK.initModule(moduleName)
    }
}
