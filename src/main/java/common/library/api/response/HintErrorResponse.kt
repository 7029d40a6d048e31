/*
 * Error body model with the hint text, an optional title and field violations. The violations may
 * arrive as an array or as a single object, and both are read as a list.
 */
package common.library.api.response

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class HintErrorResponse(
    @SerializedName("hint") val message: String?,
    @SerializedName("violations")
    @JsonAdapter(AlwaysListAdapterFactory::class)
    val violations: List<Violation>?,
    @SerializedName("hydra:title") val title: String?
) {
    data class Violation(
        @SerializedName("propertyPath") val propertyPath: String?,
        @SerializedName("message") val message: String?
    )
}
