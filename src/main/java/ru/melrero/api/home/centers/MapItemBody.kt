/*
 * Declares the Gson-mapped shape of a map item response: the payload sits under an "item" key and
 * holds links, an icon, a location and a rating statistic. All properties are nullable, so a key
 * missing from the JSON leaves that property null.
 */
package ru.melrero.api.home.centers

import android.net.Uri
import com.google.gson.annotations.SerializedName
import ru.melrero.domain.File
import ru.melrero.domain.common.Location

data class MapItemBody(
    @SerializedName("item")
    val item: Item?
) {

    /**
     * The JSON key "location" fills the property named settlement, so searches by wire name will
     * not find it.
     */
    data class Item(

        @SerializedName("baseUrl")
        val baseUrl: Uri?,

        @SerializedName("iconFile")
        val iconFile: File?,

        @SerializedName("iconUrl")
        val iconUrl: Uri?,

        @SerializedName("name")
        val name: String?,

        @SerializedName("remoteId")
        val remoteId: Long?,

        @SerializedName("location")
        val settlement: Location?,

        @SerializedName("statistic")
        val statistic: Statistic?,

        @SerializedName("telephone")
        val telephone: String?,

        @SerializedName("url")
        val url: Uri?
    ) {

        /**
         * An absent "statistic" object or "organizerRating" value gives null, not zero.
         */
        data class Statistic(
            @SerializedName("organizerRating")
            val organizerRating: Int?
        )
    }
}
