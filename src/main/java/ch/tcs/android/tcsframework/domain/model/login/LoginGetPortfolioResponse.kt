/*
 * Gson fills the nullable portfolio list from the "wss:Portfolio_V6ResponseList" key.
 */
package ch.tcs.android.tcsframework.domain.model.login

import com.google.gson.annotations.SerializedName

data class LoginGetPortfolioResponse(@SerializedName("wss:Portfolio_V6ResponseList")val portfolioResponseList: PortfolioResponseList?)
