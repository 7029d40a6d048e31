package common.library.api.errors

import java.io.IOException

/** The server refused the request's authorization even with a fresh access token (HTTP 401). */
object UnauthorizedException : IOException("Unauthorized.") {
    private fun readResolve(): Any = UnauthorizedException
}

/** The user's account is disabled (HTTP 410). */
object AccountDisabledException : IOException("Account disabled.") {
    private fun readResolve(): Any = AccountDisabledException
}

/** A request to a vacancy was denied: its dates no longer allow it (HTTP 523). */
object VacancyRequestDeniedByDateException : IOException("Vacancy request denied by date.") {
    private fun readResolve(): Any = VacancyRequestDeniedByDateException
}
