/*
 * Activates a mobile card on this device and keeps its signed security element current. A single
 * instance holds a context, token provider, storage and HTTP client. One of the init methods must
 * set these before almost any other member is used, since most of them dereference storage with
 * !!. activate checks the keystore, the current state, the URL and AGB acceptance, stores a fresh
 * carrier id and posts it. On success it saves the returned virtual card and chains into
 * updateSecurityElement, and certain failure codes there call deactivate to clear local data.
 * Network work runs in AsyncTasks that report through ResponseListener in onPostExecute, and the
 * stored data is drawn as Code 128 and QR bitmaps.
 */
package app.auth2

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.AsyncTask
import android.util.Base64
import ch.sbb.spc.SwissPassLoginClient
import ch.sbb.spc.SwissPassMobileAGBActivity
import ch.sbb.spc.SwissPassMobileSecurityElement
import ch.sbb.spc.SwissPassMobileSettings
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.oned.Code128Writer
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.encoder.Encoder
import com.google.zxing.qrcode.encoder.QRCode
import com.bratatix.sdk.R
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.Date
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.slf4j.LoggerFactory

/**
 * The constructor is private, so companion instance is the only object. Every field starts null or
 * uninitialized until initWithClient fills it.
 */
class SwissPassMobile {
    companion object {
        private val logger = LoggerFactory.getLogger(SwissPassMobile::class.java)
        private val gson = Gson()

        val instance: SwissPassMobile = SwissPassMobile()

        @Throws(IOException::class)
        private fun joinArrays(vararg byteArrays: ByteArray): ByteArray {
            val outputStream = ByteArrayOutputStream()
            for (byteArray in byteArrays) {
                outputStream.write(byteArray)
            }
            return outputStream.toByteArray()
        }

        /**
         * ByteBuffer is big-endian by default, so the result is 8 bytes with the most significant
         * byte first. For example, 1 becomes seven zero bytes followed by 0x01.
         */
        private fun longToBytes(x: Long): ByteArray {
            val buffer: ByteBuffer = ByteBuffer.allocate(Long.SIZE_BYTES)
            buffer.putLong(x)
            return buffer.array()
        }

        /**
         * Scales each QR module to a square of multiple by multiple pixels, drawn from the
         * top-left corner. Math.max stops the canvas from being smaller than the code, so multiple
         * is at least 1. For example, a 29x29 code at a 200x200 target gives multiple =
         * min(200/29, 200/29) = 6. The code then fills 174x174 pixels and the rest stays unset. A
         * null matrix throws IllegalStateException, which is not the WriterException that the
         * bitmap callers catch.
         */
        private fun qrCodeToBitMatrix(qrCode: QRCode, targetWidth: Int, targetHeight: Int): BitMatrix {
            if (qrCode.matrix != null) {
                val width = qrCode.matrix!!.getWidth()
                val height = qrCode.matrix!!.getHeight()
                val bitMatrixWidth = Math.max(targetWidth, width)
                val bitMatrixHeight = Math.max(targetHeight, height)
                val multiple = Math.min(bitMatrixWidth / qrCode.matrix!!.getWidth(), bitMatrixHeight / qrCode.matrix!!.getHeight())
                val bitMatrix = BitMatrix(bitMatrixWidth, bitMatrixHeight)
                for (outputY in 0 until qrCode.matrix!!.getHeight()) {
                    val outputYOffset = outputY * multiple
                    for (outputX in 0 until qrCode.matrix!!.getWidth()) {
                        val outputXOffset = outputX * multiple
                        // The encoder's matrix holds bytes, and only the value 1 marks a dark
                        // module. Any other value leaves its square unset.
                        if (qrCode.matrix!!.get(outputX, outputY).toInt() == 1) {
                            bitMatrix.setRegion(outputXOffset, outputYOffset, multiple, multiple)
                        }
                    }
                }
                return bitMatrix
            } else {
                throw IllegalStateException()
            }
        }
    }

    /**
     * Nullable until initWithClient. It is used both to build storage and to start the AGB
     * activity and load error strings.
     */
    private var context: Context? = null
    private var tokenProvider: TokenProvider? = null
    private var storage: SwissPassStorage? = null
    private lateinit var httpClient: OkHttpClient
    /**
     * Holds at most one caller waiting for the AGB decision. A second requestAgbAcceptance
     * replaces it, and setAgbAccepted answers it once and then clears it.
     */
    private var pendingListener: ResponseListener<SimpleErrorDetails>? = null
    /**
     * Invoked after a virtual card or security element is saved. Those saves happen inside
     * doInBackground, so the callback runs on a background thread.
     */
    private var onChangeCallback: (() -> Unit)? = null

