/*
 * Chooses and formats a member's subscribed products. It picks a beneficiary's latest membership
 * or camping product by end date, finds the lowest sub-version with the same primary version, and
 * renders dates and numbers as text. DateUtils2 parses and formats the dates, and the injected
 * StringResources supplies the labels.
 */
package app.deviceinfo

import app.strings2.StringResources
import app.util4.DateUtils2
import ch.tcs.android.tcsframework.domain.model.ProductSubscribe
import ch.tcs.android.tcsframework.domain.model.login.Account
import com.valneZa.tcs.R

class ProductSubscriptionHelper(private val stringsProvider: StringResources) {
    
    fun findLatestMembershipProduct(account: Account?, productSubscribeList: List<ProductSubscribe>): ProductSubscribe? {
        // A null account matches only products whose beneficiary is null, end dates that parse to
        // null rank as 0, and an empty match returns null.
        return productSubscribeList.filter { product ->
            product.isMembershipProduct && product.refBeneficiary == account?.personalReference
        }.maxByOrNull { DateUtils2.parseDate(it.endDate ?: "")?.time ?: 0L }
    }
    
    fun findLowestSubVersion(product: ProductSubscribe?, productSubscribeList: List<ProductSubscribe>): ProductSubscribe? {
        if (product == null) return null
        // When the product comes from this same list it is a candidate itself, so the result's
        // sub-version is never above its own.
        return productSubscribeList.filter { it.getPrimaryVersion() == product.getPrimaryVersion() }
            .minByOrNull { it.getSubVersion() }
    }
    
    fun findLatestCampingProduct(account: Account?, productSubscribeList: List<ProductSubscribe>): ProductSubscribe? {
        return productSubscribeList.filter { product ->
            product.isCamping && product.refBeneficiary == account?.personalReference
        }.maxByOrNull { DateUtils2.parseDate(it.endDate ?: "")?.time ?: 0L }
    }
    
    fun formatValidityPeriod(start: String?, end: String?): String? {
        // If either date fails to parse, the method returns null rather than a half-filled label.
        val startDateObject = DateUtils2.parseDate(start) ?: return null
        val endDateObject = DateUtils2.parseDate(end) ?: return null
        return String.format(
            stringsProvider.getString2(R.string.ValidFromUntilFormatNIS),
            DateUtils2.formatDate(startDateObject),
            DateUtils2.formatDate(endDateObject)
        )
    }
    
    fun formatValidUntil(end: String?): String? {
        val parseDate = DateUtils2.parseDate(end) ?: return null
        return stringsProvider.getString2(R.string.ValidUntil) + " " + DateUtils2.formatDate(parseDate)
    }
    
    // Inserts a dot between every group of three digits, counted from the right
    fun formatGroupedNumber(id: String?): String {
        val stringBuilder = StringBuilder()
        if (id != null) {
            stringBuilder.append(id)
            // For "1234567", dots go in at positions 4 and then 1, giving "1.234.567", and working
            // from the right keeps the earlier positions valid. "123456" gives "123.456".
            var insetPos = stringBuilder.length - 3
            while (insetPos > 0) {
                stringBuilder.insert(insetPos, ".")
                insetPos -= 3
            }
        }
        return stringBuilder.toString()
    }
}
