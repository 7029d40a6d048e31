/*
 * Formats LocalDate parameters as strings with a formatter chosen at construction, and the
 * companion exposes a shared instance set up with the ISO local date formatter.
 */
package common.library.api.adapter

import common.library.core.lazyGet
import common.library.serialization.core.ComponentSerializer
import common.library.serialization.core.Serializer
import java.lang.reflect.Type
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * A generic adapter handling the serialization of [LocalDate] parameters type
 */
class LocalDateParameterAdapter(private val formatter: DateTimeFormatter) : ComponentSerializer {

    companion object {

        val iso8601 by lazyGet {
            LocalDateParameterAdapter(formatter = DateTimeFormatter.ISO_LOCAL_DATE)
        }
    }

    override fun serialize(serializer: Serializer, targetType: Type, target: Any?): String? {
        // Only the exact LocalDate class matches, so any other type, subclass or parameterized
        // type returns null here.
        if (targetType != LocalDate::class.java) return null
        // The cast throws for a null target, and the pattern comes wholly from the injected
        // formatter.
        return (target as LocalDate).format(formatter)
    }
}
