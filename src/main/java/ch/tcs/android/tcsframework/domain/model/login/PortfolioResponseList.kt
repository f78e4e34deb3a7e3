/*
 * Gson maps the "GetPortfolioResponse" key to a nullable portfolio response.
 */
package ch.tcs.android.tcsframework.domain.model.login

import com.google.gson.annotations.SerializedName

data class PortfolioResponseList (@SerializedName("GetPortfolioResponse")val portfolioResponse: GetPortfolioResponse?)
