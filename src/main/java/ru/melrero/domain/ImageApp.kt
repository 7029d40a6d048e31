/*
 * A value object over ImageAppData that carries an image's id, name, type, URL, width, height,
 * size and timestamp strings, all of them nullable. Unlike the other wrappers here, its
 * constructor is public, so callers can build it directly or through restore.
 */
package ru.melrero.domain

import android.net.Uri
import common.library.core.value.core.StatefulAbstractValue

class ImageApp(data: ImageAppData) : StatefulAbstractValue<ImageAppData, ImageApp>(data) {

    override fun create(state: ImageAppData) = ImageApp(state)

    /**
     * These properties copy internalState once, at construction, rather than reading it through
     * getters, so each one stays fixed for the life of the instance.
     */
    val createdAt: String? = internalState.createdAt
    val expiredAt: String? = internalState.expiredAt
    val height: Int? = internalState.height
    val id: String? = internalState.id
    val name: String? = internalState.name
    val size: Int? = internalState.size
    val type: String? = internalState.type
    val updatedAt: String? = internalState.updatedAt
    val url: Uri? = internalState.url
    val width: Int? = internalState.width

    companion object {
        fun restore(data: ImageAppData) = ImageApp(data)
        fun restore(createdAt: String?, expiredAt: String?, height: Int?, id: String?, name: String?, size: Int?, type: String?, updatedAt: String?, url: Uri?, width: Int?) =
            restore(ImageAppData(createdAt, expiredAt, height, id, name, size, type, updatedAt, url, width))
    }
}
