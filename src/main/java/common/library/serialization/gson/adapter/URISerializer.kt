/*
 * Maps URI to and from a JSON string. Reading uses URI.create, which throws
 * IllegalArgumentException on a malformed string.
 */
package common.library.serialization.gson.adapter

import com.google.gson.JsonPrimitive

import java.net.URI

object URISerializer : PrimitiveAdapter<URI>() {
    override fun serialize(src: URI): JsonPrimitive {
        return JsonPrimitive(src.toString())
    }

    override fun deserialize(json: JsonPrimitive): URI {
        return URI.create(json.asString)
    }
}
