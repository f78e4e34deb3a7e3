/*
 * Turns a TCSAzurePolicy into an Active or Inactive status and into yes/no feature checks.
 * hasMedCosts and hasPartnerCard first match fixed product fields. They then walk the insured
 * objects through hasValidCover and getCoverWithCode, looking for one cover code, and a null
 * anywhere on that path gives false.
 */
@file:JvmName("TCSAzurePolicyKt")

package ch.tcs.android.tcsframework.model.network

import ch.tcs.android.tcsframework.domain.model.ProductSubscriptionStatus

/**
 * Only a policy for which isSuspended is true maps to Inactive; every other policy, including one
 * whose fields are all null, is Active.
 */
fun TCSAzurePolicy.mapStatus(): ProductSubscriptionStatus =
    when (this.isSuspended()) {
        true -> ProductSubscriptionStatus.Inactive
        else -> ProductSubscriptionStatus.Active
    }

fun TCSAzurePolicy.hasMedCosts(): Boolean {
    if (this.productInfo?.commercialProductCode != "103") return false
    return this.insuredObjects.hasValidCover("MED_COSTS", this.coverageStartDate)
}

fun TCSAzurePolicy.hasPartnerCard(): Boolean {
    if (this.productInfo?.commercialProductCode != "101") return false
    if (this.productInfo?.productVersion != "2012") return false
    return this.insuredObjects.hasValidCover("CP_HQ_FEE", this.coverageStartDate)
}

// True if any insured object has a cover with the given code
fun List<InsuredObject>?.hasValidCover(coderCode: String, versionCoverageStartDate: String?): Boolean {
    this ?: return false
    for (insuredCover in this) {
        // A null insuredCovers list gives null here, so that object is skipped.
        val insureCover = insuredCover.insuredCovers.getCoverWithCode(coderCode)
        if (insureCover != null) return true
    }
    return false
}

fun List<InsuredCover>?.getCoverWithCode(coverCode: String): InsuredCover? = this?.firstOrNull { it.coverCode == coverCode }

fun TCSAzurePolicy.isPartner(): Boolean = this.salesChannel == "07" && this.firstYearFree == true

fun TCSAzurePolicy.isCamping() = this.productInfo?.commercialProductCode == "102" && this.isCovered == true

/**
 * isCovered must be exactly false, so a policy with a suspension date and isCovered null or true
 * is not suspended.
 */
fun TCSAzurePolicy.isSuspended(): Boolean = this.suspensionDate != null && this.isCovered == false
