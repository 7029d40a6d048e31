/*
 * Describes an education certificate as Gson reads it: its ids, link and date, plus the nested
 * course and its author. Every field is nullable, so a missing key leaves null instead of failing.
 */
package ru.melrero.api.profile.dto

import android.net.Uri
import com.google.gson.annotations.SerializedName

internal data class EduCertificateResponse(
        @SerializedName("id")
        val id: Int?,
        @SerializedName("certificateId")
        val certificateId: Int?,
        @SerializedName("certificateUrl")
        val certificateUrl: Uri?,
        @SerializedName("certificateDate")
        val certificateDate: String?,
        @SerializedName("course")
        val course: Course?
) {
    /**
     * type is declared Any?, so Gson fills it with whatever JSON shape it finds, such as a map,
     * list, string or number.
     */
    data class Course(
            @SerializedName("id")
            val id: Int?,
            @SerializedName("name")
            val name: String?,
            @SerializedName("type")
            val type: Any?,
            @SerializedName("annotation")
            val annotation: String?,
            @SerializedName("author")
            val author: Author?
    ) {
        /**
         * The JSON key "image" is read into url.
         */
        data class Author(
                @SerializedName("id")
                val id: Int?,
                @SerializedName("image")
                val url: String?,
                @SerializedName("name")
                val name: String?
        )
    }
}
