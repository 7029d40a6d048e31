/*
 * Turns a parameterized Csv value into one string, serializing each item through the passed-in
 * serializer with the declared item type argument.
 */
package common.library.api.adapter

import common.library.core.Csv
import common.library.serialization.core.ComponentSerializer
import common.library.serialization.core.Serializer
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Serialization of [Csv] instances with arbitrary parameterized types
 */
object CsvParameterAdapter : ComponentSerializer {

    override fun serialize(serializer: Serializer, targetType: Type, target: Any?): String? {
        if (targetType !is ParameterizedType) return null
        if (targetType.rawType != Csv::class.java) return null
        // The first type argument is taken as the item type, so Csv<UUID> serializes each item as
        // a UUID.
        val itemType = targetType.actualTypeArguments.first()
        // A null or non-Csv target gives null, while a null result for any single item throws
        // through the non-null assertion.
        return (target as? Csv<*>)?.asString { item -> serializer.serialize(itemType, item)!! }
    }
}
