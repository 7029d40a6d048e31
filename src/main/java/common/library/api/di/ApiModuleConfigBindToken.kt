package common.library.api.di

import org.kodein.di.TypeReference

/**
 * Type token used to bind the [ApiModuleConfig] in the `Kodein` `DI` container.
 */

internal class ApiModuleConfigBindToken : TypeReference<ApiModuleConfig>() {}
