/*
 * Backend replacement server, overview: the catalogs (categories, help types) and the lists the main
 * screen loads first (HomeRepositoryImpl, EventsRepositoryImpl: banners, invites, organizers, events,
 * journal, courses, vacancies). The lists come from BackendState.records(kind); the parts that create
 * events, vacancies and requests fill those kinds with items in their wire form. The organizers are
 * those of the organizations area's organizations.
 */
package stubs.server

import com.google.gson.JsonObject

fun Routes.overview(state: BackendState) {
    get("api/v2/categories") { ok(state.catalog.categories) }
    get("api/v2/help_categories") { ok(state.catalog.helpTypes) }
    get("api/v2/banners/actual") { ok(state.items("banners")) }
    get("api/v2/organizers") { call ->
        val type = call.param("type")
        ok(paged(state.organizers(state.userOf(call)?.id).filter { type == null || it.string("type") == type }, call))
    }
    get("api/v2/events/actual") { ok(paged(state.items("events"), it)) }
    get("api/v2/events/recommended") { ok(paged(state.items("events"), it)) }
    get("api/v2/frontend/events/mobile_app/main") {
        val events = state.items("events")
        ok(JsonObject().apply {
            addProperty("eventsCount", events.size)
            add("events", jsonArrayOf(events))
        })
    }
    get("api/v2/vacancies/actual") { ok(paged(state.vacanciesFound(it), it)) }
    // The four invite lists of the main screen (OverviewApi.getVacancyRequests and its siblings) and
    // the paged "my requests" share this endpoint; only the signed-in volunteer's own are listed.
    get("api/v2/vacancy_requests/actual") { call ->
        val user = state.requireUser(call)
        if (call.param("volunteer")?.toLongOrNull() != user.id) throw Failure(403, "Нет доступа")
        val requests = state.myRequests(call, user.id)
        if (call.flag("pagination") == true) ok(paged(requests, call)) else ok(requests)
    }
    get("api/v2/dobro_journals/blogs") { ok(state.items("journal")) }
    get("api/v2/edu_courses") { ok(paged(state.items("courses"), it, it.intParam("per_page") ?: 10)) }
}

private fun BackendState.items(kind: String) = records(kind).map { it.json }
