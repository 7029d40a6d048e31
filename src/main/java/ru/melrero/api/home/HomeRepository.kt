/*
 * Declares four read-only Replica properties: lists of articles, banners and organizers, and one
 * VacancyRequests value. It declares no methods.
 */
package ru.melrero.api.home

import me.brabebex.replica.single.Replica
import ru.melrero.domain.common.Article
import ru.melrero.domain.common.Banner
import ru.melrero.domain.common.organizer.Organizer
import ru.melrero.domain.common.vacancy.VacancyRequests

interface HomeRepository {
    val journalReplica: Replica<List<Article>>
    val invitesReplica: Replica<VacancyRequests>
    val bannersReplica: Replica<List<Banner>>
    val organizersReplica: Replica<List<Organizer>>
}