    private constructor() {}

    /**
     * A null or empty value fails and is logged. Any other value must parse as an OkHttp HttpUrl,
     * which accepts only http and https URLs.
     */
    private fun isValidUrl(url: String?): Boolean {
        if (url.isNullOrEmpty()) {
            logger.error("SwissPassMobile isValidUrl false")
            return false
        }
        return url.toHttpUrlOrNull() != null
    }

    /**
     * True only after initWithClient has created storage. Reading most other members before that
     * throws a NullPointerException through storage!!.
     */
    val isInitialized: Boolean
        get() = storage != null

    /**
     * Sets 60-second read and write timeouts. The connect timeout keeps the OkHttp builder
     * default.
     */
    fun initWithDefaultClient(context: Context?, tokenProvider: TokenProvider) {
        val httpClient =
            OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build()

        initWithClient(context, tokenProvider, httpClient)
    }

    /**
     * context must be non-null, because storage is built from context!!. Storage is keyed by the
     * provider's uniqueClientID. Calling this again replaces all four fields, including storage.
     */
    fun initWithClient(context: Context?, tokenProvider: TokenProvider, httpClient: OkHttpClient) {
        this.context = context
        this.tokenProvider = tokenProvider
        storage = SwissPassStorage(context!!, tokenProvider.uniqueClientID)
        this.httpClient = httpClient
    }

    /**
     * Returns false instead of throwing when init has not run.
     */
    val isKeystoreAvailable: Boolean
        get() = storage?.isKeystoreAvailable ?: false

    /**
     * Saves the card first so that the change callback already sees it in storage.
     */
    private fun onVirtualCardReceived(virtualCardId: SwissPassMobileVirtualCardId) {
        storage!!.saveVirtualCard(virtualCardId)
        onChangeCallback?.invoke()
    }

    /**
     * Reads the info-dialog flag that setTermsAccepted writes, not whether a card exists.
     * deactivate resets it to false.
     */
    val isDeviceRegistered: Boolean
        get() = storage!!.isInfoDialogAccepted()

    /**
     * A null element counts as not expired. Otherwise it expires only once the current time is
     * strictly after getTokenValidity, so an equal instant is still valid.
     */
    fun isSecurityElementExpired(securityElement: SwissPassMobileSecurityElement?): Boolean {
        val currentDate = Date(currentTimeMillis())
        return if (securityElement != null && currentDate.after(securityElement.getTokenValidity())) {
            logger.warn("isSecurityElementExpired true")
            true
        } else {
            logger.info("isSecurityElementExpired false")
            false
        }
    }

    /**
     * True when no metadata was stored or its timestamp is more than 24 hours (86,400,000 ms) old.
     * For example, a timestamp of 1,000,000,000,000 becomes due once the clock passes
     * 1,000,086,400,000.
     */
    fun isSecurityElementUpdateNeeded(): Boolean {
        val timeStamp = storage!!.loadSecurityElementMetadata()
        return if (timeStamp == null || timeStamp.timestamp + 24 * 60 * 60 * 1000 < currentTimeMillis()) {
            logger.info("isSecurityElementUpdateNeeded true")
            true
        } else {
            logger.info("isSecurityElementUpdateNeeded false")
            false
        }
    }

    /**
     * A null card, a null id and an empty id all count as no card.
     */
    private fun hasVirtualCard(virtualCardId: SwissPassMobileVirtualCardId?): Boolean {
        return if (virtualCardId?.id?.isNotEmpty() == true) {
            logger.info("virtualCard exists")
            true
        } else {
            logger.warn("virtualCard does not exists")
            false
        }
    }

    /**
     * Reads both values from storage on every access, so the result follows saves and deletes
     * immediately.
     */
    val isActivated: Boolean
        get() {
            val securityElement = securityElement
            val virtualCardId = virtualCard
            return hasVirtualCard(virtualCardId) && securityElement != null
        }

    /**
     * The same test as isActivated, but on values the caller already holds, with no storage read.
     */
    fun hasVirtualCardAndElement(
        securityElement: SwissPassMobileSecurityElement?, virtualCardId: SwissPassMobileVirtualCardId?
    ): Boolean {
        return hasVirtualCard(virtualCardId) && securityElement != null
    }

    @Throws(UnsupportedEncodingException::class, GeneralSecurityException::class)
    fun storeSecurityElement(securityElement: SwissPassMobileSecurityElement) {
        storage!!.saveSecurityElement(securityElement)
        onChangeCallback?.invoke()
    }

