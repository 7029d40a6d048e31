/*
 * Adapts one Gson instance to SerializationProvider. The deserializer calls gson.fromJson and the
 * serializer calls gson.toJson, each passing the caller's Type, so generic arguments reach Gson.
 * Both objects are created through lazyGet, and each getter returns that delegate's value.
 */
package common.library.serialization.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import common.library.core.lazyGet
import common.library.serialization.core.Deserializer
import common.library.serialization.core.SerializationProvider
import common.library.serialization.core.Serializer

import java.lang.reflect.Type

class GsonSerializationProvider(
        private val gson: Gson
) : SerializationProvider {
	companion object {
		/**
		 * Builds a fresh GsonBuilder, lets the caller configure it, for example with the register
		 * extensions, and wraps the created Gson.
		 */
		fun build(builder: (GsonBuilder) -> Unit): GsonSerializationProvider =
			GsonBuilder().apply(builder).create().let(::GsonSerializationProvider)
	}

	private val _deserializer by lazyGet {
		object : Deserializer {
			/**
			 * A null source is passed straight to Gson, which returns null for it.
			 */
			override fun deserialize(targetType: Type, source: String?): Any? =
				gson.fromJson(source, targetType)
		}
	}

	override val deserializer: Deserializer
		get() = _deserializer

	private val _serializer by lazyGet {
		object : Serializer {
			override fun serialize(targetType: Type, target: Any?): String? =
				gson.toJson(target, targetType).toString()
		}
	}
	override val serializer: Serializer
		get() = _serializer
}
