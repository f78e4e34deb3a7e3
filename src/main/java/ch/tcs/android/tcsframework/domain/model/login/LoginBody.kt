/*
 * Models the SOAP body of a login reply, where Gson fills whichever of the account, portfolio,
 * status and fault elements are present under their namespaced keys and leaves the others null.
 */
package ch.tcs.android.tcsframework.domain.model.login

import ch.tcs.android.tcsframework.domain.model.login.error.PortfolioAccountUserTypeError
import com.google.gson.annotations.SerializedName

data class LoginBody(
        @SerializedName("wss:getAccountResponse")
        val accountResponse: LoginGetAccountResponse?,
        @SerializedName("wss:getPortfolio_V6Response")
        val portfolioResponse: LoginGetPortfolioResponse?,
        @SerializedName("wss:getSocStatus_V2Response")
        val socStatusResponse: LoginGetSocStatusResponse?,
        @SerializedName("env:Fault")
        val error: PortfolioAccountUserTypeError?
)