    /**
     * Persists the flag first and then resolves any waiting listener. A refusal is reported with
     * code 50000, the same code activate returns when AGB is missing. deactivate calls this with
     * false, so a pending request is answered as refused.
     */
    fun setAgbAccepted(accepted: Boolean) {
        storage!!.setAgbAccepted(accepted)
        pendingListener?.let {
            if (accepted) {
                it.onResult(SimpleErrorDetails())
            } else {
                it.onResult(SimpleErrorDetails(50000, "AGB was not accepted"))
            }
        }
        pendingListener = null
    }

    /**
     * Answers at once when AGB is already accepted. Otherwise the listener waits until some code
     * calls setAgbAccepted, which this method does not do itself.
     */
    fun requestAgbAcceptance(listener: ResponseListener<SimpleErrorDetails>, agbUrl: String?) {
        if (storage!!.isAgbAccepted()) {
            listener.onResult(SimpleErrorDetails())
        } else {
            pendingListener = listener
            val agbIntent = Intent(context, SwissPassMobileAGBActivity::class.java)
            // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that is not an
            // Activity.
            agbIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            agbIntent.putExtra(
                "EXTRA_AGB_URL", agbUrl
            )
            context!!.startActivity(agbIntent)
        }
    }

    val isAgbAccepted: Boolean
        get() = storage!!.isAgbAccepted()

    /**
     * Checks run in order: a valid base URL, then a stored card with a non-empty id, then whether
     * an existing element is still fresh. Only when an element is missing or older than 24 hours
     * does it issue a GET. The listener always receives exactly one result, either at once or from
     * the task.
     */
    fun updateSecurityElement(
        settings: SwissPassMobileSettings, accessToken: String, listener: ResponseListener<SimpleErrorDetails>
    ) {
        logger.info("update security element")
        if (!isValidUrl(settings.swissPassMobileBaseUrl)) {
            listener.onResult(SimpleErrorDetails(20007, "Invalid url"))
            return
        }
        val virtualCardId = virtualCard
        if (virtualCardId == null || virtualCardId.id.isNullOrEmpty()) {
            listener.onResult(
                SimpleErrorDetails(
                    20007, "Device is not registered to SwissPass Mobile"
                )
            )
            return
        }

        var oldElement: SwissPassMobileSecurityElement? = securityElement
        if (oldElement != null && !isSecurityElementUpdateNeeded()) {
            // security element present and up to date, nothing to do
            listener.onResult(SimpleErrorDetails())
            return
        }

        // "0" is sent when there is no previous element or it has no photo. Otherwise the stored
        // photoId is sent back to the server.
        var photoId: String? = "0"
        if (oldElement?.photo != null) {
            photoId = oldElement.photo!!.photoId
        }

        val builder = Request.Builder().url(
            "${settings.swissPassMobileBaseUrl}/${virtualCardId.id}/securityelement" + "?photoId=${photoId}"
        ).addHeader("Authorization", "Bearer $accessToken").addHeader("auth-idp", tokenProvider!!.oAuthServer.toString())

        // Adds client_id only when the provider is a SwissPassLoginClient with a non-null id.
        builder.addClientIdHeader()
        val request = builder.get().build()

        // AsyncTask.execute must be called on the main thread, and each task object can run only
        // once, so a new task is built per call.
        UpdateSecurityElementTask(settings, listener, accessToken).execute(request)
    }

