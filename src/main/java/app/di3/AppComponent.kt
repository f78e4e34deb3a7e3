package app.di3

import ch.tcs.android.traffic2020.ui.MainActivity
import components.CartInfo
import components.ComponentHolder
import components.ConnectionException
import components.ContactButtonBinding
import components.DialogInjector
import components.ItemAdapter
import components.LocationHelper
import components.PaymentMethodRegistry
import components.PushCategoryArgs
import components.PushListenerHolder
import app.ids.StringIds
import modules.CartInfoModule
import modules.ComponentHolderModule
import modules.ConnectionModule
import modules.ContactButtonModule
import modules.ItemAdapterModule
import modules.LocationHelperModule
import modules.PaymentMethodModule
import modules.PushCategoryModule
import modules.PushListenerModule
import modules.StringIdsModule
import modules.WebcamDialogModule

/**
 * Component interface whose provide methods each take a module and return what it builds. The
 * method names do not always match the returned types, so go by the signatures. inject fills
 * dependencies into a MainActivity.
 */
interface AppComponent {
    fun provideInjector(module: PushListenerModule): PushListenerHolder

    fun provideHelper(module: StringIdsModule): StringIds

    fun provideItemAdapter(module: ItemAdapterModule): ItemAdapter

    fun providePaymentMethodRegistry(module: PaymentMethodModule): PaymentMethodRegistry

    fun provideCartInfo(module: CartInfoModule): CartInfo

    fun inject(mainActivity: MainActivity)

    fun provideStorage(module: ConnectionModule): ConnectionException

    fun providePushCategoryArgs(module: PushCategoryModule): PushCategoryArgs

    fun provideContactButtonBinding(module: ContactButtonModule): ContactButtonBinding

    fun provideReader(module: LocationHelperModule): LocationHelper

    fun provideComponentHolder(module: ComponentHolderModule): ComponentHolder

    fun provideDialogInjector(module: WebcamDialogModule): DialogInjector
}
