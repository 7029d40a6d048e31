/*
 * Reified shortcuts. deserialize uses a checked as T, so a null or mismatched result throws.
 */
package common.library.serialization.core

inline fun <reified T : Any> SerializationProvider.serialize(target: T): String? = this.serializer.serialize(T::class.java, target)

inline fun <reified T : Any> SerializationProvider.deserialize(source: String): T = this.deserializer.deserialize(T::class.java, source) as T