    /**
     * Runs the GET off the main thread and turns the HTTP status into a SimpleErrorDetails. On
     * 403, 404, 409 and 429 it calls deactivate with deleteAll false and no listener, from this
     * background thread. That resets the AGB and terms flags and inactivates the local data or
     * sends a DELETE before the error is returned.
     */
    private inner class UpdateSecurityElementTask(
        private val settings: SwissPassMobileSettings,
        private val listener: ResponseListener<SimpleErrorDetails>,
        private val accessToken: String
    ) : AsyncTask<Request, Void, SimpleErrorDetails>() {
        override fun doInBackground(vararg params: Request): SimpleErrorDetails {
            val request = params[0]
            return try {
                // FirebasePerfOkHttpClient.execute wraps the synchronous OkHttp call for
                // performance tracing. Any IOException it raises lands in the catch below.
                val response = FirebasePerfOkHttpClient.execute(httpClient.newCall(request))
                val responseCode = response.code
                logger.info("Got SecurityElement response code $responseCode")
                when (responseCode) {
                    200 -> {
                        // The body is parsed straight from its character stream. A missing body or
                        // bad JSON throws, and the catch below maps it through
                        // ApiErrorMapper.toErrorCode.
                        val element: SwissPassMobileSecurityElement = gson.fromJson(
                            response.body!!.charStream(), SwissPassMobileSecurityElement::class.java
                        )
                        // Storing here triggers onChangeCallback before the listener hears of
                        // success.
                        storeSecurityElement(element)
                        SimpleErrorDetails()
                    }

                    404 -> {
                        deactivate(settings, accessToken, false, null)
                        SimpleErrorDetails(
                            50002,
                            "SecurityElement update failed $responseCode",
                            context!!.resources.getString(R.string.error_spm_register_404)
                        )
                    }

                    403 -> {
                        deactivate(settings, accessToken, false, null)
                        SimpleErrorDetails(
                            50001,
                            "SecurityElement update failed $responseCode",
                            context!!.resources.getString(R.string.error_spm_register_403)
                        )
                    }

                    429 -> {
                        deactivate(settings, accessToken, false, null)
                        SimpleErrorDetails(
                            50003,
                            "SecurityElement update failed $responseCode",
                            context!!.resources.getString(R.string.error_spm_register_429)
                        )
                    }

                    409 -> {
                        deactivate(settings, accessToken, false, null)
                        SimpleErrorDetails(
                            50004,
                            "SecurityElement update failed $responseCode",
                            context!!.resources.getString(R.string.error_spm_register_409, responseCode.toString())
                        )
                    }

                    else -> SimpleErrorDetails(
                        ApiErrorMapper.mapResponseCode(response),
                        "SecurityElement update $responseCode ${response.message}",
                        context!!.resources.getString(R.string.error_spm_update_invalid)
                    )
                }
            } catch (e: Exception) {
                // Every exception type ends here, including parse and storage errors. The
                // user-facing text is the generic update-invalid string.
                logger.error("Request SecurityElement failed: message: ${e.message}, cause: ${e.cause}", e)
                SimpleErrorDetails(
                    ApiErrorMapper.toErrorCode(e),
                    "SecurityElement update ${e.message}",
                    context!!.resources.getString(R.string.error_spm_update_invalid)
                )
            }
        }

        /**
         * Runs on the main thread, so the listener is always called there.
         */
        override fun onPostExecute(simpleResponse: SimpleErrorDetails) {
            listener.onResult(simpleResponse)
        }
    }

    /**
     * Returns success without any network call when a card and element already exist. The keystore
     * check comes first, so a device without a keystore gets 50005 even if it is already
     * activated.
     */
    fun activate(
        settings: SwissPassMobileSettings,
        accessToken: String,
        listener: ResponseListener<SimpleErrorDetails>
    ) {
        logger.info("activate SwissPassMobile")
        if (!isKeystoreAvailable) {
            val msg = "SwissPassMobile cannot be activated because Keystore is not available"
            logger.warn(msg)
            listener.onResult(SimpleErrorDetails(50005, msg))
            return
        }
        if (isActivated) {
            listener.onResult(SimpleErrorDetails())
            return
        }
        if (!isValidUrl(settings.swissPassMobileBaseUrl)) {
            listener.onResult(SimpleErrorDetails(20007, "Invalid url"))
            return
        }
        if (!isAgbAccepted) {
            listener.onResult(SimpleErrorDetails(50000, "AGB was not accepted"))
            return
        }

        // A new random carrier id is stored before the request is sent, so even a failed
        // activation replaces the stored one. buildQrCodeString later uses this id as its HMAC
        // key.
        val carrierId = createCarrierId()
        storeCarrierId(carrierId)

        // Nullable values are allowed, so a null device description or app name is passed into the
        // JSONObject.
        val medium = HashMap<String, Any?>()
        medium.put("carrierId", carrierId.carrierId)
        medium.put(
            "deviceName", AppVersionUtil.getDeviceDescription(context!!)
        )
        medium.put("appName", AppVersionUtil.getApplicationName(context!!))

        val json = JSONObject(medium)
        val body = RequestBody.create(
            "application/json; Charset=UTF-8".toMediaTypeOrNull(), json.toString()
        )

        // The POST goes to the base URL itself, while the other calls append a card or carrier id
        // path.
        val builder = Request.Builder().url(
            "${settings.swissPassMobileBaseUrl}"
        ).addHeader("Authorization", "Bearer $accessToken").addHeader("Content-Type", "text/json; Charset=UTF-8")
            .addHeader("auth-idp", tokenProvider!!.oAuthServer.toString())

        builder.addClientIdHeader()
        val request = builder.post(body).build()

        ActivateTask(listener, settings, accessToken).execute(request)
    }

