/*
 * Lets a list field accept either a JSON array or one bare value, which is read as a one-element
 * list. Serialization is left to the normal adapter, so such a list is written back as an array.
 */
package common.library.api.response

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Читает одиночный элемент как список из одного элемента; массив и null читаются как есть.
 */
class AlwaysListAdapterFactory : TypeAdapterFactory {

    override fun <T : Any> create(gson: Gson, type: TypeToken<T>?): TypeAdapter<T> {
        val delegate: TypeAdapter<T> = gson.getAdapter(type)
        val elementAdapter = gson.getAdapter(JsonElement::class.java)

        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter?, value: T?) = delegate.write(out, value)

            override fun read(`in`: JsonReader): T? {
                val jsonToken = `in`.peek()

                // Null stays null rather than becoming a list that holds a JSON null.
                if (jsonToken == JsonToken.BEGIN_ARRAY || jsonToken == JsonToken.NULL) {
                    return delegate.read(`in`)
                }

                // Example: {"a":1} is read as a tree and turned into [{"a":1}] before the declared
                // adapter parses it.
                val jsonElement = elementAdapter.read(`in`)
                val jsonArray = JsonArray().apply { add(jsonElement) }
                return delegate.fromJsonTree(jsonArray)
            }
        }
    }
}
