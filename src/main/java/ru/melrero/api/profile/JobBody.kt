/*
 * Wire shape of a job; either field may be null in the JSON.
 */
package ru.melrero.api.profile

import com.google.gson.annotations.SerializedName

internal data class JobBody(@SerializedName("organizationName") val organization: String?,
                           @SerializedName("position") val post: String?)
