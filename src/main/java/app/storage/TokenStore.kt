/*
 * Declares a store for access tokens: the Azure token can be read and set, the legacy user-data
 * token only read, plus a clear operation.
 */
package app.storage

import ch.tcs.android.tcsframework.domain.model.AzureAccessToken
import ch.tcs.android.tcsframework.domain.model.LegacyUserDataAccessToken

interface TokenStore {

    fun getAzureAccessToken(): AzureAccessToken?

    fun getLegacyUserDataAccessToken(): LegacyUserDataAccessToken?

    fun setAzureAccessToken(azureAccessToken: AzureAccessToken)

    fun clear()
}
