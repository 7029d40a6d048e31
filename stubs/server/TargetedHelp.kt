/*
 * Backend replacement server, targeted help: the organizations of the targeted-help host
 * (TargetedHelpOverviewApi under "mobile/": organizations by category, joining and leaving one).
 * Organizations are kept as records of kind "help_organizations" in their wire form
 * (ru.melrero.api.targeted_help.OrganizationBody); who joined lives in "verified_volunteers", and each
 * answer tells the signed-in user by "isJoined".
 */
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

private const val HELP_ORGANIZATIONS = "help_organizations"

fun Routes.targetedHelp(state: BackendState) {
    get("mobile/organizations", HostRole.TargetedHelp) { call ->
        val user = state.requireUser(call)
        // The app sends the chosen categories joined with ", "; none chosen lists every organization.
        val categories = call.param("categories").orEmpty().split(',').mapNotNull { it.trim().toLongOrNull() }
        val found = state.records(HELP_ORGANIZATIONS)
            .filter { categories.isEmpty() || it.json.longs("categories").any(categories::contains) }
            .map { it.json.forUser(user.id) }
        val pageSize = call.intParam("page_size") ?: 30
        val page = (call.intParam("page") ?: 1).coerceAtLeast(1)
        ok(JsonObject().apply {
            add("data", jsonArrayOf(found.drop((page - 1) * pageSize).take(pageSize)))
            addProperty("count", found.size)
        })
    }
    post("mobile/user/join-organization", HostRole.TargetedHelp) { call ->
        val user = state.requireUser(call)
        val organization = state.helpOrganization(call.json().get("organization_id")?.asLong)
        val volunteers = organization.getAsJsonArray("verified_volunteers")
        if (user.id !in organization.longs("verified_volunteers")) volunteers.add(user.id)
        noContent()
    }
    put("mobile/user/leave-organization/{id}", HostRole.TargetedHelp) { call ->
        val user = state.requireUser(call)
        val organization = state.helpOrganization(call.pathLong("id"))
        val volunteers = organization.getAsJsonArray("verified_volunteers")
        volunteers.firstOrNull { it.asLong == user.id }?.let(volunteers::remove)
        noContent()
    }
}

/**
 * Puts an organization of the targeted-help service on the server for the categories given (ids of
 * Catalog.helpTypes) and returns its id.
 */
fun BackendState.addHelpOrganization(
    fullTitle: String,
    shortTitle: String?,
    region: String,
    categories: List<Long>,
    rating: Float? = null,
): Long = read {
    val id = nextId()
    records(HELP_ORGANIZATIONS) += Record(JsonObject().apply {
        addProperty("id", id)
        addProperty("full_title", fullTitle)
        addProperty("short_title", shortTitle)
        addProperty("logo", "http://images.example/help_organizations/$id.png")
        add("verified_volunteers", JsonArray())
        add("region", JsonObject().apply { addProperty("name", region) })
        addProperty("external_id", id)
        addProperty("rating", rating)
        addProperty("organizerId", id)
        add("categories", jsonArrayOf(categories.map { JsonPrimitive(it) }))
    })
    id
}

private fun BackendState.helpOrganization(id: Long?): JsonObject =
    records(HELP_ORGANIZATIONS).firstOrNull { it.json.get("id").asLong == id }?.json
        ?: throw Failure(404, "Организация не найдена")

private fun JsonObject.longs(name: String): List<Long> =
    getAsJsonArray(name)?.map { it.asLong }.orEmpty()

private fun JsonObject.forUser(userId: Long): JsonObject = deepCopy().apply {
    remove("categories")
    addProperty("isJoined", userId in longs("verified_volunteers"))
}
