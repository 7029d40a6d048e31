/*
 * Fetchers for replicas: each one holds the ProfileRepositoryImpl and reaches the backend through
 * its api. They turn a replica's fetch call into api calls. Only the certificates fetcher adds
 * page arithmetic, and only the education certificates fetcher loops over ids.
 */
package ru.melrero.api.profile

import common.library.core.common_domain.PageWithTotalAmount
import me.brabebex.replica.keyed.KeyedFetcher
import me.brabebex.replica.keyed_paged.KeyedPagedFetcher
import me.brabebex.replica.paged.PagedData
import me.brabebex.replica.single.Fetcher
import ru.melrero.domain.UserId
import ru.melrero.domain.common.vacancy.VacancyRequest
import ru.melrero.domain.profile.User
import ru.melrero.domain.profile.achievements.certificate.Certificate
import ru.melrero.domain.profile.achievements.eduCertificate.EduCertificate

// The signed-in user's own profile.
internal class PersonalProfileFetcher(
    private val repository: ProfileRepositoryImpl
) : Fetcher<User> {

    override suspend fun fetch(): User = repository.api.profile().getUserMe()
}

// The user's current vacancy requests.
internal class VacancyRequestsByUserIdFetcher(
    private val repository: ProfileRepositoryImpl
) : KeyedFetcher<UserId, List<VacancyRequest>> {

    override suspend fun fetch(key: UserId): List<VacancyRequest> =
        repository.api.overview().getVacancyRequests(key)
}

// Each education certificate of the key, in the key's order.
internal class VolunteerEduCertificatesByIdsFetcher(
    private val repository: ProfileRepositoryImpl
) : KeyedFetcher<List<Int>, List<EduCertificate>> {

    /**
     * One request per id, made one after another. If any request fails, the whole fetch fails; an
     * empty key list gives an empty result without any requests.
     */
    override suspend fun fetch(key: List<Int>): List<EduCertificate> =
        key.map { repository.api.profile().getVolunteerEduCertificate(it) }
}

// The user's certificates page by page; the api serves pages of certificatesPageSize.
internal class CertificatesByUserIdPagedFetcher(
    private val repository: ProfileRepositoryImpl
) : KeyedPagedFetcher<UserId, Certificate, PageWithTotalAmount<Certificate>> {

    /**
     * Pages are numbered from 1.
     */
    override suspend fun fetchFirstPage(key: UserId): PageWithTotalAmount<Certificate> =
        fetchPage(key, page = 1)

    /**
     * The next page number comes from the count of loaded pages: after pages 1 and 2, currentData
     * holds 2 pages, so page 3 is requested.
     */
    override suspend fun fetchNextPage(
        key: UserId,
        currentData: PagedData<Certificate, PageWithTotalAmount<Certificate>>
    ): PageWithTotalAmount<Certificate> = fetchPage(key, page = currentData.pages.size + 1)

    private suspend fun fetchPage(userId: UserId, page: Int): PageWithTotalAmount<Certificate> =
        with(repository) {
            api.profile().getVolunteerCertificates(userId = userId, page = page).toDomain(certificatesPageSize)
        }

    private companion object {
        // The limit the certificates endpoint asks for.
        const val certificatesPageSize = 10
    }
}
