/*
 * Nullable Gson binding shapes for a vacancy functionality. Types and Tasks are the per-item
 * shapes that the types and tasks adapters bind each element to before applying defaults.
 */
package ru.melrero.api.vacancy

import com.google.gson.annotations.SerializedName

/**
 * The types and tasks fields are bound here, but VacancyFunctionalitiesAdapter reads those keys
 * from the raw JSON tree instead of from this body.
 */
internal data class VacancyFunctionalitiesBody(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("types")
    val types: Any,
    @SerializedName("tasks")
    val tasks: Any?
) {
    data class Types(
        @SerializedName("id")
        val id: Long?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("specialist")
        val specialist: Boolean?
    )

    data class Tasks(
        @SerializedName("id")
        val id: Long?,
        @SerializedName("title")
        val title: String?
    )
}
