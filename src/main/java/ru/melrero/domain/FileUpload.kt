/*
 * Models an upload as an entity whose only state is its FileUploadId, which also serves as its
 * identity.
 */
package ru.melrero.domain

import common.library.core.entity.StatefulAbstractEntity

class FileUpload private constructor(
    data: FileUploadData
) : StatefulAbstractEntity<FileUploadId, FileUploadData, FileUpload>(data) {

    override val identity: FileUploadId get() = internalState.id

    override fun create(state: FileUploadData): FileUpload {
        return FileUpload(state)
    }

    companion object {
        fun restore(data: FileUploadData): FileUpload {
            return FileUpload(data)
        }

        /**
         * Takes the raw id string and wraps it with FileUploadId.restore before building the
         * state, so callers need not construct the id type themselves.
         */
        fun restore(id: String): FileUpload {
            val data = FileUploadData(
                FileUploadId.restore(id)
            )
            return restore(data)
        }
    }
}
