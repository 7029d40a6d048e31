/*
 * Converts UUID parameters to the text form that UUID.toString gives.
 */
package common.library.api.adapter

import common.library.serialization.core.ComponentSerializer
import common.library.serialization.core.Serializer
import java.lang.reflect.Type
import java.util.UUID

/**
 * Serialization of [UUID] instances
 */
object UUIDParameterAdapter : ComponentSerializer {

    override fun serialize(serializer: Serializer, targetType: Type, target: Any?): String? {
        // Matching is by exact class, so other types yield null.
        if (targetType != UUID::class.java) return null
        // A null target fails the non-null cast and throws.
        return (target as UUID).toString()
    }
}
