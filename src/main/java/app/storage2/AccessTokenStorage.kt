/*
 * Stores the access token as serialized text in the single file "access_token", using FileStorage
 * for the file and the injected ObjectMapper for conversion. Only setAzureAccessToken writes the
 * file. The Azure and the legacy getters both read that same file and each deserializes it into
 * its own type. clear deletes the file, so afterwards both getters read from a missing file.
 */
package app.storage2

import android.content.Context
import app.storage.FileStorage
import app.storage.TokenStore
import serialization.ObjectMapper
import ch.tcs.android.tcsframework.domain.model.AzureAccessToken
import ch.tcs.android.tcsframework.domain.model.LegacyUserDataAccessToken
import com.google.gson.reflect.TypeToken

class AccessTokenStorage(context: Context, private val converter: ObjectMapper) :
    FileStorage(context),
    TokenStore {

    companion object {
        private const val FILE_NAME: String = "access_token"
    }

    override fun setAzureAccessToken(accessToken: AzureAccessToken) =
        writeFile(converter.serialize(accessToken, AzureAccessToken::class.java), FILE_NAME)

    override fun getAzureAccessToken(): AzureAccessToken? =
        converter.deserialize(readFile(FILE_NAME), AzureAccessToken::class.java)

    // A stored token without an access token string is treated as absent
    override fun getLegacyUserDataAccessToken(): LegacyUserDataAccessToken? =
        converter.deserialize<LegacyUserDataAccessToken>(
            readFile(FILE_NAME), object : TypeToken<LegacyUserDataAccessToken>() {}.getType()
        ).takeUnless { it?.accessToken.isNullOrEmpty() }

    override fun clear() {
        deleteFile(FILE_NAME)
    }
}
