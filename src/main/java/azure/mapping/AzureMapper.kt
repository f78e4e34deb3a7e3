/*
 * Defines a contract for parsing nullable JSON strings into access-token, person and policy
 * network models, and for mapping a parsed person to an Account and policies to PortfolioInfo
 * entries.
 */
package azure.mapping

import ch.tcs.android.tcsframework.domain.model.login.Account
import ch.tcs.android.tcsframework.domain.model.login.PortfolioInfo
import ch.tcs.android.tcsframework.model.network.AccessToken
import ch.tcs.android.tcsframework.model.network.TCSAzurePerson
import ch.tcs.android.tcsframework.model.network.TCSAzurePolicy

interface AzureMapper {

    fun parseAccessToken(jsonString: String?): AccessToken?
    fun parsePerson(jsonString: String?): TCSAzurePerson?
    fun parsePolicies(jsonString: String?): List<TCSAzurePolicy>?

    fun toAccount(tcsAzurePerson: TCSAzurePerson): Account
    fun toPortfolioInfos(azurePolicies: List<TCSAzurePolicy>?): List<PortfolioInfo>
}
