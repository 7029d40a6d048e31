/*
 * Renders paged certificate states on the achievements screen. processLoadable passes each state's
 * refresh flag and data to a callback. The callback drives the swipe-refresh spinner and, when
 * data is present, fills the list and sets the toolbar counter.
 */
package ru.melrero.main.profile.achievements

import arrow.core.extensions.list.applicative.map
import com.google.android.material.textview.MaterialTextView
import common.library.android.widget.isGoneVisible
import common.library.android.widget.visible
import kotlinx.coroutines.flow.FlowCollector
import me.brabebex.replica.paged.Paged
import ru.melrero.R
import ru.melrero.api.replica.processLoadable
import ru.melrero.core.setShimmerAnimated
import ru.melrero.domain.profile.achievements.certificate.CertificatesListData
import ru.melrero.main.profile.achievements.adapter.AllCertificatesAdapter

@Suppress("DEPRECATION")
class PagedCertificatesCollector(
    private val fragment: AchievementsFragment
) : FlowCollector<Paged<CertificatesListData>> {

    override suspend fun emit(value: Paged<CertificatesListData>) {
        with(fragment) {
            value.processLoadable { isRefreshing, data ->
                swipeRefreshLayout.isRefreshing = isRefreshing
                // When data is null, the list, shimmer and counter stay as they were, and only the
                // spinner follows the state.
                if (data != null) {
                    binding.achievementsList.visible()
                    binding.shimmer.isGoneVisible = false
                    binding.shimmer.setShimmerAnimated(false)
                    certificatesAdapter.submitList(
                        data.certificates.map {
                            AllCertificatesAdapter.Certificate(
                                AllCertificatesAdapter.Item(
                                    id = it.id,
                                    image = it.image
                                )
                            )
                        }
                    )
                    (toolbarView)?.findViewById<MaterialTextView>(R.id.achievements_info_toolbar_title_count)?.apply {
                        this.text = data.totalItems.toString()
                    }
                }
            }
        }
    }
}
