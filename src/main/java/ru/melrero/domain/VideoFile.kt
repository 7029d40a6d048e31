/*
 * Value object pairing a video's URI with its preview URI, both read from VideoFileData. The
 * constructor is private, so instances come from the restore overloads or create.
 */
package ru.melrero.domain

import android.net.Uri

import common.library.core.value.core.StatefulAbstractValue

/**
 * Видео файл.
 *
 * @param data данные файла
 */
class VideoFile private constructor(data: VideoFileData) :
    StatefulAbstractValue<VideoFileData, VideoFile>(data) {

    val uri: Uri
        get() = internalState.uri

    val previewUri: Uri
        get() = internalState.previewUri

    override fun create(state: VideoFileData): VideoFile {
        return VideoFile(state)
    }

    companion object {
        fun restore(data: VideoFileData): VideoFile {
            return VideoFile(data)
        }

        /**
         * Builds the state from both URIs, taking them in the order uri then previewUri.
         */
        fun restore(uri: Uri, previewUri: Uri): VideoFile {
            return VideoFile(VideoFileData(uri, previewUri))
        }
    }
}
