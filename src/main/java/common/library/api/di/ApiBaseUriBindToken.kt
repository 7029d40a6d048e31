package common.library.api.di

import org.kodein.di.TypeReference

/**
 * Type token used to bind the [ApiBaseUri] derived from [ApiModuleConfig.baseUrl].
 */

internal class ApiBaseUriBindToken : TypeReference<ApiBaseUri>() {}
