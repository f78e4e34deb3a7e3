/*
 * Holds one policy as read from JSON, with each property bound through a Gson @SerializedName
 * annotation to a hyphenated key. The extension functions in TCSAzurePolicyKt read its product
 * info, covers, sales channel and coverage flags to work out status and feature checks.
 */
package ch.tcs.android.tcsframework.model.network

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null. The checks
 * built on it compare with == and ?., so a null field simply fails the check.
 */
data class TCSAzurePolicy(
    @SerializedName("id") val id: String?,
    @SerializedName("coverage-end-date") val coverageEndDate: String?,
    @SerializedName("coverage-start-date") val coverageStartDate: String?,
    @SerializedName("first-effective-date") val firstEffectiveDate: String?,
    @SerializedName("first-start-date") val firstStartDate: String?,
    @SerializedName("policy-holder-account") val policyHolderAccount: PolicyHolderAccount?,
    @SerializedName("status") val status: String?,
    @SerializedName("product-characteristic-values") val productCharacteristicValues: List<ProductCharacteristicValue>?,
    @SerializedName("product-info") val productInfo: ProductInfo?,
    @SerializedName("creation-date") val creationDate: String?,
    @SerializedName("cancellation-date") val cancellationDate: String?,
    @SerializedName("suspension-date") val suspensionDate: String?,
    @SerializedName("sales-channel") val salesChannel: String?,
    @SerializedName("first-year-free") val firstYearFree: Boolean?,
    @SerializedName("is-covered") val isCovered: Boolean?,
    @SerializedName("camping-club") val campingClub: String?,
    @SerializedName("insured-objects") val insuredObjects:
    List<InsuredObject>?
)
