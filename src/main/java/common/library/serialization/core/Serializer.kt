/*
 * Turns an object into a string for the given reflective Type, or returns null.
 */
package common.library.serialization.core

import java.lang.reflect.Type

interface Serializer {
    fun serialize(targetType: Type, target: Any?): String?
}
