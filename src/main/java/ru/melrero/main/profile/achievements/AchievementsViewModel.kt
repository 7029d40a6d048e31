/*
 * Holds the achievements screen state: trophy groups and a paged certificate list come from the
 * profile repository's replicas, while a separate plain certificate list is pushed in from outside
 * through setCertificates. The certificate replica is keyed by a user id flow that starts as null,
 * and setUserId supplies that key. Load-more and refresh calls are forwarded to the matching
 * replica.
 */
package ru.melrero.main.profile.achievements

import androidx.lifecycle.ViewModel
import common.library.android.string.rString
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import me.brabebex.replica.algebra.paged.withKey
import me.brabebex.replica.paged.Paged
import me.brabebex.replica.paged.PagedReplica
import me.brabebex.replica.single.Loadable
import me.brabebex.replica.view_model.Activable
import me.brabebex.replica.view_model.activable
import ru.melrero.R
import ru.melrero.api.error_handler.ErrorHandler
import ru.melrero.api.profile.ProfileRepository
import ru.melrero.api.replica.observe
import ru.melrero.domain.UserId
import ru.melrero.domain.profile.achievements.certificate.Certificate
import ru.melrero.domain.profile.achievements.certificate.CertificatesListData
import ru.melrero.domain.profile.achievements.trophy.TrophyGroup

internal class AchievementsViewModel(
    private val profileRepository: ProfileRepository,
    errorHandler: ErrorHandler,
) : ViewModel(), Activable by activable() {

    /**
     * Starts as null and serves as the key flow for the certificates replica, so each value passed
     * to setUserId selects which user's certificates that replica is tied to.
     */
    private val userId = MutableStateFlow<UserId?>(null)

    /**
     * Changed only through setCertificates and kept separate from the paged replica's data.
     */
    private val _certificatesState = MutableStateFlow<List<Certificate>>(emptyList())

    private val certificatesReplica: PagedReplica<CertificatesListData> =
        profileRepository.certificatesByUserIdReplica
            .withKey(userId)

    /**
     * Observed with this view model as the Activable owner, together with the error handler and a
     * message resource.
     */
    val trophyGroupsState: StateFlow<Loadable<List<TrophyGroup>>> = profileRepository.profileTrophyGroupsReplica
        .observe(this, errorHandler, R.string.profile_achievements_load_failed.rString)

    val certificatesState: StateFlow<List<Certificate>> = _certificatesState.asStateFlow()

    val pagedCertificatesState: StateFlow<Paged<CertificatesListData>> = certificatesReplica
        .observe(this, errorHandler, R.string.error_load_failed.rString)

    fun setUserId(userId: UserId) {
        this.userId.value = userId
    }

    fun setCertificates(certificates: List<Certificate>) {
        _certificatesState.value = certificates
    }

    fun onLoadMoreCertificates() {
        certificatesReplica.loadNext()
    }

    fun refreshTrophies() {
        profileRepository.profileTrophyGroupsReplica.refresh()
    }

    fun refreshCertificates() {
        certificatesReplica.refresh()
    }
}
