package common.library.api.di

import org.kodein.di.TypeReference

/**
 * Type token of the [ApiModuleConfig] created by the singleton bound with [ApiModuleConfigBindToken].
 */

internal class ApiModuleConfigSingletonToken : TypeReference<ApiModuleConfig>() {}
