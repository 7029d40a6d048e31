/*
 * Opens the media viewer pager over the images of all certificates currently shown in the adapter,
 * starting at the tapped one. Certificates without an image are left out of the pager. The bundler
 * packs the request into a fresh bundle, keyed by its Gson type.
 */
package ru.melrero.main.profile.achievements

import android.net.Uri
import android.os.Bundle

import androidx.navigation.fragment.findNavController

import kotlinx.collections.immutable.toPersistentList

import ru.melrero.R
import ru.melrero.main.profile.achievements.adapter.AllCertificatesAdapter
import ru.melrero.media_viewer.ContentType
import ru.melrero.media_viewer.MediaViewerPagerRequest

fun AchievementsFragment.openCertificateImagePager(pair: Pair<AllCertificatesAdapter.Certificate, Int>) {
    val images = mutableListOf<Uri>().also { list ->
        certificatesAdapter.currentItems.forEach { certificate ->
            certificate.item.image?.let(list::add)
        }
    }

    findNavController().navigate(
        R.id.action_achievementInfoFragment_to_media_viewer___image_pager,
        bundler.intoBundle(
            MediaViewerPagerRequestTypeToken().type,
            MediaViewerPagerRequest(
                files = images.toPersistentList(),
                position = certificatesAdapter.currentItems.take(pair.second).count { it.item.image != null },
                type = ContentType.CERTIFICATES
            ),
            Bundle()
        )
    )
}
