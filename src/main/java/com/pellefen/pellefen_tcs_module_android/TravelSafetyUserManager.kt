/*
 * Connects a user signed in through a TCSUserComponent to a Parse user and keeps that Parse user's
 * profile in step with the account and portfolio data. Callers pass completion callbacks to
 * authPellefenUser or checkLoginStatus. These wait in one shared queue until onProccessFinished
 * fires and clears them all, which also resets isRunning. checkLoginStatus picks between logging
 * out, logging in through authPellefenUser (Parse auth data built from the access token's
 * accountNumber claim), or going straight to setUserInfo, which copies account data onto the
 * connected user and saves it in the background. init must run first, because userComponent is
 * lateinit.
 */
package com.pellefen.pellefen_tcs_module_android

import android.content.Context
import app.core.Logger2
import app.parse.ParseController
import ch.tcs.android.tcsframework.components.TCSAccessTokenListener
import ch.tcs.android.tcsframework.components.TCSUserComponent
import ch.tcs.android.tcsframework.misc.errors.TCSException
import com.auth0.android.jwt.JWT
import com.google.gson.Gson
import com.parse.ParseException
import com.parse.ParseObject
import com.pellefen.pellefen_sdk_android.parse_models.User
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

/**
 * Meant to be reached through instance, so every caller shares one callbacks queue, one isRunning
 * flag and one pair of hooks.
 */
class TravelSafetyUserManager {
    companion object{
        private const val AUTH_WITH_REF_PERSON_MODULE_ID = "travel-safety"
        private const val AUTH_WITH_REF_PERSON_RESULT = "result"
        private const val AUTH_WITH_REF_PERSON_USERNAME = "username"
        private const val AUTH_WITH_REF_PERSON_PASSWORD = "password"

        val TAG = TravelSafetyUserManager::class.java.simpleName

        /**
         * Built on first access; Kotlin's default lazy mode initializes under a lock, so all
         * callers get the same object.
         */
        val instance: TravelSafetyUserManager by lazy { TravelSafetyUserManager() }
    }

    /**
     * One product subscription as Gson serializes it into user.additionalInfo; startDate and
     * endDate are epoch milliseconds, or 0 when the source text was null or did not match the
     * expected pattern.
     */
    internal data class UserAdditionalInfo(
        val productCode: String?,
        val startDate: Long,
        val endDate: Long,
    )

    /**
     * When the background save completes, any Parse error goes to handleParseError and the queue
     * is told success only if error is null. setUserInfo can reach this twice (account info and
     * portfolio), and whichever save finishes second finds the queue already emptied.
     */
    private fun setUserInfoInternal(user: User) {
        Logger2.logDebug(TAG, "Saving user info : ${user.email} ${user.firstName} ${user.lastName} ${user.phoneNumber} ${user.additionalInfo} ${user.objectId}")
        user.saveInBackground { error ->
            ParseController.getInstance().handleParseError(error)
            Logger2.logDebugWithFlag(TAG, true, "Saved the user information, with error : $error")
            onProccessFinished(error == null, error)
        }
    }
    private lateinit var appContext: Context
    /**
     * Reading this before init throws UninitializedPropertyAccessException, and nearly every
     * method reads it.
     */
    lateinit var userComponent: TCSUserComponent
    /**
     * Callbacks collected between runs; each one is invoked once by the next onProccessFinished
     * and then dropped.
     */
    private val callbacks = ArrayList<((Boolean, ParseException?) -> Unit)>()
    /**
     * Set by checkLoginStatus so an overlapping call only queues its callback instead of starting
     * a second check.
     */
    var isRunning = false
    var onAuthSuccess: (() -> Unit)? = null
    var onLoggedOut: (() -> Unit)? = null

