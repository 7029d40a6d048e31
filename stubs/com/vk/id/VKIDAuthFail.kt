// Plain stand-in for the VK ID sign-in SDK (com.vk.id), which no registry serves; written from the app's callers.
package com.vk.id

/** Why a VK ID sign-in failed. */
sealed class VKIDAuthFail(val description: String) {
    class NoBrowserAvailable(description: String) : VKIDAuthFail(description)
}
