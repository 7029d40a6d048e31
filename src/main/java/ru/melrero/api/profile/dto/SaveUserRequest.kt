/*
 * Bundles a user identifier with the profile save body for one request.
 */
package ru.melrero.api.profile.dto

import ru.melrero.api.profile.ProfileApi
import ru.melrero.domain.UserId

data class SaveUserRequest(val userId: UserId, val body: ProfileApi.UserSaveBody)
