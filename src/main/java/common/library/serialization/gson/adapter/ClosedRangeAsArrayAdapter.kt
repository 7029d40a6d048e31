/*
 * Converts any ClosedRange to and from JSON. Each bound goes through the Gson context using the
 * range's element type, so element adapters registered elsewhere still apply.
 */
package common.library.serialization.gson.adapter

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import kotlin.ranges.ClosedRange

// Reads and writes a range as a two-element JSON array [start, endInclusive].
object ClosedRangeAsArrayAdapter : JsonAdapter<ClosedRange<*>> {
	override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ClosedRange<*> {
		// Precondition: the requested type must be parameterized, such as ClosedRange<Int>,
		// because the element type is its first argument.
		val valueType: Type = (typeOfT as ParameterizedType).actualTypeArguments.first()
		val jsonArr = json.asJsonArray

		// Only elements 0 and 1 are read, and any extra elements are ignored. The bounds are
		// joined with rangeTo on Comparable.
		return context.deserialize<Comparable<Any>>(jsonArr[0], valueType)..context.deserialize<Comparable<Any>>(jsonArr[1], valueType)
	}

	override fun serialize(src: ClosedRange<*>, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
		// A raw or unparameterized type, such as IntRange, falls back to the start's runtime
		// class, so 1..5 becomes [1,5].
		val valueType: Type = (typeOfSrc as? ParameterizedType)?.actualTypeArguments?.first() ?: src.start.javaClass

		return JsonArray(2).apply {
			add(context.serialize(src.start, valueType))
			add(context.serialize(src.endInclusive, valueType))
		}
	}
}

fun GsonBuilder.registerClosedRangeAsArray(): GsonBuilder =
	this.registerTypeHierarchyAdapter(ClosedRange::class.java, ClosedRangeAsArrayAdapter)
