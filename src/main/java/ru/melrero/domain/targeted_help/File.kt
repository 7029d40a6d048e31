package ru.melrero.domain.targeted_help

import android.net.Uri
import common.library.core.entity.StatefulAbstractEntity

/**
 * This is distinct from ru.melrero.domain.File. The private constructor leaves restore and create as
 * the only ways to build one.
 */
class File private constructor(data: FileData) :
    StatefulAbstractEntity<TargetedHelpFileId, FileData, File>(data) {

    override val identity: TargetedHelpFileId get() = internalState.id

    val uri: Uri get() = internalState.uri

    override fun create(state: FileData): File = File(state)

    companion object {

        fun restore(data: FileData): File = File(data)

        fun restore(id: TargetedHelpFileId, uri: Uri): File = restore(
            FileData(
                id = id,
                uri = uri
            )
        )
    }
}