    /**
     * The getter has side effects. If either side is logged out, it starts an async Parse logout,
     * fires onLoggedOut at once and returns false. Queued callbacks receive code 206 only after
     * the logout completes.
     */
    val isAuthenticated: Boolean
        get(){
            return if(!userComponent.isLoggedIn() || !ParseController.getInstance().isConnected()) {
                Logger2.logDebugWithFlag(TAG, true, "TCSUser is not logged in !")
                ParseController.getInstance().logOutUser { error ->
                    ParseController.getInstance().handleParseError(error)
                    Logger2.logDebugWithFlag(TAG, true, "Pellefen user logged out : $error")
                    onProccessFinished(false, ParseException(206, "TCS user not logged-in"))
                }
                onLoggedOut?.invoke()
                false
            }else{
                true
            }
        }

    fun authPellefenUser(
        callback: ((Boolean, ParseException?) -> Unit)? = null
    ){
        // A null callback still starts the token request; the result then reaches only callbacks
        // already queued.
        if(callback != null){
            callbacks.add(callback)
        }

        // On the failure paths below, token, claim or login errors are logged and reported to
        // the queued callbacks as a failure.
        userComponent.getAccessToken(object : TCSAccessTokenListener {
            override fun onSuccess(accessToken: String?) {
                if(accessToken != null){
                    // Reads the accountNumber claim from the token payload; asString gives null
                    // when the claim is missing, which leads to the failure branch below.
                    val jwt = JWT(accessToken)
                    val accountNumber = jwt.getClaim("accountNumber").asString()
                    if(accountNumber != null){
                        val authData = HashMap<String, String>()
                        authData["access_token"] = accessToken
                        authData["id"] = accountNumber
                        // The token and account number together form the Parse third-party auth
                        // data. On success onAuthSuccess fires before setUserInfo, and setUserInfo
                        // eventually reports to the queue.
                        ParseController.getInstance().logIn(authData){ user, e ->
                            if(e != null){
                                Logger2.logDebugWithFlag(TAG, true, "Error while receiving token: $e")
                                // Other exception types are wrapped as code -1 so callbacks always
                                // receive a ParseException.
                                onProccessFinished(false, e as? ParseException ?: ParseException(-1, "Cannot log in Pellefen user"))
                            }else{
                                onAuthSuccess?.invoke()
                                setUserInfo()
                            }
                        }
                    }else{
                        Logger2.logDebugWithFlag(TAG, true,"Error while receiving accountNumber")
                        onProccessFinished(false, ParseException(-1, "No accountNumber returned"))
                    }
                }else{
                    Logger2.logDebugWithFlag(TAG, true,"Error while receiving accessToken")
                    onProccessFinished(false, ParseException(-1, "Error retrieving token"))
                }
            }
            override fun onError(e: TCSException) {
                Logger2.logDebugWithFlag(TAG, true,"Error while receiving token: $e")
                onProccessFinished(false, ParseException(-1, "Error retrieving token"))
            }
        })
    }

