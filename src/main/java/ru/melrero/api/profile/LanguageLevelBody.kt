/*
 * Wire shape of a language level read by LanguageLevelAdapter: an id and a title.
 */
package ru.melrero.api.profile

import com.google.gson.annotations.SerializedName
import ru.melrero.domain.LanguageLevelId

internal data class LanguageLevelBody(
  @SerializedName("id")
  val id: LanguageLevelId,
  
  @SerializedName("title")
  val title: String,
)
