/*
 * Gives Retrofit a JSON converter for every request and response type, serializing and
 * deserializing through serializationProvider. Because it never declines a type, Retrofit does not
 * reach factories added after this one.
 */
package common.library.api

import common.library.serialization.core.SerializationProvider
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Writes request bodies and reads response bodies as JSON text through [serializationProvider].
 */
class SerializerBodyConverterFactory(
    private val serializationProvider: SerializationProvider,
) : Converter.Factory() {

    /**
     * A null serialization result is sent as an empty body that is still labelled JSON.
     */
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody> = Converter<Any?, RequestBody> { value ->
        serializationProvider.serializer.serialize(type, value).orEmpty().toRequestBody(jsonMediaType)
    }

    /**
     * The whole body is read into a string, and use closes it even when deserializing throws.
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit?,
    ): Converter<ResponseBody, *> = Converter<ResponseBody, Any?> { body ->
        body.use { serializationProvider.deserializer.deserialize(type, it.string()) }
    }

    private companion object {
        /**
         * Parsed once and shared by every request converter.
         */
        val jsonMediaType = "application/json; charset=UTF-8".toMediaType()
    }
}
