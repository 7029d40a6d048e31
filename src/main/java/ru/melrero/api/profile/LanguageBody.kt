/*
 * Wire shape of a language reference: its id and its title.
 */
package ru.melrero.api.profile

import com.google.gson.annotations.SerializedName
import ru.melrero.domain.LanguageId

internal data class LanguageBody(
  @SerializedName("id")
  val id: LanguageId,
  
  @SerializedName("title")
  val title: String,
)
