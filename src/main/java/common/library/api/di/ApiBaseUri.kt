package common.library.api.di

import java.net.URI

/**
 * Store the base URI of the API
 * @property value The base URI used as a part of the request URI for targeted API entry point
 */
class ApiBaseUri(val value: URI?)
