package common.library.api.logging

/**
 * How much of each HTTP exchange is logged: nothing, the request and response lines, those with
 * their headers, or those with headers and bodies.
 */
enum class HttpLoggingLevel {
    None,
    Basic,
    Headers,
    Body,
}
