/*
 * Collects the organization-area Gson adapters into one GsonBuilder extension. A caller that
 * configures Gson can register all eleven with a single call before building the instance. Each
 * registerTypeAdapter call binds one adapter object to exactly that class, so subclasses of these
 * types are not covered by these registrations.
 */
package ru.melrero.api.organization

import com.google.gson.GsonBuilder
import ru.melrero.api.OrganizationDashboard
import ru.melrero.api.comments.OrganizerCommentItem
import ru.melrero.domain.CreateOrganizationAttempt
import ru.melrero.domain.Director
import ru.melrero.domain.OrganizationDraft
import ru.melrero.domain.OrganizationType
import ru.melrero.domain.common.vacancy.Vacancy
import ru.melrero.domain.common.vacancy.VacancyRequest
import ru.melrero.domain.organization.Organization
import ru.melrero.domain.organization.OrganizationEvents
import ru.melrero.domain.organization.User

/**
 * Returns the same receiver so it can sit inside a GsonBuilder chain. It has to run before
 * create(), because a Gson instance that was built earlier does not pick up these adapters.
 */
fun GsonBuilder.registerOrganizationAdapters(): GsonBuilder {
    return this
        .registerTypeAdapter(Organization::class.java, OrganizationAdapter)
        .registerTypeAdapter(User::class.java, UserAdapter)
        .registerTypeAdapter(Vacancy::class.java, VacancyAdapter)
        .registerTypeAdapter(VacancyRequest::class.java, VacancyRequestAdapter)
        .registerTypeAdapter(OrganizerCommentItem::class.java, OrganizerCommentAdapter)
        .registerTypeAdapter(OrganizationDashboard::class.java, OrganizationDashboardAdapter)
        .registerTypeAdapter(OrganizationEvents::class.java, OrganizationEventsAdapter)
        .registerTypeAdapter(OrganizationType::class.java, OrganizationTypeAdapter)
        .registerTypeAdapter(CreateOrganizationAttempt::class.java, CreateOrganizationAttemptAdapter)
        .registerTypeAdapter(Director::class.java, DirectorAdapter)
        .registerTypeAdapter(OrganizationDraft::class.java, OrganizationDraftAdapter)
}
