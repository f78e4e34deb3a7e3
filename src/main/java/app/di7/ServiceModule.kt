/*
 * Maps app services and storage onto the interfaces other code depends on, mostly by returning the
 * given instance under the interface type. The one exception builds an AzureFlowManager from seven
 * dependencies, so each call yields a new, separate instance.
 */
package app.di7

import android.content.Context
import app.auth.JwtValidator
import app.remote.AzureApiClient
import app.auth3.LoginRepositoryImpl
import app.context.LoginApiService
import app.delegate.AppDelegate
import app.dialog.PermissionDialogHost
import app.network3.AzureApi
import app.observers.AzureFlowManager
import app.observers.BooleanEventDispatcher
import app.portfolio.PortfolioService
import app.storage.TokenStore
import app.storage2.AccessTokenStorage
import azure.auth.AzureEndpoints
import azure.mapping.AzureMapper

class ServiceModule {

    fun provideAuthService(service: AzureApiClient): LoginApiService = service

    fun provideUserDataStorage(storage: AccessTokenStorage): TokenStore = storage

    fun provideRepository(repository: LoginRepositoryImpl): AzureApi = repository

    fun provideUserDataManager(
        userDataStorage: TokenStore,
        context: Context,
        loginStatusController: BooleanEventDispatcher,
        tcsApplicationDelegate: AppDelegate,
        tcsDialogHelper: PermissionDialogHost,
        jwtValidator: JwtValidator,
        azureConfigurationProvider: AzureEndpoints
    ): AzureFlowManager {
        // Arguments are passed positionally in declaration order, so any reordering here must
        // match the AzureFlowManager constructor.
        return AzureFlowManager(
            userDataStorage, context, loginStatusController, tcsApplicationDelegate,
            tcsDialogHelper, jwtValidator, azureConfigurationProvider
        )
    }

    fun provideMapper(mapper: PortfolioService): AzureMapper = mapper
}
