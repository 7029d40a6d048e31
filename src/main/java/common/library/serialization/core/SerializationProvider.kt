/*
 * Pairs one Deserializer with one Serializer so callers get both together.
 */
package common.library.serialization.core

interface SerializationProvider {
    val deserializer: Deserializer
    val serializer: Serializer
}