    /**
     * Same status mapping as the update task, except that failures here do not call deactivate.
     * Unmatched codes reuse the 409 message with an empty argument.
     */
    private inner class ActivateTask(
        private val listener: ResponseListener<SimpleErrorDetails>,
        private val settings: SwissPassMobileSettings,
        private val accessToken: String
    ) : AsyncTask<Request, Void, SimpleErrorDetails>() {

        protected override fun doInBackground(vararg params: Request): SimpleErrorDetails {
            val request = params[0]
            try {
                val response = FirebasePerfOkHttpClient.execute(httpClient.newCall(request))
                val responseCode = response.code
                logger.info("Request activate mobile, response: {}", responseCode)
                when (responseCode) {
                    200 -> {
                        // Parses the virtual card id and saves it through onVirtualCardReceived,
                        // still on the background thread.
                        val virtualCard: SwissPassMobileVirtualCardId = gson.fromJson(response.body!!.charStream(), SwissPassMobileVirtualCardId::class.java)
                        onVirtualCardReceived(virtualCard)
                        return SimpleErrorDetails()
                    }

                    403 -> return SimpleErrorDetails(
                        50001,
                        "Activate $responseCode ${response.message}",
                        context!!.resources.getString(R.string.error_spm_register_403)
                    )

                    404 -> return SimpleErrorDetails(
                        50002,
                        "Activate $responseCode ${response.message}",
                        context!!.resources.getString(R.string.error_spm_register_404)
                    )

                    409 -> return SimpleErrorDetails(
                        50004,
                        "Activate $responseCode ${response.message}",
                        context!!.resources.getString(R.string.error_spm_register_409, response.code.toString())
                    )

                    429 -> return SimpleErrorDetails(
                        50003,
                        "Activate $responseCode ${response.message}",
                        context!!.resources.getString(R.string.error_spm_register_429)
                    )

                    else -> return SimpleErrorDetails(
                        ApiErrorMapper.mapResponseCode(response),
                        "Activate $responseCode ${response.message}",
                        context!!.resources.getString(R.string.error_spm_register_409, "")
                    )
                }
            } catch (e: Exception) {
                logger.error("Request activate mobile failed: message: ${e.message}, cause: ${e.cause}", e)
                return SimpleErrorDetails(
                    ApiErrorMapper.toErrorCode(e), e.message!!
                )
            }
        }

        /**
         * errorCode 0 is treated as success and chains into updateSecurityElement with the same
         * listener. The caller therefore gets a single result covering both activation and the
         * first security element fetch.
         */
        override fun onPostExecute(simpleResponse: SimpleErrorDetails) {
            if (simpleResponse.errorCode == 0) {
                updateSecurityElement(settings, accessToken, listener)
            } else {
                listener.onResult(simpleResponse)
            }
        }
    }

    /**
     * Given no carrierId, a new random one is generated just for this URL and is never stored. The
     * base URL is not checked with isValidUrl here.
     */
    fun checkAccountStatus(
        settings: SwissPassMobileSettings, accessToken: String, carrierId: CarrierId?, listener: ResponseListener<AccountStatusResponse>
    ) {
        logger.info("checkSwissPassMobileAccountStatus")
        val task = AccountStatusTask(listener)
        val usedCarrierId = carrierId ?: createCarrierId()
        val builder = Request.Builder().url(
            "${settings.swissPassMobileBaseUrl}/${usedCarrierId.carrierId}/checkswisspassmobilestatus"
        ).addHeader("Authorization", "Bearer $accessToken").addHeader("auth-idp", tokenProvider!!.oAuthServer.toString())

        builder.addClientIdHeader()
        val request = builder.get().build()

        task.execute(request)
    }

    /**
     * Maps 200, 403, 404 and 429 to account states. 409 and any other code become error responses,
     * and so does any exception.
     */
    private inner class AccountStatusTask(
        private val listener: ResponseListener<AccountStatusResponse>
    ) : AsyncTask<Request, Void, AccountStatusResponse>() {
        override fun doInBackground(vararg params: Request): AccountStatusResponse {
            val request = params[0]
            try {
                val response = FirebasePerfOkHttpClient.execute(httpClient.newCall(request))
                logger.info("Got status check mobile response code + " + response.code)

                when (response.code) {
                    200 -> return AccountStatusResponse(AccountStatus.ACTIVATION_POSSIBLE)
                    403 -> return AccountStatusResponse(AccountStatus.ACCOUNT_BLOCKED)
                    404 -> return AccountStatusResponse(AccountStatus.NO_SWISSPASSCARD)
                    429 -> return AccountStatusResponse(AccountStatus.TOO_MANY_ACTIVATION)
                    409 -> return AccountStatusResponse(
                        50004,
                        "AccountStatus technical error, medium id already in use",
                        context!!.resources.getString(R.string.error_spm_register_409, response.code.toString())
                    )

                    else -> return AccountStatusResponse(
                        ApiErrorMapper.mapResponseCode(response),
                        "AccountStatus http error ${response.code}",
                        context!!.resources.getString(R.string.error_spm_register_409, response.code.toString())
                    )
                }
            } catch (e: Exception) {
                logger.error("Request status check mobile failed: message: ${e.message}, cause: ${e.cause}", e)
                return AccountStatusResponse(
                    ApiErrorMapper.toErrorCode(e), "AccountStatus error ${e.message}", context!!.resources.getString(
                        R.string.error_spm_register_409, ""
                    )
                )
            }
        }

        override fun onPostExecute(response: AccountStatusResponse) {
            listener.onResult(response)
        }
    }

