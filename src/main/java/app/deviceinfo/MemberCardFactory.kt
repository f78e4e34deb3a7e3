/*
 * Builds a member card snapshot from an account and its subscribed products, saves it through
 * CommonPreferenceManager, and formats a display label from the card's names.
 * ProductSubscriptionHelper chooses the products: the latest membership and camping products for
 * the account, each paired with the lowest sub-version that shares its primary version. Saving
 * happens only inside updateMemberCard, and only when the account passes the member check.
 */
package app.deviceinfo

import android.content.Context
import ch.tcs.android.domain.model.membercard.MemberCardInfo
import ch.tcs.android.tcsframework.domain.model.ProductSubscribe
import ch.tcs.android.tcsframework.domain.model.login.Account
import ch.tcs.android.tcsframework.misc.language.LocaleManager
import java.util.Locale
import app.contracts.CommonPreferenceManager

class MemberCardFactory(
    private val commonPreferenceManager: CommonPreferenceManager,
    private val userInfoUtils: ProductSubscriptionHelper
) {
    
    fun updateMemberCard(context: Context?, account: Account?, productSubscribeList: List<ProductSubscribe>) {
        // Accounts whose user type is known not to be a member get no card
        if (account?.userType?.isMember() != false) {
            // With no context, the card is built with a null language.
            val language = context?.let { LocaleManager.getSelectedLanguage(it) }
            val latestMembership = userInfoUtils.findLatestMembershipProduct(account, productSubscribeList)
            // A null latest product gives a null lowest sub-version, so a product type the member
            // lacks leaves both of its slots empty.
            val lowestMembership = userInfoUtils.findLowestSubVersion(latestMembership, productSubscribeList)
            val latestCamping = userInfoUtils.findLatestCampingProduct(account, productSubscribeList)
            val lowestCamping = userInfoUtils.findLowestSubVersion(latestCamping, productSubscribeList)
            
            val memberCardInfo = MemberCardInfo(
                account?.firstName,
                account?.lastName,
                account?.personalReference,
                account?.getSectionName(),
                latestMembership,
                lowestMembership,
                latestCamping,
                lowestCamping,
                language
            )
            // This replaces the saved card info, while the non-member branch saves nothing and
            // does not clear an earlier card.
            commonPreferenceManager.saveMemberCardInfo(memberCardInfo)
        }
    }
    
    fun buildCardLabel(memberCardInfo: MemberCardInfo): String {
        return StringBuilder().apply {
            // Each name is lowercased and then its first letter is uppercased, so "MÜLLER" and
            // "anna" give "Müller Anna " with a trailing space, and a null name is appended as the
            // text null.
            append(memberCardInfo.lastName?.lowercase(Locale.getDefault())?.replaceFirstChar { if (it.isLowerCase()) it.uppercase(Locale.getDefault()) else it.toString() })
                .append(" ")
                .append(memberCardInfo.firstName?.lowercase(Locale.getDefault())?.replaceFirstChar { if (it.isLowerCase()) it.uppercase(Locale.getDefault()) else it.toString() })
                .append(" ")
        }.toString()
    }
}
