/*
 * One transport option, holding its category, its title and active resources, and its mutable
 * search types and active flag.
 */
package melvalio

import com.bratatix.sdk.models.search.SearchTransportType

data class TransportOptionModel(
    val type: TransportCategory,
    val titleRes: Int,
    var transportOptions: List<SearchTransportType>,
    var isActive: Boolean,
    val activeRes: Int
)
