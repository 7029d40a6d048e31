package common.library.api.di

import org.kodein.di.TypeReference

import retrofit2.Converter

/**
 * Type token of the [Converter.Factory] list created by the singleton bound with
 * [ConverterFactoriesBindToken].
 */

internal class ConverterFactoriesSingletonToken : TypeReference<List<Converter.Factory>>() {}
