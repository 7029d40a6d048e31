/*
 * Exposes profile data as cached replicas built on one ReplicaClient, and sends profile changes to
 * the DobroApi profile endpoints. Each replica pairs a name, a staleness window and a fetcher.
 * Keyed replicas keep a separate child per key, and the paged one reshapes its pages into
 * CertificatesListData. Four fetchers are classes built with this repository itself. The friend
 * methods change the cached profile in userProfileByIdReplica before calling the server, and write
 * back the status the caller passed in when that call throws.
 */
package ru.melrero.api.profile

import common.library.core.common_domain.PageWithTotalAmount
import java.util.concurrent.CancellationException
import kotlinx.collections.immutable.PersistentList
import me.brabebex.replica.algebra.paged.map
import me.brabebex.replica.client.ReplicaClient
import me.brabebex.replica.keyed.KeyedFetcher
import me.brabebex.replica.keyed.KeyedReplicaSettings
import me.brabebex.replica.keyed_paged.KeyedPagedReplicaSettings
import me.brabebex.replica.paged.PagedReplicaSettings
import me.brabebex.replica.single.Fetcher
import me.brabebex.replica.single.ReplicaSettings
import ru.melrero.api.DobroApi
import ru.melrero.api.global.ResponseMetaData
import ru.melrero.api.profile.dto.SaveUserRequest
import ru.melrero.api.profile.dto.VolunteerCertificatesRequest
import ru.melrero.domain.Passport
import ru.melrero.domain.UserId
import ru.melrero.domain.profile.User.FriendStatus
import ru.melrero.domain.profile.achievements.certificate.Certificate
import ru.melrero.domain.profile.achievements.certificate.CertificatesListData
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class ProfileRepositoryImpl(
    replicaClient: ReplicaClient,
    val api: DobroApi
) : ProfileRepository {

    /**
     * Unkeyed cache for the personal profile; its data counts as stale five minutes after it was
     * loaded.
     */
    override val personalProfileReplica = replicaClient.createReplica(
        name = "profile",
        settings = ReplicaSettings(
            staleTime = 5.toDuration(DurationUnit.MINUTES),
        ),
        fetcher = PersonalProfileFetcher(this)
    )

    /**
     * Keeps one child per UserId, labelled by childName, and each child loads its data with
     * getUser for its own key. KeyedReplicaSettings receives 5 positionally, as the other keyed
     * replicas do.
     */
    override val userProfileByIdReplica = replicaClient.createKeyedReplica(
        name = "user_profile_by_id",
        childName = { "userId: $it" },
        settings = KeyedReplicaSettings(5),
        childSettings = {
            ReplicaSettings(
                staleTime = 5.toDuration(DurationUnit.MINUTES)
            )
        },
        fetcher = KeyedFetcher { userId: UserId ->
            api.profile().getUser(userId)
        }
    )

    /**
     * A single unkeyed cache holding the result of getAllTrophies, with the same five-minute
     * staleness as the profile.
     */
    override val profileTrophyGroupsReplica = replicaClient.createReplica(
        name = "profile_trophy_groups",
        settings = ReplicaSettings(
            staleTime = 5.toDuration(DurationUnit.MINUTES),
        ),
        fetcher = Fetcher {
            api.profile().getAllTrophies()
        }
    )

    /**
     * One child per user, with the same settings and labels as userProfileByIdReplica.
     */
    override val vacancyRequestsByUserIdReplica = replicaClient.createKeyedReplica(
        name = "vacancy_requests_by_user_id",
        childName = { "userId: $it" },
        settings = KeyedReplicaSettings(5),
        childSettings = {
            ReplicaSettings(
                staleTime = 5.toDuration(DurationUnit.MINUTES)
            )
        },
        fetcher = VacancyRequestsByUserIdFetcher(this)
    )

    /**
     * Only page 1 is ever requested, so each child holds just the first page of that user's
     * certificates.
     */
    override val volunteerCertificatesByUserIdReplica = replicaClient.createKeyedReplica(
        name = "volunteer_certificates_by_user_id",
        childName = { "userId: $it" },
        settings = KeyedReplicaSettings(5),
        childSettings = {
            ReplicaSettings(
                staleTime = 5.toDuration(DurationUnit.MINUTES)
            )
        },
        fetcher = KeyedFetcher { userId: UserId ->
            api.profile().getVolunteerCertificates(
                userId = userId,
                page = 1
            )
        }
    )

    /**
     * Children are keyed by the ids value, and childName renders the key with its string form.
     */
    override val volunteerEduCertificatesByIdsReplica = replicaClient.createKeyedReplica(
        name = "volunteer_edu_certificates_by_ids",
        childName = { "ids: $it" },
        settings = KeyedReplicaSettings(5),
        childSettings = {
            ReplicaSettings(
                staleTime = 5.toDuration(DurationUnit.MINUTES)
            )
        },
        fetcher = VolunteerEduCertificatesByIdsFetcher(this)
    )

    /**
     * A paged child per user that goes stale after ten minutes, and idExtractor gives the library
     * each certificate's id. The map turns the paged data into CertificatesListData. It keeps the
     * loaded items and hasNextPage, and reads totalItems from the first page's totalAmount. Before
     * any page is loaded, totalItems is 0.
     */
    override val certificatesByUserIdReplica = replicaClient.createKeyedPagedReplica(
        name = "certificates_by_user_id_request",
        childName = { "userId: $it" },
        settings = KeyedPagedReplicaSettings(5),
        childSettings = {
            PagedReplicaSettings(
                staleTime = 10.toDuration(DurationUnit.MINUTES)
            )
        },
        idExtractor = { it.id },
        fetcher = CertificatesByUserIdPagedFetcher(this)
    ).map { _, data ->
        CertificatesListData(
            certificates = data.items,
            hasNextPage = data.hasNextPage,
            totalItems = data.pages.firstOrNull()?.totalAmount ?: 0
        )
    }

    // Updates the cached profile first and restores the previous status if the request fails
    override suspend fun addFriend(
        currentUserId: Long,
        userId: Long,
        friendStatus: FriendStatus
    ) {
        try {
            // Optimistic step: the cached child for userId shows IncomingRequest before the
            // request at 136 is sent.
            userProfileByIdReplica.mutateData(
                key = UserId.restore(userId)
            ) {
                it.copy(friendStatus = FriendStatus.IncomingRequest)
            }
            api.profile().addFriendRequest(FriendsApi.AddFriendRequestBody(userId))
        } catch (e: CancellationException) {
            // Cancellation keeps the updated status and is passed on to the caller
            throw e
        } catch (e: Exception) {
            // Rollback uses the friendStatus argument, not a value read from the cache. Callers
            // must pass the status that was shown before the call.
            userProfileByIdReplica.mutateData(
                key = UserId.restore(userId)
            ) {
                it.copy(friendStatus = friendStatus)
            }
            // Rethrown after the rollback so the caller still sees the failure.
            throw e
        }
    }

    /**
     * Follows the same pattern as addFriend: the cache is set to NotFriends first, then
     * deleteFriend is called, and the status passed in is restored if the call fails.
     */
    override suspend fun removeFriend(
        currentUserId: Long,
        userId: Long,
        friendStatus: FriendStatus
    ) {
        try {
            userProfileByIdReplica.mutateData(
                key = UserId.restore(userId)
            ) {
                it.copy(friendStatus = FriendStatus.NotFriends)
            }
            api.profile().deleteFriend(userId)
        } catch (e: CancellationException) {
            // Cancellation keeps the updated status and is passed on to the caller
            throw e
        } catch (e: Exception) {
            userProfileByIdReplica.mutateData(
                key = UserId.restore(userId)
            ) {
                it.copy(friendStatus = friendStatus)
            }
            throw e
        }
    }

    /**
     * Same shape as removeFriend, and it also sets NotFriends at once, but the server call is
     * deleteFriendRequest.
     */
    override suspend fun removeFriendRequest(
        currentUserId: Long,
        userId: Long,
        friendStatus: FriendStatus
    ) {
        try {
            userProfileByIdReplica.mutateData(
                key = UserId.restore(userId)
            ) {
                it.copy(
                    friendStatus = FriendStatus.NotFriends
                )
            }
            api.profile().deleteFriendRequest(userId)
        } catch (e: CancellationException) {
            // Cancellation keeps the updated status and is passed on to the caller
            throw e
        } catch (e: Exception) {
            userProfileByIdReplica.mutateData(
                key = UserId.restore(userId)
            ) {
                it.copy(
                    friendStatus = friendStatus
                )
            }
            throw e
        }
    }

    override suspend fun saveUser(request: SaveUserRequest) {
        // No replica is updated here, so cached profiles keep their old data until they are
        // refetched.
        api.profile().saveUser(request.userId, request.body)
    }

    override suspend fun changePassport(
        userId: UserId,
        request: ProfileApi.ChangePassportAndActualAddressRequest
    ): Passport {
        // Only the passport part of the response reaches the caller.
        return api.profile().changePassport(userId, request).passport
    }

    override suspend fun changePassword(request: ProfileApi.ChangePasswordRequest) {
        api.profile().changePassword(request)
    }

    override suspend fun putModal(userId: UserId, request: ProfileApi.ModalRequest) {
        api.profile().putModal(userId, request)
    }

    /**
     * Maps one page of certificate DTOs to domain Certificates, and a missing image stays null.
     * totalAmount is meta.totalItems converted to Int. hasNextPage is inferred from a full page:
     * with pageSize 20, 20 items give true and 19 give false.
     */
    fun ResponseMetaData<PersistentList<VolunteerCertificatesRequest>>.toDomain(
        pageSize: Int
    ): PageWithTotalAmount<Certificate> = PageWithTotalAmount(
        items = data.map { request ->
            Certificate(
                id = request.id,
                image = request.image?.url
            )
        },
        totalAmount = meta.totalItems.toInt(),
        hasNextPage = data.size >= pageSize
    )

}
