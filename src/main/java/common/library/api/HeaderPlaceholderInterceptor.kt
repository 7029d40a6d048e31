/*
 * Rewrites request headers whose whole value matches a placeholder pattern, letting the replacer
 * give a new value or drop the header. Headers are scanned by index, and a builder is created only
 * at the first match. The request is rebuilt only if some header matched; otherwise it is
 * forwarded unchanged.
 */
package common.library.api

import common.library.core.lazyGet

import java.util.regex.Pattern

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response

class HeaderPlaceholderInterceptor(
    val pattern: Pattern,
    val replacer: (String) -> PlaceholderReplace?
) : Interceptor {

    companion object {
        private val atPrefixPattern by lazyGet { Pattern.compile("@(\\w+)") }

        fun atPrefix(replacer: (String) -> PlaceholderReplace?) =
                HeaderPlaceholderInterceptor(atPrefixPattern, replacer)
    }


    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val newHeaders = request.headers.run {
            (0 until size).fold(null as Headers.Builder?) { builder, i ->
                val value = value(i)
                // matches() needs the entire value to fit, so "Bearer @token" is left alone.
                val matcher = pattern.matcher(value)

                when (matcher.matches()) {
                    false -> builder
                    true -> {
                        // The builder copies the original headers, while name(i) still reads the
                        // originals, so indexes stay valid after removals.
                        val newBuilder = builder ?: newBuilder()

                        val replaceWith = matcher.group(1)?.let(replacer)

                        when (replaceWith) {
                            // A null from the replacer keeps the header as it is, though the
                            // request is still rebuilt.
                            null -> null
                            is PlaceholderReplace.Remove -> newBuilder.removeAll(name(i))
                            is PlaceholderReplace.Replace -> newBuilder.set(name(i), replaceWith.value)
                        }

                        newBuilder
                    }
                }
            }
        }

        val newRequest = newHeaders
            ?.let { request.newBuilder().headers(it.build()) }
            ?.build()
            ?: request

        return chain.proceed(newRequest)
    }


}