    /**
     * A callback queued while a check is already running is answered by that check's
     * onProccessFinished. loginAction replaces the default login step only when the user component
     * is logged in and Parse is not connected.
     */
    fun checkLoginStatus(
        callback: ((Boolean, ParseException?) -> Unit)? = null,
        loginAction: (() -> Unit)? = null,
    ) {
        if(callback != null){
            callbacks.add(callback)
        }
        if(!isRunning) {
            isRunning = true
            // Requires ParseController to be initialized; otherwise throws IllegalAccessException
            // instead of reporting through the callbacks.
            if(!ParseController.getInstance().initialized) throw IllegalAccessException("Parse controller not initialized")
            if (!userComponent.isLoggedIn()) {
                Logger2.logDebugWithFlag(TAG, true, "TCSUser is not logged in !")
                ParseController.getInstance().logOutUser { error ->
                    ParseController.getInstance().handleParseError(error)
                    Logger2.logDebugWithFlag(TAG, true, "Pellefen user logged out : $error")
                    onProccessFinished(false, ParseException(206, "TCS user not logged-in"))
                    onLoggedOut?.invoke()
                }
            }else {
                // By default, authenticate only when the server does not report the user as logged in
                val loginBlock: (() -> Unit) = loginAction ?: {
                    isUserLoggedInOnServer { result, error ->
                        if (result != false && error == null) {
                            // result != false also counts a null result with no error as logged
                            // in, so only an explicit false or an error leads to authPellefenUser.
                            onProccessFinished(false, ParseException(100, "TCS user already logged-in"))
                        } else {
                            authPellefenUser()
                        }
                    }
                }
                // User component logged in but no connected Parse user: the login step runs, and
                // the account-info check below is skipped.
                if(!ParseController.getInstance().isConnected()){
                    Logger2.logDebugWithFlag(TAG, true, "TCSUser is logged in but Pellefen user is not, logging Pellefen user in")
                    loginBlock()
                    return
                }
                // Both sides are connected here. A personalReference in the account info is enough
                // to fire onAuthSuccess and re-sync the profile; without one, or on error, the
                // queue gets code -1.
                userComponent.getAccountInfo { t, error ->
                    if(error != null){
                        Logger2.logDebugWithFlag(TAG, true, "Error while receiving account info: $error")
                        onProccessFinished(false, ParseException(-1, "Cannot get account info"))
                    }else{
                        if(t?.personalReference != null) {
                            onAuthSuccess?.invoke()
                            setUserInfo()
                        }else{
                            onProccessFinished(false, ParseException(-1, "Cannot get account info"))
                        }
                    }
                }
                isRunning = false
            }
        }
    }

    private data class AuthWithRefPersonResponse(
        val username: String?,
        val password: String?,
        val error: Int?
    )

    /**
     * Returns this so setup chains off the singleton, e.g. instance.init(context, component).
     */
    fun init(appContext: Context, userComponent: TCSUserComponent) : TravelSafetyUserManager{
        this.appContext = appContext
        this.userComponent = userComponent
        return this
    }

    /**
     * Tri-state answer: null when the user component is logged out or account info fails, false
     * when the info or its userType is missing, otherwise userType.isMember().
     */
    fun isMember(callback: ((Boolean?) -> Unit)){
        if(userComponent.isLoggedIn()){
            userComponent.getAccountInfo { t, error ->
                if(error != null) {
                    callback(null)
                    return@getAccountInfo
                }
                val userType = t?.userType
                callback(t != null && userType != null && userType.isMember())
            }
        }else{
            callback(null)
        }
    }

    /**
     * Every queued callback gets the same result, in the order it was added.
     */
    fun onProccessFinished(isSuccess: Boolean, error: ParseException?){
        callbacks.forEach { it.invoke(isSuccess, error) }
        callbacks.clear()
        isRunning = false
    }

