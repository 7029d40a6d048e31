/*
 * Backend replacement server: the route table. Each area file (Accounts.kt, Overview.kt, …) adds its
 * routes with an extension on Routes; BackendServer lists the areas.
 */
package stubs.server

/**
 * Which of the app's servers a request was sent to (ru.melrero.api.Server: mainHost, targetedHelpHost,
 * featureFlagHost; and the address suggestion service). Told apart by the host's first label, so every
 * environment's hosts route alike, and the pictures' host the answers link to; a request without a proxy
 * (Host: 127.0.0.1) goes to Main.
 */
enum class HostRole {
    Main, TargetedHelp, Flags, Addresses, Images;

    companion object {
        fun of(host: String): HostRole = when {
            host.startsWith("help.") -> TargetedHelp
            host.startsWith("flags.") -> Flags
            host.startsWith("suggestions.") -> Addresses
            host.startsWith("images.") -> Images
            else -> Main
        }
    }
}

class Routes {

    private class Route(val method: String, val role: HostRole, val pattern: Regex, val names: List<String>, val handler: (Call) -> Reply)

    private val routes = mutableListOf<Route>()

    /**
     * pattern is a path without the leading slash; "{name}" matches one path segment (or part of one),
     * a trailing "*" matches the rest.
     */
    fun add(method: String, pattern: String, role: HostRole = HostRole.Main, handler: (Call) -> Reply) {
        val names = mutableListOf<String>()
        val regex = StringBuilder()
        var literalStart = 0
        for (placeholder in Regex("\\{([^}/]+)}|\\*$").findAll(pattern)) {
            if (placeholder.range.first > literalStart) {
                regex.append(Regex.escape(pattern.substring(literalStart, placeholder.range.first)))
            }
            val name = placeholder.groupValues[1]
            regex.append(if (name.isEmpty()) "(.*)" else "([^/]+)")
            names += name.ifEmpty { "*" }
            literalStart = placeholder.range.last + 1
        }
        if (literalStart < pattern.length) regex.append(Regex.escape(pattern.substring(literalStart)))
        routes += Route(method, role, Regex(regex.toString()), names, handler)
    }

    fun get(pattern: String, role: HostRole = HostRole.Main, handler: (Call) -> Reply) = add("GET", pattern, role, handler)
    fun post(pattern: String, role: HostRole = HostRole.Main, handler: (Call) -> Reply) = add("POST", pattern, role, handler)
    fun put(pattern: String, role: HostRole = HostRole.Main, handler: (Call) -> Reply) = add("PUT", pattern, role, handler)
    fun patch(pattern: String, role: HostRole = HostRole.Main, handler: (Call) -> Reply) = add("PATCH", pattern, role, handler)
    fun delete(pattern: String, role: HostRole = HostRole.Main, handler: (Call) -> Reply) = add("DELETE", pattern, role, handler)

    fun handle(call: Call): Reply {
        val role = HostRole.of(call.host)
        var pathMatched = false
        for (route in routes) {
            if (route.role != role) continue
            val match = route.pattern.matchEntire(call.path) ?: continue
            pathMatched = true
            if (route.method != call.method) continue
            call.pathParams = route.names.zip(match.groupValues.drop(1)).toMap()
            return route.handler(call)
        }
        throw Failure(if (pathMatched) 405 else 404, "Не найдено: ${call.method} ${call.host}/${call.path}")
    }
}
