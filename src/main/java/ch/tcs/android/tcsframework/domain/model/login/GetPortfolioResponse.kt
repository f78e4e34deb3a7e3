/*
 * Gson fills both fields from the "ServiceResult" and "PortfolioItem" keys and leaves a field null
 * when its key is absent.
 */
package ch.tcs.android.tcsframework.domain.model.login

import ch.tcs.android.tcsframework.domain.model.CodeReturn
import com.google.gson.annotations.SerializedName

data class GetPortfolioResponse(
        @SerializedName("ServiceResult")
        val serviceResponseResult: CodeReturn?,
        @SerializedName("PortfolioItem")
        val listPortfolioInfo: java.util.ArrayList<PortfolioInfo>?
)
