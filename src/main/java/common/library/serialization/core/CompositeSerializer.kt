package common.library.serialization.core

import java.lang.reflect.Type

import kotlinx.collections.immutable.ImmutableCollection

class CompositeSerializer(private val components: ImmutableCollection<ComponentSerializer>) : Serializer {
    // Returns the first non-null result of the component serializers, in order.
    override fun serialize(targetType: Type, target: Any?): String? {
        // Passing this routes nested values back through the whole chain.
        components.forEach { serializer ->
            return serializer.serialize(this, targetType, target) ?: return@forEach
        }
        // Also the result when the collection is empty.
        return null
    }
}
