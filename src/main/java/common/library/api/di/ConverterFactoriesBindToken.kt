package common.library.api.di

import org.kodein.di.TypeReference

import retrofit2.Converter

/**
 * Type token used to bind the list of [Converter.Factory] instances built from the
 * string and body serializers of the [ApiModuleConfig].
 */

internal class ConverterFactoriesBindToken : TypeReference<List<Converter.Factory>>() {}
