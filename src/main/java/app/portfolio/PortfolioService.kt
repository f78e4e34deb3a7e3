/*
 * Turns Azure JSON payloads into domain models: the parse methods decode policies, a person or an
 * access token through Gson and yield null on failure, while the mapping methods build an Account
 * from a person and portfolio entries from policies. Policy mapping builds a localized title per
 * policy, drops suspended ones, and wraps each remaining policy in a PortfolioInfo holding a
 * single ProductSubscribe. The resulting list then goes through an overlap filter that groups
 * entries by primary version and orders them by dates. Remote config supplies the membership
 * product codes that are flagged on each subscription.
 */
package app.portfolio

import ch.tcs.android.tcsframework.domain.model.ProductSubscribe
import ch.tcs.android.tcsframework.domain.model.login.Account
import ch.tcs.android.tcsframework.domain.model.login.PortfolioInfo
import ch.tcs.android.tcsframework.domain.model.login.TCSUserType
import ch.tcs.android.tcsframework.model.network.AccessToken
import ch.tcs.android.tcsframework.model.network.TCSAzurePerson
import ch.tcs.android.tcsframework.model.network.TCSAzurePolicy
import ch.tcs.android.tcsframework.model.network.hasMedCosts
import ch.tcs.android.tcsframework.model.network.hasPartnerCard
import ch.tcs.android.tcsframework.model.network.isCamping
import ch.tcs.android.tcsframework.model.network.isPartner
import ch.tcs.android.tcsframework.model.network.isSuspended
import ch.tcs.android.tcsframework.model.network.mapStatus
import app.strings2.StringHelper
import app.strings2.StringResources
import azure.mapping.AzureMapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import app.resources7.StringResources2
import firebase.remoteconfig.RemoteConfig
import app.util4.DateUtils2

class PortfolioService(
        private val gson: Gson,
        private val remoteConfig: RemoteConfig
) : AzureMapper {

    /**
     * Resolved only on first use, which happens only when a partner policy needs its label.
     */
    private val strings by lazy { StringResources.getInstance() }

    override fun parsePolicies(data: String?): List<TCSAzurePolicy>? {
        // The anonymous TypeToken subclass keeps the generic element type, which a plain class
        // literal would lose to erasure, so Gson builds TCSAzurePolicy items rather than maps.
        val itemType = object : TypeToken<List<TCSAzurePolicy>>() {}.type
        return fromJson(data, itemType)
    }

    override fun parsePerson(data: String?) : TCSAzurePerson? {
        val itemType = object : TypeToken<TCSAzurePerson>() {}.type
        return fromJson(data, itemType)
    }

    override fun parseAccessToken(data: String?): AccessToken? {
        val itemType = object : TypeToken<AccessToken>() {}.type
        return fromJson(data, itemType)
    }

    override fun toPortfolioInfos(policies: List<TCSAzurePolicy>?): List<PortfolioInfo> {
        val ignoreIds = remoteConfig.getMembershipProductsCodes()
        val portfolioInfos = mutableListOf<PortfolioInfo>()
        // A null policy list yields an empty result.
        policies?.forEach { policy ->
            val characteristicValues = policy.productCharacteristicValues
            val characteristics = characteristicValues
                ?.map {
                    // Each characteristic is looked up under label_<product code>_<value> and
                    // falls back to its raw label; the pieces are joined with single spaces.
                    StringHelper.lookupString("label_${policy.productInfo?.commercialProductCode}_${it
                        .productCharacteristicValue}", true)
                        ?: it.productCharacteristicLabel }
                ?.joinToString(separator = " ")
            val title = with(StringBuilder()) {
                append(StringHelper.lookupString("label_${policy.productInfo?.commercialProductCode}", true) ?: policy.productInfo?.commercialProductName)
                // The separator is added even when no characteristics follow, and the trim at
                // construction drops it; for example, label Plus with values Europe and Family
                // gives Plus Europe Family.
                if (isNotEmpty()) append(" ")
                if (!characteristics.isNullOrEmpty()) append(characteristics)
                // The partner label is appended only when something precedes it.
                if (policy.isPartner()) if (isNotEmpty()) append(" ${strings.getString2(
                    StringResources2.AzurePartnerLabel)}")
                toString()
            }
            // Suspended policies never reach the result.
            if (!policy.isSuspended()) {
                portfolioInfos.add(PortfolioInfo(listOf(
                    ProductSubscribe(policy.id,policy.coverageStartDate, policy.coverageEndDate,
                        policy.productInfo?.productVersion, policy.productInfo?.commercialProductName, title.trim(),
                        policy.mapStatus().name, "", "", ignoreIds.contains(policy.productInfo?.commercialProductCode),
                        policy.policyHolderAccount?.physicalPersonId, policy.isCamping(),
                        policy.campingClub, policy.hasPartnerCard(),
                        policy.hasMedCosts())),
                    policy.status))
            }
        }
        return removeOverlapping(portfolioInfos)
    }

    override fun toAccount(person: TCSAzurePerson): Account {
        // A missing membership engagement counts as inactive, and the email is the first listed
        // one, or null when there is none.
        return Account(person.physicalPerson?.firstName, person.physicalPerson?.lastName, person.emails?.firstOrNull()?.emailAddress,
            person.getPhoneForType("PrivateFix"),
            person.getPhoneForType("PrivateMobile"),
            person.getPhoneForType("ProfessionalFix"),
            person.personalReference, person.engagement?.section, person.engagement?.subSection,
            TCSUserType(person.engagement?.activeMembership ?: false),
            person.getPhoneForTypeOrFirst("PrivateMobile"), person.salutation,
            person.physicalPerson?.birthdate, person.countryCode)
    }

    private fun <T> fromJson(data: String?, type: Type): T? {
        return try {
            // Any parse exception, including malformed JSON, becomes null, so callers cannot tell
            // bad input from absent data.
            gson.fromJson(data, type)
        } catch (e: Exception) {
            null
        }
    }

    // Per primary version, policies are ordered by start and end date; a policy is kept
    // unless it touches the following one.
    private fun removeOverlapping(data: MutableList<PortfolioInfo>): MutableList<PortfolioInfo> {
        val result = mutableListOf<PortfolioInfo>()
        // Every entry must hold at least one subscription, since first() throws on an empty list;
        // entries built above always hold exactly one. Sorting by product id first fixes the order
        // of the groups, because groupBy keeps encounter order.
        val sorted = data.sortedBy { it.productSubscriptions.first().productId }
        sorted.groupBy { it.productSubscriptions.first().getPrimaryVersion() }
                .forEach { (_, items) ->
                    val sortedList = items.sortedWith(Comparator { left, right ->
                        compareBy<PortfolioInfo> { DateUtils2.parseDate(it.productSubscriptions.first()
                                .startDate) }
                                .thenBy { DateUtils2.parseDate(it.productSubscriptions.first().endDate) }
                                .compare(left, right)
                    })
                    // The last policy in each date-ordered group has no successor and is always
                    // kept.
                    sortedList.forEachIndexed { index, policy ->
                        val next = sortedList.getOrNull(index + 1)
                        if (next != null) {
                            val isDirectlyAfter = policy.productSubscriptions.first().startDate ==
                                    policy.productSubscriptions.first().endDate
                            val isDirectlyBefore = next.productSubscriptions.first().startDate ==
                                    policy.productSubscriptions.first().endDate
                            if (!isDirectlyAfter && !isDirectlyBefore) {
                                result.add(policy)
                            }
                        } else {
                            result.add(policy)
                        }
                    }
                }

        return result
    }

    companion object
}
