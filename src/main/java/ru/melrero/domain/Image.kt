/*
 * A value object over ImageData that exposes an id, a name and a URI, any of which may be null.
 */
package ru.melrero.domain

import android.net.Uri
import common.library.core.value.core.StatefulAbstractValue
import ru.melrero.domain.profile.ImageData

class Image private constructor(data: ImageData) : StatefulAbstractValue<ImageData, Image>(data) {

    companion object {
        fun restore(data: ImageData) = Image(data)
        /**
         * The arguments are passed in a different order, because ImageData is called with image
         * first, as ImageData(image, id, name).
         */
        fun restore(id: String?, name: String?, image: Uri?) = restore(ImageData(image, id, name))
    }

    override fun create(state: ImageData) = Image(state)

    val identity: String? get() = internalState.id
    val name: String? get() = internalState.name
    val imageValue: Uri? get() = internalState.url
}
