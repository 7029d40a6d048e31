// Plain stand-in for the VK ID sign-in SDK (com.vk.id), which no registry serves; written from the app's callers.
package com.vk.id.auth

import com.vk.id.AccessToken
import com.vk.id.VKIDAuthFail

interface VKIDAuthCallback {
    fun onAuth(accessToken: AccessToken)

    fun onFail(fail: VKIDAuthFail)
}
