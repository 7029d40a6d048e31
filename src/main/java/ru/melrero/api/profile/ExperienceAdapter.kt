/*
 * Turns a JSON experience object into the domain Experience. It first reads the JSON as
 * ExperienceBody through the Gson context, then copies the fields across, using
 * Category.restoreEmpty() when the category is absent or null.
 */
package ru.melrero.api.profile

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import ru.melrero.domain.Category
import ru.melrero.domain.profile.Experience

internal object ExperienceAdapter : JsonDeserializer<Experience> {
  override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Experience {
    // Reading a separate body type, not Experience, keeps the context from dispatching back into
    // this adapter.
    val body: ExperienceBody = context.deserialize<ExperienceBody>(json, object : TypeToken<ExperienceBody>() {}.type)
      ?: throw JsonParseException("Required value is null of type '${ExperienceBody::class}'.")
    return Experience(
      category = body.category ?: Category.restoreEmpty(),
      activityReports = body.activityReports,
      completedHours = body.completedHours,
      verifiedHours = body.verifiedHours,
    )
  }
}
