package ru.melrero.api

import com.google.gson.annotations.SerializedName
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Feature flags service: tells whether a named feature is switched on.
 */
interface FeatureApi {
    @GET("api/client/features/{name}")
    suspend fun getEnabledFeatures(@Path("name") name: String): FeatureFlag

    data class FeatureFlag(
        @SerializedName("name") val name: String,
        @SerializedName("enabled") val enabled: Boolean,
    )
}
