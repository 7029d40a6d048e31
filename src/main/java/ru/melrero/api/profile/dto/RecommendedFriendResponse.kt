/*
 * Maps one recommended friend with its user id, three name parts and icon path; only friendInfo is
 * declared nullable.
 */
package ru.melrero.api.profile.dto

import com.google.gson.annotations.SerializedName
import ru.melrero.domain.UserId

internal data class RecommendedFriendResponse(
        @SerializedName("id")
        val id: UserId,
        @SerializedName("firstName")
        val firstName: String,
        @SerializedName("secondName")
        val secondName: String,
        @SerializedName("lastName")
        val lastName: String,
        @SerializedName("iconFile")
        val iconFile: String,
        @SerializedName("friendInfo")
        val friendInfo: String?
)
