/*
 * Gson reads the nested Account object from the "Account" key and leaves it null when that key is
 * missing.
 */
package ch.tcs.android.tcsframework.domain.model.login

import com.google.gson.annotations.SerializedName

class LoginAccountResponseList(@SerializedName("Account")
                                     val account: Account?)
