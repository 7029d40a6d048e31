/*
 * Declares a download contract that takes a URL string or a Uri, a file name and a format.
 */
package ru.melrero.core.download

import android.net.Uri

interface FileDownloader {

    fun downloadFile(url: String, name: String, format: FileFormat)

    fun downloadFile(uri: Uri, name: String, format: FileFormat)

    enum class FileFormat {
        PDF
    }

}
