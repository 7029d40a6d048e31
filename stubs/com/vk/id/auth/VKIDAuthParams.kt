// Plain stand-in for the VK ID sign-in SDK (com.vk.id), which no registry serves; written from the app's callers.
package com.vk.id.auth

/** What a VK ID sign-in asks for: the access scopes. */
class VKIDAuthParams private constructor(val scopes: Set<String>) {

    class Builder {
        var scopes: Set<String> = emptySet()

        fun build() = VKIDAuthParams(scopes)
    }
}

fun VKIDAuthParams(initializer: VKIDAuthParams.Builder.() -> Unit): VKIDAuthParams =
    VKIDAuthParams.Builder().apply(initializer).build()
