/*
 * Carries the friend count read from the "count" key of a response.
 */
package ru.melrero.api.profile.dto

import com.google.gson.annotations.SerializedName

data class FriendsCountResponse(
        @SerializedName("count")
        val count: Int
)
