/*
 * Maps URL to and from a JSON string. The URL constructor throws MalformedURLException when the
 * string cannot be parsed.
 */
package common.library.serialization.gson.adapter

import com.google.gson.JsonPrimitive

import java.net.URL

object URLSerializer : PrimitiveAdapter<URL>() {
    override fun serialize(src: URL): JsonPrimitive {
        return JsonPrimitive(src.toString())
    }

    override fun deserialize(json: JsonPrimitive): URL {
        return URL(json.asString)
    }
}
