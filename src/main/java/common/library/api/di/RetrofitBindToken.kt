package common.library.api.di

import org.kodein.di.TypeReference

import retrofit2.Retrofit

/**
 * Type token used to bind the configured [Retrofit] implementation, it's used
 * to build service instances.
 */

internal class RetrofitBindToken : TypeReference<Retrofit>() {}
