/*
 * Declares the Gson-mapped response that lists available services, each with its requests, next to
 * the nearest center's details. Gson fills these data classes by the serialized key names. Every
 * property is nullable, so missing keys or lists come back as null and callers must check before
 * use.
 */
package ru.melrero.api.home.centers

import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime
import ru.melrero.domain.common.Location

/**
 * The JSON key "nearestDobroCenter" fills the property nearestCenter.
 */
data class ServiceBody(

    @SerializedName("availableServices")
    val availableServices: List<AvailableService>?,

    @SerializedName("nearestDobroCenter")
    val nearestCenter: NearestDobroCenter?
) {

    /**
     * Pairs one service with the requests made for it. Either side may be null, and an empty JSON
     * array gives an empty list rather than null.
     */
    data class AvailableService(
        @SerializedName("requests")
        val requests: List<Request>?,
        @SerializedName("service")
        val service: Service?
    ) {

        /**
         * Status arrives as a bare number alongside its display text in statusTitle. rejectReason
         * is expected only on some requests and is otherwise null.
         */
        data class Request(

            @SerializedName("createdAt")
            val createdAt: ZonedDateTime?,

            @SerializedName("id")
            val id: Long?,

            @SerializedName("status")
            val status: Int?,

            @SerializedName("statusTitle")
            val statusTitle: String?,

            @SerializedName("rejectReason")
            val rejectReason: String?
        )

        data class Service(

            @SerializedName("description")
            val description: String?,

            @SerializedName("id")
            val id: Long?,

            @SerializedName("name")
            val name: String?,

            @SerializedName("status")
            val status: Int?
        )
    }

    /**
     * The JSON key "settlement" maps to a Location here. workTime is typed as List<Any>, so Gson
     * fills it with generic values: JSON objects become maps and numbers become Double.
     */
    data class NearestDobroCenter(

        @SerializedName("id")
        val id: Long?,

        @SerializedName("name")
        val name: String?,

        @SerializedName("settlement")
        val settlement: Location?,

        @SerializedName("socialMedia")
        val socialMedia: SocialMedia?,

        @SerializedName("workTime")
        val workTime: List<Any>?
    ) {

        /**
         * Holds only the "site" entry; any other social media keys in the JSON are dropped.
         */
        data class SocialMedia(

            @SerializedName("site")
            val site: String?
        )
    }
}
