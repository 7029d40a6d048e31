package ru.melrero.domain

import android.net.Uri

/**
 * Данные видео файла.
 *
 * @param uri путь до файла
 * @param previewUri путь до превью файла
 */
data class VideoFileData(val uri: Uri, val previewUri: Uri)
