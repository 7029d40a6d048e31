/*
 * Serializes using the full reified type, captured by an anonymous TypeToken subclass, so generic
 * arguments reach Gson.
 */
package common.library.serialization.gson

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.reflect.TypeToken

inline fun <reified T> JsonSerializationContext.serializeTyped(target: T): JsonElement =
	serialize(target, object : TypeToken<T>() {}.type)
