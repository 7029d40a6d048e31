package ru.melrero.api

/**
 * Value of the authorization header of the address suggestion requests.
 */
object DadataAuthorizationHeader {
    fun create(daDataApiKey: String): String = "Token $daDataApiKey"
}
