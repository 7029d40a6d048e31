/*
 * Dispatches a clicked vacancy action on the owning VacancyFragment to navigation, analytics or a
 * state change. handle splits the pair into a click type and the vacancy, then runs one branch per
 * ClickType, reading the fragment's managers, bundler and nav controller through with(fragment).
 * Most branches record a Firebase event and a metric event before acting. Branches that need
 * nullable vacancy fields such as organizer, event, checkIn or address check them before
 * navigating.
 */
package ru.melrero.main.vacancy

import androidx.navigation.fragment.findNavController
import common.library.android.intent.bundler.intoBundle
import common.library.android.intent.send
import common.library.android.intent.text
import common.library.android.intent.tryStartActivityBy
import common.library.core.data.MimeType
import ru.melrero.R
import ru.melrero.api.metric.Param
import ru.melrero.authorization.AuthorizationStubFragment
import ru.melrero.domain.UserId
import ru.melrero.domain.common.organizer.OrganizerType
import ru.melrero.domain.vacancy.Vacancy
import ru.melrero.main.event.EventFragment
import ru.melrero.main.map.MapFragment
import ru.melrero.main.organization.OrganizerRequest
import ru.melrero.main.profile.organization.addVacancy.AddVacancyFragment
import ru.melrero.main.profile.organization.addVariant.AddVariantFragment
import ru.melrero.main.vacancy.states.VacancyState

/**
 * Реализует логику обработки нажатий на иконки
 */
