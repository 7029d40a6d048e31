/*
 * Converts Job to and from JSON using the keys organizationName and position. Reading goes through
 * JobBody, and writing emits an ordered map with the same keys, so the output can be read back by
 * this adapter.
 */
package ru.melrero.api.profile

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.reflect.TypeToken
import common.library.serialization.gson.adapter.JsonAdapter
import java.lang.reflect.Type
import ru.melrero.domain.Job

internal object JobAdapter : JsonAdapter<Job> {
  override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Job {
    val jobBody: JobBody = context.deserialize<JobBody>(json, object : TypeToken<JobBody>() {}.type)
      ?: throw JsonParseException("Required value is null of type '${JobBody::class}'.")
    return Job.restore(organization = jobBody.organization, post = jobBody.post)
  }
  
  override fun serialize(src: Job, typeOfSrc: Type?, context: JsonSerializationContext): JsonElement {
    // orEmpty writes null fields as empty strings, and linkedMapOf keeps the key order stable.
    return context.serialize(linkedMapOf("organizationName" to src.organization.orEmpty(), "position" to src.post.orEmpty()))
  }
}
