/*
 * Models a file as an entity whose id, Uri and name are held in FileData. Instances are created
 * only through restore because the constructor is private.
 */
package ru.melrero.domain

import android.net.Uri

import common.library.core.entity.StatefulAbstractEntity

class File private constructor(
    data: FileData
) : StatefulAbstractEntity<FileId, FileData, File>(data) {

    /**
     * The public uri property reads the state field named url; both hold the same Uri.
     */
    val uri: Uri get() = internalState.url

    val name: String get() = internalState.name

    override val identity: FileId get() = internalState.id

    override fun create(state: FileData): File {
        return File(state)
    }

    companion object {
        fun restore(data: FileData): File {
            return File(data)
        }

        fun restore(id: FileId, uri: Uri, name: String): File {
            val data = FileData(
                id = id,
                url = uri,
                name = name
            )
            return restore(data)
        }
    }
}
