/*
 * Sets up four cached home data sources by registering replicas with the replica client during
 * construction; each has a five-minute stale time and fetches from DobroApi. Banners, organizers
 * and journal articles are fetched with no user context. Invites are built from the account info
 * read from AccountManager at fetch time and are tagged as user-specific data.
 */
package ru.melrero.api.home

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlin.time.Duration.Companion.minutes

import me.brabebex.replica.client.ReplicaClient
import me.brabebex.replica.single.PhysicalReplica
import me.brabebex.replica.single.ReplicaSettings

import ru.melrero.api.DobroApi
import ru.melrero.api.account.AccountManager
import ru.melrero.api.replica.ReplicaTags
import ru.melrero.domain.common.Article
import ru.melrero.domain.common.Banner
import ru.melrero.domain.common.organizer.Organizer
import ru.melrero.domain.common.vacancy.VacancyRequests

class HomeRepositoryImpl(
    replicaClient: ReplicaClient,
    private val api: DobroApi,
    private val accountManager: AccountManager,
) : HomeRepository {

    /**
     * The API result is copied into a List to match the replica's declared type.
     */
    override val bannersReplica: PhysicalReplica<List<Banner>> = replicaClient.createReplica(
        "banners",
        settings = ReplicaSettings(staleTime = 5.minutes),
        fetcher = { api.overview().getActualBanners().toList() },
    )

    /**
     * With no account info, the fetcher returns VacancyRequests.Empty and makes no API calls.
     */
    override val invitesReplica: PhysicalReplica<VacancyRequests> = replicaClient.createReplica(
        "invites",
        settings = ReplicaSettings(staleTime = 5.minutes),
        tags = setOf(ReplicaTags.UserSpecificData),
        fetcher = {
            val user = accountManager.info
                ?: return@createReplica VacancyRequests.Empty

            coroutineScope {
                // All four requests start concurrently inside coroutineScope, so if one fails the
                // others are cancelled and the whole fetch fails.
                val requestsDef = async { api.overview().getVacancyRequests(user.identity) }
                val nowDef = async { api.overview().getNowVacancyRequests(user.identity) }
                val toVisitDef = async { api.overview().getVacancyToVisitRequests(user.identity) }
                val onReviewDef = async { api.overview().getVacancyOnReviewRequests(user.identity) }

                // Requests under review are listed together with the regular ones
                VacancyRequests.Data(
                    vacancyRequests = requestsDef.await() + onReviewDef.await(),
                    nowVacancyRequests = nowDef.await(),
                    vacancyToVisit = toVisitDef.await(),
                )
            }
        }
    )

    /**
     * The response is a wrapper, so only its data field is kept as the organizer list.
     */
    override val organizersReplica: PhysicalReplica<List<Organizer>> = replicaClient.createReplica(
        "organizers",
        settings = ReplicaSettings(staleTime = 5.minutes),
        fetcher = { api.overview().getHomeOrganizers().data.toList() },
    )

    /**
     * The journal result is returned as is, with no List conversion.
     */
    override val journalReplica: PhysicalReplica<List<Article>> = replicaClient.createReplica(
        "journal",
        settings = ReplicaSettings(staleTime = 5.minutes),
        fetcher = { api.dobroCenter().getJournal() },
    )
}