    /**
     * The AGB and terms flags are cleared before any check, so they are reset even when the URL
     * turns out to be invalid. Without a card or with an empty token, the data is only removed
     * locally and success is returned. deleteAll picks deleteSwissPassData over
     * inactivateSwissPassData. Passing a SimpleErrorDetails to a ResponseListener<AuthResponse>
     * means SimpleErrorDetails is an AuthResponse.
     */
    fun deactivate(
        settings: SwissPassMobileSettings?, accessToken: String, deleteAll: Boolean, listener: ResponseListener<AuthResponse>?
    ) {
        logger.info("deactivate SwissPassMobile")
        setAgbAccepted(false)
        setTermsAccepted(false)
        val virtualCardId = virtualCard
        if (!hasVirtualCard(virtualCardId) || accessToken.isEmpty()) {
            if (deleteAll) {
                storage!!.deleteSwissPassData()
            } else {
                storage!!.inactivateSwissPassData()
            }
            listener?.onResult(SimpleErrorDetails())
            return
        }
        // On an invalid URL the stored card and data remain, and only the flags cleared above are
        // lost.
        if (!isValidUrl(settings?.swissPassMobileBaseUrl)) {
            logger.error("base url not valid, cannot deactivate")
            listener?.onResult(
                SimpleErrorDetails(
                    20007, "Invalid url"
                )
            )
            return
        }

        // virtualCardId!! holds because hasVirtualCard passed above. The DELETE targets the base
        // URL followed by the card id.
        val builder = Request.Builder().url(
            "${settings?.swissPassMobileBaseUrl}/${virtualCardId!!.id}"
        ).addHeader("Authorization", "Bearer $accessToken").addHeader("auth-idp", tokenProvider!!.oAuthServer.toString())
        builder.addClientIdHeader()
        val request = builder.delete().build()

        DeactivateTask(deleteAll, listener).execute(request)
    }

    /**
     * The server's answer is only logged and never changes the result.
     */
    private inner class DeactivateTask(
        private val deleteAll: Boolean,
        private val listener: ResponseListener<AuthResponse>?
    ) : AsyncTask<Request, Void, SimpleErrorDetails>() {
        protected override fun doInBackground(vararg params: Request): SimpleErrorDetails {
            val request = params[0]
            try {
                val response = FirebasePerfOkHttpClient.execute(httpClient.newCall(request))
                if (response.code == 200) {
                    logger.info("Got deactivate mobile response")
                } else {
                    logger.error("Request deactivate mobile failed: {}", response.code)
                }
            } catch (e: IOException) {
                logger.error("Request deactivate mobile failed: message: ${e.message}, cause: ${e.cause}", e)
            } catch (e: JsonParseException) {
                logger.error("Request deactivate mobile failed: message: ${e.message}, cause: ${e.cause}", e)
            } finally {
                // local data is removed whatever the server answered
                if (deleteAll) {
                    storage!!.deleteSwissPassData()
                } else {
                    storage!!.inactivateSwissPassData()
                }
                return SimpleErrorDetails()
            }
        }

        override fun onPostExecute(simpleResponse: SimpleErrorDetails) {
            listener?.onResult(simpleResponse)
        }
    }

    /**
     * Writes the same flag that isDeviceRegistered reads.
     */
    fun setTermsAccepted(accepted: Boolean) {
        storage!!.setInfoDialogAccepted(accepted)
    }

    /**
     * Each access reloads from storage. Nothing is cached in this object.
     */
    val securityElement: SwissPassMobileSecurityElement?
        get() = storage!!.loadSecurityElement()
    val virtualCard: SwissPassMobileVirtualCardId?
        get() = storage!!.loadVirtualCard()

