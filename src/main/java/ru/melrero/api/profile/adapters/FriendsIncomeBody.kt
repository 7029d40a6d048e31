/*
 * Mirrors incoming friend-request JSON for Gson. Every field is nullable, so absent keys arrive as
 * null and FriendsIncomeAdapter supplies the defaults.
 */
package ru.melrero.api.profile.adapters

import com.google.gson.annotations.SerializedName
import common.library.core.PersonName
import java.time.ZonedDateTime
import ru.melrero.domain.File
import ru.melrero.domain.common.Location

internal data class FriendsIncomeBody(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("initiator")
    val initiator: Friend?,
    @SerializedName("target")
    val target: Friend?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("createdAt")
    val createdAt: ZonedDateTime?,
    @SerializedName("updatedAt")
    val updatedAt: ZonedDateTime?
){
    /**
     * statistic is typed Any? so that Gson keeps whatever shape arrives and the adapter can
     * inspect it by hand.
     */
    data class Friend(
        @SerializedName("id")
        val id: Long?,
        @SerializedName("fio")
        val name: PersonName?,
        @SerializedName("settlement")
        val settlement: Location?,
        @SerializedName("iconFile")
        val iconFile: File?,
        @SerializedName("isOnline")
        val isOnline: Boolean?,
        @SerializedName("statistic")
        val statistic: Any?
    ){
        /**
         * Built by the adapter's parseStatistic rather than mapped by Gson; a null rating means
         * the key held null or a non-numeric value.
         */
        data class Statistic(
            @SerializedName("volunteerRating")
            val volunteerRating : Float?,
        )
    }
}
