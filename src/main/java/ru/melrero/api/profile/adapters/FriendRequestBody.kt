/*
 * Gson target for a friend request that renames the JSON keys userId, label and iconPath to id,
 * name and avatar.
 */
package ru.melrero.api.profile.adapters

import com.google.gson.annotations.SerializedName

internal data class FriendRequestBody(
    @SerializedName("userId")
    val id: Long,
    @SerializedName("label")
    val name: String?,
    @SerializedName("iconPath")
    val avatar: String?,
    @SerializedName("volunteerRating")
    val volunteerRating: Double?
)