    /**
     * Keeps the settings of an activated card and starts its daily background update, which
     * resetConfiguration stops again.
     */
    fun storeSettings(settings: SwissPassMobileSettings) {
        SettingsStore.saveMobileSettings(context!!, settings)
        scheduleDailyUpdate(settings)
    }

    fun setChangeCallback(callback: (() -> Unit)?) {
        this.onChangeCallback = callback
    }

    private fun storeCarrierId(carrierId: CarrierId) {
        storage!!.saveCarrierId(carrierId)
    }

    /**
     * A null settings argument throws through sSettings!!.
     */
    fun scheduleDailyUpdate(sSettings: SwissPassMobileSettings?) {
        DailyUpdateScheduler.scheduleDailyUpdate(sSettings!!, true)
    }

    /**
     * Only cancels the scheduled update. Settings saved by storeSettings are left in place.
     */
    fun resetConfiguration() {
        DailyUpdateScheduler.cancelDailyUpdate()
    }

    /**
     * Runs as an extension on the builder so each request can add the header in one call. Any
     * other provider type sends no client_id.
     */
    private fun Request.Builder.addClientIdHeader() {
        val provider = tokenProvider
        if (provider is SwissPassLoginClient) {
            provider.uniqueClientID?.let { addHeader("client_id", it) }
        }
    }

    /**
     * Computes HMAC-SHA1, which yields 20 bytes, keyed by secret. It returns null and logs when
     * the algorithm or key is rejected. buildQrCodeString only calls this with a non-empty carrier
     * id as the key.
     */
    private fun calculateHmac(message: ByteArray?, secret: ByteArray?): ByteArray? {
        var bytes: ByteArray? = null
        try {
            val signingKey = SecretKeySpec(secret, "HmacSHA1")
            val mac = Mac.getInstance("HmacSHA1")
            mac.init(signingKey)
            bytes = mac.doFinal(message)
        } catch (e: NoSuchAlgorithmException) {
            logger.error("calculateRFC2104HMAC failed message: ${e.message}, cause: ${e.cause}", e)
        } catch (e: InvalidKeyException) {
            logger.error("calculateRFC2104HMAC failed message: ${e.message}, cause: ${e.cause}", e)
        }
        return bytes
    }

    /**
     * Returns an empty string when the element has no card or no sNumber, and callers treat that
     * as "draw nothing".
     */
    fun getCardNumber(securityElement: SwissPassMobileSecurityElement): String {
        return securityElement.card?.sNumber ?: ""
    }

    /**
     * Encodes the card number as Code 128 with an ISO-8859-1 character set hint and a 128x50
     * target. It returns null for an empty number or when ZXing throws WriterException.
     */
    fun createBarcodeBitmap(securityElement: SwissPassMobileSecurityElement): Bitmap? {
        val barcodeString: String = getCardNumber(securityElement)
        if (barcodeString.isNotEmpty()) {
            try {
                val hints: MutableMap<EncodeHintType, Any> = HashMap(1)
                hints[EncodeHintType.CHARACTER_SET] = "ISO-8859-1"
                val bitMatrix = Code128Writer().encode(
                    barcodeString, BarcodeFormat.CODE_128, 128, 50, hints
                )
                return barcodeToBitmap(
                    bitMatrix, 128, 50
                )
            } catch (e: WriterException) {
                logger.error("Failed to create Bitmap message: ${e.message}, cause: ${e.cause}", e)
            }
        }
        return null
    }

    /**
     * The payload includes the current time and the stored carrier id, so every call produces a
     * different code. It returns null when buildQrCodeString gives an empty string, which happens
     * when the element, card or carrier id is missing.
     */
    fun createQrCodeBitmap(
        securityElement: SwissPassMobileSecurityElement?, virtualCardId: SwissPassMobileVirtualCardId?
    ): Bitmap? {
        val qrcodeString: String = buildQrCodeString(
            virtualCardId, carrierId, securityElement, currentTimeMillis()
        )
        if (qrcodeString.isNotEmpty()) {
            try {
                // ErrorCorrectionLevel.M sets how much of the symbol can be damaged and still
                // decode, which in turn drives the module count.
                val bitMatrix: QRCode = Encoder.encode(qrcodeString, ErrorCorrectionLevel.M)
                return qrCodeToBitmap(
                    bitMatrix, 200, 200
                )
            } catch (e: WriterException) {
                logger.error("Failed to create Bitmap message: ${e.message}, cause: ${e.cause}", e)
            }
        }
        return null
    }

