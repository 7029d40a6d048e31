// Plain stand-in for the VK ID sign-in SDK (com.vk.id), which no registry serves; written from the app's callers.
package com.vk.id

/** The token a successful VK ID sign-in gives, with the signed-in user's id and data. */
class AccessToken(
    val token: String,
    val userID: Long,
    val userData: VKIDUser,
)

class VKIDUser(
    val firstName: String,
    val lastName: String,
    val email: String?,
)
