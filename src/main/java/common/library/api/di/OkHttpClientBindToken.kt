package common.library.api.di

import okhttp3.OkHttpClient

import org.kodein.di.TypeReference

/**
 * Type token used to bind the [OkHttpClient] used by
 * the [retrofit implementation][RetrofitBindToken].
 */

internal class OkHttpClientBindToken : TypeReference<OkHttpClient>() {}