    /**
     * Without a connected Parse user nothing is fetched or saved, and the queue is still told
     * success.
     */
    fun setUserInfo(){
        val user = ParseController.getInstance().connectedUser
        if (user != null) {
            // Links the user to one of two fixed Organisation object ids, chosen by whether the
            // user component uses the production environment.
            if(!userComponent.isUsedProductionEnvironment()) {
                user.organisation = ParseObject.createWithoutData("Organisation", "rTWalcOK5g")
            }else{
                user.organisation = ParseObject.createWithoutData("Organisation", "D5rp2KPmNM")
            }
            userComponent.getAccountInfo{ t, error ->
                if(error != null || t == null) {
                    // Fallback when account info is unavailable: name and reference come from
                    // token claims and are set only on the local object. This path does not call
                    // setUserInfoInternal.
                    userComponent.getAccessToken(object : TCSAccessTokenListener {
                        override fun onSuccess(accessToken: String?) {
                            if(accessToken != null){
                                val jwt = JWT(accessToken)
                                user.refPerson = jwt.getClaim("accountNumber").asString()
                                user.firstName = jwt.getClaim("given_name").asString()
                                user.lastName = jwt.getClaim("family_name").asString()
                            }
                        }
                        override fun onError(e: TCSException) {
                        }
                    })
                    return@getAccountInfo
                }

                user.refPerson = t.personalReference
                user.email = t.email
                user.firstName = t.firstName
                user.lastName = t.lastName
                // Any country code other than "CH", null included, marks the user as a borderer.
                user.isBorderer = t.countryCode != "CH"
                // Swiss mobile numbers: +41 76, +41 77, +41 78, +41 79
                val mobilePhone = t.mobilePhone
                // A non-blank mobile number wins. Otherwise phone is kept only when it matches the
                // Swiss mobile pattern: "+41 79 123 45 67" is kept, while "+41 44 123 45 67" gives
                // null.
                user.phoneNumber = if(mobilePhone != null && !mobilePhone.isBlank()){
                    t.mobilePhone
                }else{
                    if(t.phone != null && Regex("""\+\s*41\s*7[6-9](.*)$""").containsMatchIn(t.phone!!)){
                        t.phone
                    }else{
                        null
                    }
                }
                setUserInfoInternal(user)
            }
            // Runs alongside the account-info request; the two complete in any order, and each
            // saves the user.
            userComponent.getPortfolioInfo { portfolioItems, error ->
                if(portfolioItems != null) {
                    val items = ArrayList<UserAdditionalInfo>()
                    portfolioItems.forEach { portfolioItem ->
                        val products = portfolioItem.productSubscriptions
                        if(products != null){
                            products.forEach { product ->
                                Logger2.logDebug(TAG, "product : $product")
                                // Expects text such as "yyyy-MM-ddTHH:mm:ss" with no zone;
                                // SimpleDateFormat then reads it in the device's default time
                                // zone.
                                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                                var startDate = 0L
                                var endDate = 0L
                                try {
                                    // A null startDate makes parse throw NullPointerException and
                                    // bad text throws ParseException; both leave the value at 0.
                                    startDate = simpleDateFormat.parse(product.startDate).time
                                }catch (e: java.lang.NullPointerException){
                                }catch (e: java.text.ParseException){
                                }
                                try {
                                    endDate = simpleDateFormat.parse(product.endDate).time
                                }catch (e: java.lang.NullPointerException){
                                }catch (e: java.text.ParseException){
                                }
                                items.add(UserAdditionalInfo(product.productCode, startDate, endDate))
                            }
                        }
                    }
                    // Stored as a JSON array of {productCode, startDate, endDate}, with dates in
                    // epoch milliseconds. The user is saved again here when portfolio info is returned.
                    user.additionalInfo = Gson().toJson(items)
                    setUserInfoInternal(user)
                }
            }
        }
        // Runs as soon as the requests above have been started, not when they finish.
        onProccessFinished(true, null)
    }

    /**
     * Reports (false, Exception) when the token or its accountNumber claim is missing; otherwise
     * passes ParseController.checkUserLoggedIn's result and error through unchanged. The callback
     * runs before the failure is logged.
     */
    fun isUserLoggedInOnServer(callback: ((Boolean?, Exception?) -> Unit)){
        userComponent.getAccessToken(object : TCSAccessTokenListener {
            override fun onError(e: TCSException) {
                callback(false, Exception("Error retrieving token"))
                Logger2.logDebugWithFlag(TAG, true, "Error while receiving token: $e")
            }

            override fun onSuccess(accessToken: String?) {
                if(accessToken != null){
                    val jwt = JWT(accessToken)
                    val accountNumber = jwt.getClaim("accountNumber").asString()
                    if(accountNumber != null){
                        ParseController.getInstance().checkUserLoggedIn(accountNumber) { result, error ->
                            callback(result, error)
                        }
                    }else{
                        callback(false, Exception("No accountNumber returned"))
                        Logger2.logDebugWithFlag(TAG, true, "No accountNumber returned")
                    }
                }else{
                    callback(false, Exception("Error retrieving token"))
                    Logger2.logDebugWithFlag(TAG, true, "Error retrieving token")
                }
            }
        })
    }
}
