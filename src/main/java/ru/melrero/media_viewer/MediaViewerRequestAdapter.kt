/*
 * Converts MediaViewerRequest to and from JSON through the SealedClassJsonAdapter base class. Each
 * subclass is written as its bare list and read back as the subclass passed in as the type
 * argument. A JSON null list or an unknown subclass fails with JsonParseException.
 */
package ru.melrero.media_viewer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.reflect.TypeToken
import common.library.serialization.gson.adapter.SealedClassJsonAdapter
import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlinx.collections.immutable.PersistentList
import ru.melrero.domain.File
import ru.melrero.domain.VideoFile

object MediaViewerRequestAdapter : SealedClassJsonAdapter<MediaViewerRequest>(MediaViewerRequest::class) {

  /**
   * The TypeToken keeps the generic element type, so Gson writes each element with the File or
   * VideoFile adapter instead of an erased type.
   */
  override fun serializeInstance(
    src: MediaViewerRequest,
    typeOfSrc: Type,
    context: JsonSerializationContext
  ): JsonElement = when (src) {
    is MediaViewerRequest.Images -> context.serialize(
      src.images,
      object : TypeToken<PersistentList<File>>() {}.type
    )
    is MediaViewerRequest.Videos -> context.serialize(
      src.videos,
      object : TypeToken<PersistentList<VideoFile>>() {}.type
    )
  }

  override fun deserializeInstance(
    json: JsonElement,
    typeOfT: Type,
    type: KClass<out MediaViewerRequest>,
    context: JsonDeserializationContext
  ): MediaViewerRequest = when (type) {
    // A null from context.deserialize, for example a JSON null, is rejected so that Images never
    // holds a null list.
    MediaViewerRequest.Images::class -> MediaViewerRequest.Images(
      context.deserialize<PersistentList<File>>(json, object : TypeToken<PersistentList<File>>() {}.type)
        ?: throw JsonParseException("Required value is null of type '${PersistentList::class}'.")
    )
    MediaViewerRequest.Videos::class -> MediaViewerRequest.Videos(
      context.deserialize<PersistentList<VideoFile>>(json, object : TypeToken<PersistentList<VideoFile>>() {}.type)
        ?: throw JsonParseException("Required value is null of type '${PersistentList::class}'.")
    )
    else -> throw JsonParseException("Unknown type: `$type`.")
  }

}
