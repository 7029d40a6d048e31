/*
 * Writes android.net.Uri as its toString text and reads it back with Uri.parse. registerUri also
 * installs adapters for java.net.URI and URL.
 */
package common.library.serialization.gson.adapter

import android.net.Uri

import com.google.gson.GsonBuilder
import com.google.gson.JsonPrimitive

import java.net.URI
import java.net.URL

object AndroidUriSerializer : PrimitiveAdapter<Uri>() {
	override fun serialize(src: Uri): JsonPrimitive =
		JsonPrimitive(src.toString())

	override fun deserialize(json: JsonPrimitive): Uri =
		Uri.parse(json.asString)
}

/**
 * Uri is abstract, so a hierarchy adapter is needed to match its concrete subclasses; URI and URL
 * are final and match exactly.
 */
fun GsonBuilder.registerUri(): GsonBuilder =
	this
		.registerTypeHierarchyAdapter(Uri::class.java, AndroidUriSerializer)
		.registerTypeAdapter(URI::class.java, URISerializer)
		.registerTypeAdapter(URL::class.java, URLSerializer)
