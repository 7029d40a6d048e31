/*
 * Declares the profile data layer. Reads are exposed as replicas: single ones for the personal
 * profile and trophy groups, keyed ones per user id or per id list, and one paged per user. Writes
 * are suspend functions that callers await. Friend operations take raw Long ids, while
 * changePassport and putModal take UserId.
 */
package ru.melrero.api.profile

import kotlinx.collections.immutable.PersistentList

import me.brabebex.replica.keyed.KeyedReplica
import me.brabebex.replica.keyed_paged.KeyedPagedReplica
import me.brabebex.replica.single.Replica

import ru.melrero.api.global.ResponseMetaData
import ru.melrero.api.profile.dto.SaveUserRequest
import ru.melrero.api.profile.dto.VolunteerCertificatesRequest
import ru.melrero.domain.Passport
import ru.melrero.domain.UserId
import ru.melrero.domain.common.vacancy.VacancyRequest
import ru.melrero.domain.profile.User
import ru.melrero.domain.profile.achievements.certificate.CertificatesListData
import ru.melrero.domain.profile.achievements.eduCertificate.EduCertificate
import ru.melrero.domain.profile.achievements.trophy.TrophyGroup

internal interface ProfileRepository {

    val personalProfileReplica: Replica<User>

    val volunteerCertificatesByUserIdReplica:
            KeyedReplica<UserId, ResponseMetaData<PersistentList<VolunteerCertificatesRequest>>>

    /**
     * The key is a whole List<Int>, so the same ids in a different order form a different key
     * under list equality.
     */
    val volunteerEduCertificatesByIdsReplica:
            KeyedReplica<List<Int>, List<EduCertificate>>

    val vacancyRequestsByUserIdReplica: KeyedReplica<UserId, List<VacancyRequest>>

    /**
     * This is the only paged replica, so a user's certificates arrive page by page as
     * CertificatesListData rather than as one list.
     */
    val certificatesByUserIdReplica:
            KeyedPagedReplica<UserId, CertificatesListData>

    val profileTrophyGroupsReplica: Replica<List<TrophyGroup>>

    val userProfileByIdReplica: KeyedReplica<UserId, User>

    suspend fun changePassword(request: ProfileApi.ChangePasswordRequest)
    suspend fun saveUser(request: SaveUserRequest)
    suspend fun addFriend(currentUserId: Long, userId: Long, friendStatus: User.FriendStatus)
    /**
     * This is the only write that returns data: the resulting Passport.
     */
    suspend fun changePassport(userId: UserId, request: ProfileApi.ChangePassportAndActualAddressRequest): Passport
    suspend fun removeFriend(currentUserId: Long, userId: Long, friendStatus: User.FriendStatus)
    suspend fun removeFriendRequest(currentUserId: Long, userId: Long, friendStatus: User.FriendStatus)
    suspend fun putModal(userId: UserId, request: ProfileApi.ModalRequest)
}
