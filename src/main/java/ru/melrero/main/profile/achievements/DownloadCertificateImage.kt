/*
 * Saves a certificate's image to the device from the achievements fragment. On Android versions
 * before Q it first asks for permission to write to external storage. The image is fetched as a
 * bitmap through Glide and handed to saveImageOnDevice, named by the last path segment of its
 * address. Any exception along the way shows a download error message instead.
 */
package ru.melrero.main.profile.achievements

import android.Manifest
import android.graphics.Bitmap
import android.os.Build

import com.bumptech.glide.Glide

import common.library.android.permissions.checkPermissionManager
import common.library.android.string.RString

import ru.melrero.R
import ru.melrero.main.profile.achievements.adapter.AllCertificatesAdapter

fun AchievementsFragment.downloadCertificateImage(certificate: AllCertificatesAdapter.Certificate) {
    // From Q onward no permission is checked. Below Q, a missing grant only launches the request,
    // and nothing is downloaded on this call.
    if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) && !checkPermissionManager.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
        _writeExternalStoragePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    } else {
        try {
            // For an image at a/b/c.png the name is c.png; a null image becomes the text null.
            val imageUriPart = "${certificate.item.image}".split("/").last() // Название изображения

            val bitmap: Bitmap = Glide.with(requireActivity()) // Скачиваем изображения

                .asBitmap()
                .load(certificate.item.image)
                .placeholder(android.R.drawable.progress_indeterminate_horizontal)
                .error(android.R.drawable.stat_notify_error)
                .submit()
                .get()

            saveImageOnDevice(
                fileName = imageUriPart,
                image = bitmap
            )

        } catch (exception: Exception) {
            messageDisplay.showMessage(RString.res(R.string.media_viewer_images_pager_download_error, null))
        }
    }
}
