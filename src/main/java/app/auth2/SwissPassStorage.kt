/*
 * Persists SwissPass card data for one app instance. The carrier id and virtual card id are
 * encrypted with the keystore-backed encryption helper before they go into preferences. The
 * security element is encrypted with a fresh TokenCipher key, and that key is itself encrypted
 * with the keystore. The photo is written to a private file, while metadata and consent flags are
 * stored as plain preference values. Every preference key is prefixed with defaultUser, and every
 * method except deleteAllData is synchronized on the instance. A SecurityException in any keystore
 * path calls deleteAllData, which wipes the stored card data.
 */
package app.auth2

import android.content.Context
import ch.sbb.spc.SwissPassMobileImage
import ch.sbb.spc.SwissPassMobileSecurityElement
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.io.UnsupportedEncodingException
import java.security.GeneralSecurityException
import org.slf4j.LoggerFactory

/**
 * Used for storing, retrieving and deleting swisspass data.
 */
class SwissPassStorage @Throws(IllegalArgumentException::class) constructor(context: Context, keyStoreAlias: String) :
    EncryptedPrefsStore(context, keyStoreAlias + keyStoreAliasSuffix) {

    /**
     * Deletes image from file storage.
     */
    @Synchronized
    private fun deleteImageFile() {
        // The photo lives in the app's private files directory, and checking existence first makes
        // this a no-op when no photo was ever written.
        val file = File(context.filesDir, imageFileName)
        if (file.exists()) {
            file.delete()
        }
    }

    /**
     * Reads the stored image data from the file system.
     */
    @Synchronized
    private fun readImage(): String? {
        try {
            val fileName: String = imageFileName
            if (File(context.filesDir, fileName).exists()) {
                // The file is read in 1024-char chunks until read stops returning a positive
                // count. For example, a 2500-char file is read as 1024, 1024 and 452 chars before
                // the stream reports its end.
                val buffer = CharArray(1024)
                val sb = StringBuilder()
                val reader = InputStreamReader(context.openFileInput(fileName))
                var count = reader.read(buffer)
                while (count > 0) {
                    sb.append(buffer, 0, count)
                    count = reader.read(buffer)
                }
                reader.close()
                return sb.toString()
            }
        } catch (e: IOException) {
            logger.error("Could not open image: message: ${e.message}, cause: ${e.cause}", e)
        }
        // Null means no photo file exists or it could not be read; loadSecurityElement then
        // rebuilds the image with null photo data.
        return null
    }

    /**
     * Stores images to file storage
     */
    @Synchronized
    private fun writeImage(imageData: String?) {
        // Null or empty photo data writes nothing and leaves any earlier file in place, so a
        // previous photo survives.
        if (imageData != null && imageData.isNotEmpty()) {
            try {
                // MODE_PRIVATE replaces the contents of any existing file, so only the most
                // recently written photo is kept.
                val writer = OutputStreamWriter(context.openFileOutput(imageFileName, Context.MODE_PRIVATE))
                writer.write(imageData)
                writer.close()
            } catch (e: IOException) {
                logger.error("Could not save image: message: ${e.message}, cause: ${e.cause}", e)
            }
        }
    }

    /**
     * Deletes swisspass data from encrypted shared preferences.
     */
    @Synchronized
    fun deleteSwissPassData() {
        logger.info("Deleting SwissPass data")
        // Removes the photo file and all five card-related keys; the AGB and info-dialog flags are
        // kept.
        deleteImageFile()
        val editor = preferences.edit()
        editor.remove(defaultUser + virtualCardKey)
        editor.remove(defaultUser + carrierIdKey)
        editor.remove(defaultUser + securityElementKeyName)
        editor.remove(defaultUser + securityElementKey)
        editor.remove(defaultUser + securityElementMetadataKey)
        // apply updates the in-memory preferences at once and writes them to disk asynchronously.
        editor.apply()
    }

    /**
     * Deletes all data.
     */
    fun deleteAllData() {
        // deleteAllData is called from the SecurityException handlers below while the caller
        // already holds this instance's lock. Kotlin's Synchronized lock is reentrant, so
        // deleteSwissPassData can still enter.
        initEncryption()
        deleteSwissPassData()
    }

    /**
     * Remove saved SwissPass data.
     */
    @Synchronized
    fun inactivateSwissPassData() {
        logger.info("Inactivate SwissPass data")
        val editor = preferences.edit()
        // Unlike deleteSwissPassData, this keeps the photo file, the security element with its key
        // and the metadata, and drops only the virtual card and carrier ids.
        editor.remove(defaultUser + virtualCardKey)
        editor.remove(defaultUser + carrierIdKey)
        editor.apply()
    }

    /**
     * Loads carrierId from the encrypted shared preferences.
     */
    @Synchronized
    fun loadCarrierId(): CarrierId? {
        val carrierIdEnc =
            preferences.getString(defaultUser + carrierIdKey, null)
        // A missing or empty stored value returns null, whereas an unavailable keystore or a
        // decryption failure falls through to an empty CarrierId. Callers therefore see two
        // different kinds of absent result.
        if (carrierIdEnc == null || carrierIdEnc.isEmpty()) {
            return null
        }
        try {
            if (isKeystoreAvailable) {
                return CarrierId(
                    encryption.decrypt(carrierIdEnc, keyStoreAlias)
                )
            }
            logger.error("KeyStore not available, cannot load carrierid")
        } catch (e: SecurityException) {
            logger.error("Could not decrypt carrierId: message: ${e.message}, cause: ${e.cause}", e)
            // Wiping removes carrierIdKey, so the next loadCarrierId finds nothing stored and
            // returns null.
            deleteAllData()
        }
        return CarrierId()
    }

    /**
     * Loads the security element from the encrypted shared preferences.
     */
    @Synchronized
    fun loadSecurityElement(): SwissPassMobileSecurityElement? {
        var securityElement: SwissPassMobileSecurityElement
        val tokenStr = preferences.getString(defaultUser + securityElementKey, null)
        val tokenKeyEnc =
            preferences.getString(defaultUser + securityElementKeyName, null)
        // Both the ciphertext and its encrypted key are needed; if either is missing or empty, the
        // element counts as not stored.
        if (tokenStr == null ||
            tokenStr.isEmpty() ||
            tokenKeyEnc == null ||
            tokenKeyEnc.isEmpty()
        ) {
            logger.info("Load securityElement empty input")
            return null
        }
        try {
            if (!isKeystoreAvailable) {
                logger.error("KeyStore not available, load securityElement failed")
                return null
            }
            try {
                // Decryption has two layers: the keystore decrypts the stored TokenCipher key, and
                // that key then decrypts the element's JSON.
                val cipherKey = TokenCipher.parseKey(
                    encryption.decrypt(tokenKeyEnc, keyStoreAlias)
                )
                val json = TokenCipher.decrypt(TokenCipher.EncryptedToken(tokenStr), cipherKey)
                securityElement = gson.fromJson(json, SwissPassMobileSecurityElement::class.java)
                val photoData = readImage()
                // The photo is rebuilt from the decrypted photo id plus the file contents, because
                // saveSecurityElement strips the photo data before encrypting.
                securityElement.photo = SwissPassMobileImage(securityElement.photo?.photoId, photoData)
            } catch (e: Exception) {
                // Encoding, crypto and argument errors return null without wiping anything. A
                // SecurityException rethrown here reaches the outer catch and wipes the data, and
                // any other exception propagates to the caller.
                if (e is UnsupportedEncodingException ||
                    e is GeneralSecurityException ||
                    e is IllegalArgumentException) {
                    logger.error(
                        "Could not decrypt token: message: ${e.message}, cause: ${e.cause}",
                        e
                    )
                    return null
                }
                throw e
            }
        } catch (e: SecurityException) {
            logger.error("Could not load securityElement: message: ${e.message}, cause: ${e.cause}", e)
            deleteAllData()
            return null
        }
        return securityElement
    }

    /**
     * Loads the security element metadata from shared preferences
     */
    @Synchronized
    fun loadSecurityElementMetadata(): SwissPassMobileSecurityElement? {
        val json: String? = preferences.getString(defaultUser + securityElementMetadataKey, null)
        // Metadata is plain JSON, and a missing key yields null instead of an empty element.
        return json?.let { gson.fromJson(it, SwissPassMobileSecurityElement::class.java) }
    }

    /**
     * Loads the virtual card barcode from the encrypted shared preferences.
     */
    @Synchronized
    fun loadVirtualCard(): SwissPassMobileVirtualCardId {
        try {
            val cardIdEnc =
                preferences.getString(defaultUser + virtualCardKey, null)
            // A missing or empty stored id and an unavailable keystore both take this logging
            // branch and end at the empty result below.
            if (cardIdEnc == null || cardIdEnc.isEmpty() || !isKeystoreAvailable) {
                logger.error("KeyStore not available, cannot load virtualcard")
            } else {
                return SwissPassMobileVirtualCardId(
                    encryption.decrypt(cardIdEnc, keyStoreAlias)
                )
            }
        } catch (e: SecurityException) {
            logger.error("Could not decrypt virtualCardId: message: ${e.message}, cause: ${e.cause}", e)
            // Wiping removes virtualCardKey as well, so later loads take the missing-value branch.
            deleteAllData()
        }
        // An empty SwissPassMobileVirtualCardId is returned on every failure path instead of null.
        return SwissPassMobileVirtualCardId()
    }

    /**
     * Stores the carrierId encrypted to the shared preferences.
     */
    @Synchronized
    fun saveCarrierId(carrierId: CarrierId?) {
        logger.info("Store carrierId")
        // A null carrierId only logs and returns, and the stored data stays untouched.
        if (carrierId == null) {
            logger.error("Unable to save carrierId: invalid input.")
            return
        }
        try {
            if (isKeystoreAvailable) {
                // It is encrypted under keyStoreAlias, matching the decrypt in loadCarrierId.
                val carrierIdEnc = encryption.encrypt(carrierId.carrierId, keyStoreAlias)
                preferences.edit()
                    .putString(defaultUser + carrierIdKey, carrierIdEnc).apply()
            } else {
                logger.error("KeyStore not available, cannot save carrierid")
            }
        } catch (e: SecurityException) {
            logger.error("Saving of carrierId failed: message: ${e.message}, cause: ${e.cause}", e)
            deleteAllData()
        }
    }

    /**
     * Stores the security element. Sensitive data is stored encrypted, other values are stored
     * in plain text.
     */
    @Synchronized
    @Throws(UnsupportedEncodingException::class, GeneralSecurityException::class)
    fun saveSecurityElement(securityElement: SwissPassMobileSecurityElement) {
        logger.info("Saving securityElement")

        // handling image data - no need to store encrypted
        val photoData = securityElement.photo
        // The photo data goes to the file, and the caller's element is then given a copy of its
        // photo without data. After this call the caller's object no longer holds the photo data,
        // and the token and metadata carry only the photo id.
        if (photoData != null) {
            writeImage(photoData.photoData)
            securityElement.photo = photoData.copy(photoData = null)
        } else {
            // With no photo given, the stored photo id is kept when metadata is already stored.
            val currentStored = loadSecurityElementMetadata()
            if (currentStored?.photo != null) {
                securityElement.photo = SwissPassMobileImage(currentStored?.photo?.photoId)
            }
        }

        try {
            if (isKeystoreAvailable) {
                // token
                val jsonMsg = gson.toJson(securityElement)
                // A new TokenCipher key is generated on every save, and the keystore-encrypted
                // form of that key is stored next to the token so loadSecurityElement can recover
                // it.
                val cipherKey = TokenCipher.generateKey()
                val encMsg = TokenCipher.encrypt(jsonMsg, cipherKey)
                // The token and its key are written only when customer is set. Without a customer
                // only the metadata below is updated, and any token from an earlier save stays as
                // it was.
                if (securityElement.customer != null) {
                    val editor = preferences.edit()
                    editor.putString(defaultUser + securityElementKey, encMsg.toString())
                    editor.putString(
                        defaultUser + securityElementKeyName,
                        encryption.encrypt(cipherKey.toString(), keyStoreAlias)
                    )
                    editor.apply()
                }
                // This plain copy is what loadSecurityElementMetadata reads back, including the
                // photo-id lookup above.
                val plainMsg = securityElement.copyOnlyMetadata()
                preferences.edit()
                    .putString(defaultUser + securityElementMetadataKey, gson.toJson(plainMsg))
                    .apply()
            } else {
                logger.error("KeyStore is not available, cannot save securityelement")
            }
        } catch (e: Exception) {
            // Keystore and crypto failures are logged and wipe all card data rather than reaching
            // the caller; any other exception is rethrown.
            if (e is SecurityException ||
                e is GeneralSecurityException ||
                e is UnsupportedEncodingException) {
                logger.error(
                    "Saving of securityElement failed: message: ${e.message}, cause: ${e.cause}",
                    e
                )
                deleteAllData()
            } else {
                throw e
            }
        }
    }

    /**
     * Stores the virtualCard barcode encrypted to the shared preferences.
     */
    @Synchronized
    fun saveVirtualCard(virtualCard: SwissPassMobileVirtualCardId?) {
        logger.info("Store virtualCardId")
        // A null card only logs and returns, and the stored data stays untouched.
        if (virtualCard == null) {
            logger.error("Unable to save virtualCardId: invalid input.")
            return
        }
        try {
            if (isKeystoreAvailable) {
                // Only the id string is encrypted and stored, and loadVirtualCard rebuilds the
                // object from it.
                val cardIdEnc = encryption.encrypt(
                    virtualCard.id,
                    keyStoreAlias
                )
                preferences.edit()
                    .putString(defaultUser + virtualCardKey, cardIdEnc)
                    .apply()
            } else {
                logger.error("KeyStore not available, cannot store virtualcard")
            }
        } catch (e: SecurityException) {
            logger.error("Saving of virtualCardId failed: message: ${e.message}, cause: ${e.cause}", e)
            deleteAllData()
        }
    }

    /**
     * The consent flags are plain booleans that default to false when never set, and
     * deleteSwissPassData leaves them in place.
     */
    @Synchronized
    fun isAgbAccepted(): Boolean {
        return preferences.getBoolean(defaultUser + agbAcceptedKey, false)
    }

    @Synchronized
    fun isInfoDialogAccepted(): Boolean {
        return preferences.getBoolean(defaultUser + infoDialogAcceptedKey, false)
    }

    /**
     * Each flag keeps its value until it is overwritten here.
     */
    @Synchronized
    fun setAgbAccepted(state: Boolean) {
        preferences.edit().putBoolean(defaultUser + agbAcceptedKey, state).apply()
    }

    @Synchronized
    fun setInfoDialogAccepted(state: Boolean) {
        preferences.edit().putBoolean(defaultUser + infoDialogAcceptedKey, state).apply()
    }

    companion object {

        private val logger = LoggerFactory.getLogger(SwissPassStorage::class.java)

        // general settings store - preferences key - will be prepended with keyStoreAlias
        private const val keyStoreAliasSuffix: String = "swisspassmobile"

        /**
         * These names are appended to defaultUser to form the preference keys.
         */
        private const val virtualCardKey = "virtualcard_id"
        private const val carrierIdKey = "carrier_id"
        /**
         * This is a file name under filesDir, not a preference key; the photo data string is
         * written to it as text.
         */
        private const val imageFileName = "image_file.jpg"
        private const val securityElementMetadataKey = "security_element_metadata"
        private const val securityElementKey = "security_element"
        private const val securityElementKeyName = "security_element_key"
        private const val agbAcceptedKey = "agb_accepted"
        private const val infoDialogAcceptedKey = "info_dialog_accepted"

    }
}
