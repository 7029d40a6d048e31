/*
 * Maps each FileFormat to a MIME type and a dotted file extension, e.g. PDF to .pdf.
 */
package ru.melrero.core.download

internal fun FileDownloader.FileFormat.toMime(): String =
    when (this) {
        FileDownloader.FileFormat.PDF -> "application/pdf"
    }

internal fun FileDownloader.FileFormat.toFileExtension(): String =
    when (this) {
        FileDownloader.FileFormat.PDF -> ".pdf"
    }
