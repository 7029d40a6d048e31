/*
 * Holds a user's raw JSON fields as Gson reads them, before UserAdapter turns them into a domain
 * User.
 */
package ru.melrero.api.targeted_help

import android.net.Uri
import com.google.gson.annotations.SerializedName
import ru.melrero.domain.UserId

/**
 * Only the name parts are nullable, while role and task_assign remain plain strings that
 * UserAdapter interprets.
 */
internal data class UserBody(
    @SerializedName("external_id")
    val id: UserId,
    @SerializedName("first_name")
    val firsName: String?,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("patronymic")
    val patronymic: String?,
    @SerializedName("profile_photo")
    val avatar: Uri,
    @SerializedName("role")
    val role: String,
    @SerializedName("task_assign")
    val taskAssign: String,
)
