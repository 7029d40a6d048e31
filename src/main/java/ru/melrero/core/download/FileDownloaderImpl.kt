/*
 * Hands authenticated file downloads to Android's DownloadManager. Both public overloads turn
 * their input into a Uri and call processDownload. That method builds one request with a title, a
 * completion notification, a public Downloads destination, an Authorization header and a MIME
 * type, then enqueues it with the system download service.
 */
package ru.melrero.core.download

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import ru.melrero.api.AuthorizationHeader
import ru.melrero.api.di.AuthorizationHandler

class FileDownloaderImpl(
    private val context: Context,
    private val authorizationHandler: AuthorizationHandler
) : FileDownloader {

    override fun downloadFile(url: String, name: String, format: FileDownloader.FileFormat) {
        processDownload(Uri.parse(url), name, format)
    }

    override fun downloadFile(uri: Uri, name: String, format: FileDownloader.FileFormat) {
        processDownload(uri, name, format)
    }

    private fun processDownload(uri: Uri, name: String, format: FileDownloader.FileFormat) {
        // With no access token the method returns silently and nothing is enqueued, so the caller
        // gets no error and no download.
        val accessToken = authorizationHandler.accessToken ?: return

        val request = DownloadManager.Request(uri)
            .setTitle(name)
            .setDescription("Загрузка файла")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name + format.toFileExtension())
            .addRequestHeader("Authorization", AuthorizationHeader.createAuthorization(accessToken))
            .setMimeType(format.toMime())
            .setAllowedOverMetered(true)
            .setAllowedOverRoaming(true)

        (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    }
}
