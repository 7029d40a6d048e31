/*
 * Backend replacement server, feature flags: the feature-flag host (Server.featureFlagHost) answers any GET
 * for the feature names it is given, in the query (any parameter) or, without a query, as the last path
 * segment: {"enabled": true when every one is on, "features": {name: on}}.
 */
package stubs.server

import com.google.gson.JsonObject

fun Routes.features(state: BackendState) {
    get("*", HostRole.Flags) { call ->
        val names = call.query.values.flatten().ifEmpty { listOf(call.path.substringAfterLast('/')) }.filter { it.isNotEmpty() }
        ok(JsonObject().apply {
            addProperty("enabled", names.isNotEmpty() && names.all { state.features[it] == true })
            add("features", JsonObject().apply { names.forEach { addProperty(it, state.features[it] == true) } })
        })
    }
}