    fun createUrlQrCodeBitmap(
        securityElement: SwissPassMobileSecurityElement
    ): Bitmap? {
        val qrcodeString = "http://1sp.ch?S=" + getCardNumber(securityElement)
        // Encodes only when something follows the fixed prefix, that is, when getCardNumber
        // returned a non-empty number.
        if (qrcodeString.length > "http://1sp.ch?S=".length) {
            try {
                val bitMatrix: QRCode = Encoder.encode(qrcodeString, ErrorCorrectionLevel.M)
                return qrCodeToBitmap(
                    bitMatrix, 200, 200
                )
            } catch (e: WriterException) {
                logger.error("Failed to create Bitmap message: ${e.message}, cause: ${e.cause}", e)
            }
        }
        return null
    }

    /**
     * Scales to at least 200x200 and then crops to the drawn area. For example, a 29x29 code ends
     * up as a 174x174 bitmap.
     */
    private fun qrCodeToBitmap(qrCode: QRCode, targetWidth: Int, targetHeight: Int): Bitmap {
        val matrix = qrCodeToBitMatrix(qrCode, targetWidth, targetHeight)
        return croppedMatrixToBitmap(matrix)
    }

    /**
     * Unlike the QR path, this does no cropping and copies exactly the target size.
     */
    private fun barcodeToBitmap(matrix: BitMatrix, targetWidth: Int, targetHeight: Int): Bitmap {
        return matrixToBitmap(matrix, targetWidth, targetHeight)
    }

    /**
     * The enclosing rectangle holds left, top, width and height. Only width and height are used,
     * and pixels are read from the origin. That matches because qrCodeToBitMatrix draws from 0,0
     * and a QR code's top-left module is dark.
     */
    private fun croppedMatrixToBitmap(matrix: BitMatrix): Bitmap {
        val enclosingRect = matrix.getEnclosingRectangle()
        val width = enclosingRect[2]
        val height = enclosingRect[3]
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            val offset = y * width
            for (x in 0 until width) {
                pixels[offset + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    /**
     * Fills pixels in row-major order, with row y starting at index y * width. Set bits become
     * black and all others white.
     */
    private fun matrixToBitmap(matrix: BitMatrix, width: Int, height: Int): Bitmap {
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            val offset = y * width
            for (x in 0 until width) {
                pixels[offset + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    /**
     * A random UUID in its 36-character string form.
     */
    private fun createCarrierId(): CarrierId {
        return CarrierId(UUID.randomUUID().toString())
    }

    /**
     * The single clock source for expiry checks, the update interval and the QR timestamp.
     */
    private fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    private val carrierId: CarrierId?
        get() = storage!!.loadCarrierId()

    /**
     * Returns an empty string when the token, card id or carrier id is null or empty. For example,
     * a 10-byte card id and a token decoding to 32 bytes give 1 + 10 + 8 + 32 = 51 data bytes.
     * Adding the 20-byte HMAC makes 71 bytes, which NO_WRAP Base64 turns into 96 characters.
     */
    private fun buildQrCodeString(
        virtualCard: SwissPassMobileVirtualCardId?, carrierId: CarrierId?, securityElement: SwissPassMobileSecurityElement?, timestamp: Long
    ): String {
        if (securityElement?.token.isNullOrEmpty() || virtualCard?.id.isNullOrEmpty() || carrierId?.carrierId.isNullOrEmpty()) {
            return ""
        }
        try {
            // payload: version, card id, timestamp and token, signed with an HMAC keyed by the carrier id
            val version = byteArrayOf(1)
            // Kotlin's toByteArray() with no argument encodes as UTF-8, so the card id length in
            // bytes can exceed its character count.
            val cardId = virtualCard!!.id!!.toByteArray()
            // An 8-byte big-endian millisecond timestamp, as produced by longToBytes.
            val date: ByteArray = longToBytes(timestamp)
            // The stored token is Base64 text and is decoded to raw bytes with the DEFAULT flags.
            val securityElementToken: ByteArray = Base64.decode(securityElement!!.token!!.toByteArray(charset("UTF-8")), 0)
            val dataBytes: ByteArray = joinArrays(version, cardId, date, securityElementToken)
            // The HMAC covers all the data bytes, including the version and timestamp. Its key is
            // the UTF-8 bytes of the carrier id.
            val signature: ByteArray? = calculateHmac(dataBytes, carrierId!!.carrierId!!.toByteArray())
            val qrCodeString: ByteArray = joinArrays(dataBytes, signature!!)

            // NO_WRAP keeps the result on one line with no newline characters inside the QR
            // payload. An IOException from joinArrays yields an empty string below.
            return Base64.encodeToString(qrCodeString, Base64.NO_WRAP)
        } catch (e: IOException) {
            logger.error("getQRCodeString failed message: ${e.message}, cause: ${e.cause}", e)
        }
        return ""
    }
}
