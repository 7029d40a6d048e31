/*
 * Contract for one serializer in a chain; CompositeSerializer passes itself and moves on when the
 * result is null.
 */
package common.library.serialization.core

import java.lang.reflect.Type

interface ComponentSerializer {
    fun serialize(serializer: Serializer, targetType: Type, target: Any?): String?
}
