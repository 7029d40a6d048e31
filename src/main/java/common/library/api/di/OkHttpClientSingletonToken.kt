package common.library.api.di

import okhttp3.OkHttpClient

import org.kodein.di.TypeReference

/**
 * Type token of the [OkHttpClient] created by the singleton bound with [OkHttpClientBindToken].
 */

internal class OkHttpClientSingletonToken : TypeReference<OkHttpClient>() {}
