/*
 * Writes a Duration as its toString text and reads it back with Duration.parse.
 */
package common.library.serialization.gson.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext

import java.lang.reflect.Type
import java.time.Duration

// Uses the ISO-8601 duration format, e.g. "PT15M".
object DurationAdapter : JsonAdapter<Duration> {
	override fun serialize(src: Duration, t: Type?, ctx: JsonSerializationContext?): JsonElement =
		JsonPrimitive(src.toString())

	/**
	 * For example, "PT1M30S" gives 90 seconds. Text that does not parse makes Duration.parse
	 * throw.
	 */
	override fun deserialize(json: JsonElement, t: Type?, ctx: JsonDeserializationContext?): Duration =
		Duration.parse(json.asString)
}
