// Plain stand-in for the VK ID sign-in SDK (com.vk.id), which no registry serves; written from the app's callers.
// There is no VK ID service here: every authorization answers through the callback's onFail.
package com.vk.id

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.vk.id.auth.VKIDAuthCallback
import com.vk.id.auth.VKIDAuthParams

class VKID private constructor() {

    fun authorize(lifecycleOwner: LifecycleOwner, callback: VKIDAuthCallback, params: VKIDAuthParams) {
        callback.onFail(VKIDAuthFail.NoBrowserAvailable("VK ID sign-in is not available on this device"))
    }

    companion object {
        lateinit var instance: VKID
            private set

        fun init(context: Context) {
            instance = VKID()
        }
    }
}