@Suppress("DuplicatedCode")
internal class VacancyClickHandler(
    private val fragment: VacancyFragment
) {

    /**
     * Members used below, such as bundler, metricManager, accountManager and state, resolve on the
     * fragment through with(fragment), so the handler keeps no state of its own.
     */
    fun handle(click: Pair<VacancyFragment.ClickType, Vacancy>) {
        val (type, vacancy) = click
        with(fragment) {
            when (type) {
                VacancyFragment.ClickType.Organizer -> {
                    // A null organizer fails this comparison and falls into the else branch, which
                    // still logs analytics but skips navigation.
                    if (vacancy.organizer?.type == OrganizerType.Volunteer) {
                        // A volunteer organizer opens the public profile of the user
                        val organizer = vacancy.organizer ?: return@with
                        // The organizer's organizationId is unwrapped and restored as a UserId, so
                        // for volunteers that id is used as the user's id.
                        findNavController().navigate(
                            R.id.action__to__public_profile,
                            bundler.intoBundle(
                                organizer.organizationId.let { id ->
                                    UserId.restore(id.unwrap())
                                }
                            )
                        )
                    } else {
                        // On the non-volunteer path analytics are recorded before the null check
                        // below, so they fire even when no navigation follows.
                        firebaseAnalyticManager.sendEventWithId(
                            name = "vacancy_on_organizer_click",
                            param = vacancy.identity
                        )
                        metricManager.sendSimpleEvent(eventName = "vacancy_on_organizer_click")
                        // Both the organizer id and its organizationId go to the organization
                        // screen inside an OrganizerRequest.
                        vacancy.organizer?.let { organizer ->
                            findNavController().navigate(
                                R.id.main__vacancy__to__main__organization,
                                bundler.intoBundle(
                                    OrganizerRequest(
                                        organizer.id,
                                        organizer.organizationId
                                    )
                                )
                            )
                        }
                    }
                }
                VacancyFragment.ClickType.Event -> {
                    // Without an eventId nothing happens, not even analytics; the eventId itself
                    // is the Firebase parameter here.
                    vacancy.event?.eventId?.let { eventId ->
                        firebaseAnalyticManager.sendEventWithId(
                            name = "vacancy_on_event_click",
                            param = eventId
                        )
                        metricManager.sendSimpleEvent(eventName = "vacancy_on_event_click")
                        EventFragment
                            .navigate(findNavController(), bundler)
                            .toEvent(R.id.main__event, eventId)
                    }
                }
                VacancyFragment.ClickType.Favorite -> {
                    // Both a user account and non-null account info are required; otherwise the
                    // user is sent to the authorization stub instead.
                    if (accountManager.hasUserAccount() && accountManager.info != null) {
                        firebaseAnalyticManager.sendEventWithId(
                            name = "vacancy_on_favorite_click",
                            param = vacancy.identity
                        )
                        metricManager.sendSimpleEvent(
                            "vacancy_on_favorite_click",
                            Param(vacancy.identity, "id")
                        )
                        // The favorite toggle is sent through the state agent with
                        // VacancyState.Displaying as the expected state, after both analytics
                        // events.
                        state.agent.sendWhen<VacancyState.Displaying> {
                            addOrRemoveEventToFavorites(vacancy)
                        }
                    } else {
                        // The stub is opened with requestCodeAuthorizationStub; no favorite change
                        // and no analytics happen on this path.
                        AuthorizationStubFragment
                            .navigate(findNavController(), bundler)
                            .toAuthorizationStub(requestCodeAuthorizationStub)
                    }
                }
                VacancyFragment.ClickType.Edit -> {
                    // participant selects the editor: true opens the variant editor, false the
                    // vacancy editor, and both receive the whole vacancy.
                    if (vacancy.participant) {
                        AddVariantFragment
                            .navigate(findNavController(), bundler)
                            .toVariantEdit(
                                actionId = R.id.addVariantFragment,
                                vacancy = vacancy
                            )
                    } else {
                        AddVacancyFragment
                            .navigate(findNavController(), bundler)
                            .toVacancyEdit(
                                actionId = R.id.addVacancyFragment,
                                vacancy = vacancy
                            )
                    }
                }
                VacancyFragment.ClickType.CheckPause -> {
                    // A vacancy without checkIn data ignores this click entirely.
                    vacancy.checkIn?.let {
                        // An active timer means a check-out, so the dialog is shown; otherwise
                        // check-in starts directly via checkIn(CheckInMode.CheckIn).
                        if (it.isTimerActive) {
                            firebaseAnalyticManager.sendEventWithId(
                                name = "vacancy_on_check_out_click",
                                param = vacancy.identity
                            )
                            metricManager.sendSimpleEvent(
                                "vacancy_on_check_out_click",
                                Param(vacancy.identity, "id")
                            )
                            showCheckOutDialog().show()
                        } else {
                            firebaseAnalyticManager.sendEventWithId(
                                name = "vacancy_on_check_in_click",
                                param = vacancy.identity
                            )
                            metricManager.sendSimpleEvent(
                                "vacancy_on_check_in_click",
                                Param(vacancy.identity, "id")
                            )
                            checkIn(CheckInMode.CheckIn)
                        }
                    }
                }
                VacancyFragment.ClickType.Map -> {
                    // Analytics are sent even when the address is null; only the map navigation
                    // depends on it.
                    firebaseAnalyticManager.sendEventWithId(
                        name = "vacancy_on_map_click",
                        param = vacancy.identity
                    )
                    // Unlike the favorite, check and share branches, this metric carries no id
                    // parameter.
                    metricManager.sendSimpleEvent(eventName = "vacancy_on_map_click")
                    vacancy.address?.let {
                        MapFragment
                            .navigate(findNavController(), bundler)
                            .toMap(
                                actionId = R.id.main__vacancy__to__main__map,
                                location = it
                            )
                    }
                }
                VacancyFragment.ClickType.Share -> {
                    firebaseAnalyticManager.sendEventWithId(
                        name = "vacancy_on_share_click",
                        param = vacancy.identity
                    )
                    metricManager.sendSimpleEvent(
                        "vacancy_on_share_click",
                        Param(vacancy.identity, "id")
                    )
                    // Builds a plain-text send intent carrying the vacancy URL as a string and
                    // starts it through tryStartActivityBy.
                    tryStartActivityBy {
                        it.send(MimeType.Text.plain)
                            .text(vacancy.url.toString())
                    }
                }
            }
        }
    }
}
