/*
 * Contract for one pluggable deserializer that receives its parent Deserializer for nested work.
 */
package common.library.serialization.core

import java.lang.reflect.Type

interface ComponentDeserializer {
    fun deserialize(deserializer: Deserializer, targetType: Type, source: String): Any?
}
