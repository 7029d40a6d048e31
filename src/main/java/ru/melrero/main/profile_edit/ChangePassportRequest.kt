/*
 * Bundles a user id with the body of a request to change the passport and actual address.
 */
package ru.melrero.main.profile_edit

import ru.melrero.api.profile.ProfileApi
import ru.melrero.domain.UserId

data class ChangePassportRequest(
    val userId: UserId,
    val body: ProfileApi.ChangePassportAndActualAddressRequest
)
