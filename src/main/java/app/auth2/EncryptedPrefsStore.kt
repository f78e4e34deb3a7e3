/*
 * An abstract base that checks its arguments, opens the private "sid_prefs" preferences and tries
 * to create a KeyEncryption for the alias. If a SecurityException is thrown, encryption stays
 * unset and isKeystoreAvailable reports false. Reading encryption in that state throws
 * UninitializedPropertyAccessException.
 */
package app.auth2

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson

import org.slf4j.LoggerFactory

abstract class EncryptedPrefsStore @Throws(IllegalArgumentException::class) constructor(
    context: Context?,
    protected val keyStoreAlias: String
) {

    companion object {
        private val logger = LoggerFactory.getLogger(EncryptedPrefsStore::class.java)
        /**
         * One Gson instance shared by every subclass.
         */
        @JvmStatic
        protected val gson = Gson()
    }

    protected val defaultUser = "default_user"
    protected val context: Context
    protected val preferences: SharedPreferences
    protected lateinit var encryption: KeyEncryption
    private var keystoreAvailable = false

    init {
        if (context == null || keyStoreAlias.isEmpty()) {
            logger.error("Store IllegalArgumentException")
            throw IllegalArgumentException("Parameters invalid for initializing Store")
        }
        this.context = context
        this.preferences = context.getSharedPreferences("sid_prefs", Context.MODE_PRIVATE)
        initEncryption()
    }

    /**
     * A later call retries the setup, and success sets keystoreAvailable to true.
     */
    fun initEncryption() {
        try {
            encryption = KeyEncryption(keyStoreAlias, context)
            keystoreAvailable = true
        } catch (e: SecurityException) {
            keystoreAvailable = false
            logger.error("Set Keystore unavailable" + "message: ${e.message}, cause: ${e.cause}")
        }
    }

    val isKeystoreAvailable: Boolean
        @Synchronized get() = keystoreAvailable
}
