/*
 * Handles the three volunteer book click types for a given book item. Each branch first sends the
 * same event name to both the metric and Firebase analytics managers. A QR click navigates with a
 * bundled request. A share click opens a plain-text send intent. A download click launches a
 * coroutine that resolves the report path from the current fragment state and queues a PDF
 * download.
 */
package ru.melrero.main.profile

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.gson.reflect.TypeToken
import common.library.android.intent.send
import common.library.android.intent.text
import common.library.android.intent.tryStartActivityBy
import common.library.android.string.RString
import common.library.core.data.MimeType
import common.library.core.state.load.LoadDataByIdentityState
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch
import java.lang.reflect.Type
import ru.melrero.R
import ru.melrero.core.download.FileDownloader
import ru.melrero.domain.profile.VolunteerBook

/**
 * The pair is destructured into the click type and the book it refers to.
 */
internal suspend fun VolunteerBookFragment.handleClick(pair: Pair<VolunteerBookFragment.ClickType, VolunteerBook>) =
    pair.let { (clickType, item) ->
        when (clickType) {
            VolunteerBookFragment.ClickType.QrCode -> {
                metricManager.sendSimpleEvent("volunteer_book_qr_click")
                firebaseAnalyticManager.sendSimpleEvent("volunteer_book_qr_click")
                // An anonymous TypeToken subclass keeps the full QrCodeRequest type for
                // bundler.intoBundle, which writes the request into a fresh Bundle passed as
                // navigation arguments.
                val requestType: Type = object : TypeToken<QrCodeRequest>() {}.type
                findNavController().navigate(
                    R.id.main__profile___volunteer_book__to__main__profile___qr_code,
                    bundler.intoBundle(
                        requestType,
                        QrCodeRequest(item.qrPath, item.name, item.id, item.path),
                        Bundle()
                    )
                )
            }
            VolunteerBookFragment.ClickType.Share -> {
                metricManager.sendSimpleEvent("volunteer_book_share_click")
                firebaseAnalyticManager.sendSimpleEvent("volunteer_book_share_click")
                // Shares only the book path, as plain text.
                tryStartActivityBy {
                    it.send(MimeType.Text.plain)
                        .text(item.path.toString())
                }
            }
            VolunteerBookFragment.ClickType.Download -> {
                metricManager.sendSimpleEvent("volunteer_book_download_click")
                firebaseAnalyticManager.sendSimpleEvent("volunteer_book_download_click")
                // The coroutine runs in the fragment's lifecycleScope, so the suspend caller does
                // not wait for it. It reads state.value when it runs, and any state other than
                // Processing ends it without effect.
                lifecycleScope.launch {
                    (state.value as? VolunteerBookState.Processing)
                        ?.activityReportDataState
                        ?.let {
                            // Exhaustive over load states: Loaded uses its data, and Reloading
                            // falls back to the previous data so a download still works during a
                            // refresh. Every other state yields null, which silently skips the
                            // download.
                            when (it) {
                                is LoadDataByIdentityState.Idle.Loaded ->
                                    it.data.path
                                is LoadDataByIdentityState.InProgress.Reloading ->
                                    it.previousData.path
                                is LoadDataByIdentityState.Idle.Empty,
                                is LoadDataByIdentityState.Idle.Ready,
                                is LoadDataByIdentityState.Idle.Failed,
                                is LoadDataByIdentityState.InProgress.Loading -> null
                            }
                        }
                        ?.let { path ->
                            // Printable PDF version of the book
                            val url = "$path/print"

                            // For example, a path that prints as books/7 gives the URL
                            // books/7/print. The file is named with the localized book title and
                            // requested as PDF.
                            downloadManager.downloadFile(
                                url = url,
                                name = getString(R.string.profile_volunteer_book_title),
                                format = FileDownloader.FileFormat.PDF
                            )
                            // The progress message is shown once downloadFile returns.
                            messageDisplay.showMessage(
                                RString.res(R.string.common_download_progress, persistentListOf())
                            )
                        }
                }
            }
        }
    }
