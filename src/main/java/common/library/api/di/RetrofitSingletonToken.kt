package common.library.api.di

import org.kodein.di.TypeReference

import retrofit2.Retrofit

/**
 * Type token of the [Retrofit] implementation created by the singleton bound with
 * [RetrofitBindToken]; this implementation is used to build Retrofit service instances.
 */

internal class RetrofitSingletonToken : TypeReference<Retrofit>() {}
