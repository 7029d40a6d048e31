/*
 * Turns a source string, possibly null, into an object of the given reflective Type.
 */
package common.library.serialization.core

import java.lang.reflect.Type

interface Deserializer {
    fun deserialize(targetType: Type, source: String?): Any?
}
