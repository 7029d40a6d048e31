package common.library.api.di

import org.kodein.di.TypeReference

/**
 * Type token of the [ApiBaseUri] created by the singleton bound with [ApiBaseUriBindToken].
 */

internal class ApiBaseUriSingletonToken : TypeReference<ApiBaseUri>() {}
