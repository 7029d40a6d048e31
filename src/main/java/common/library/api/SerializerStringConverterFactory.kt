/*
 * Lets Retrofit write each path, query, field or header parameter as text by passing the value and
 * its declared type to the shared serializer.
 */
package common.library.api

import common.library.serialization.core.Serializer
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Writes request parameters (path, query, field, header values) through [serializer].
 */
class SerializerStringConverterFactory(
    private val serializer: Serializer,
) : Converter.Factory() {

    /**
     * A null result from the serializer is sent as an empty string.
     */
    override fun stringConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<*, String> = Converter<Any?, String> { value -> serializer.serialize(type, value).orEmpty() }
}
