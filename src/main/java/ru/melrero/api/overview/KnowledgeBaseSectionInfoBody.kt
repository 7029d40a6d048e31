/*
 * Describes the JSON shape of a knowledge base section that KnowledgeBaseSectionAdapter reads and
 * writes, with version and section data nested as in the payload.
 */
package ru.melrero.api.overview

import com.google.gson.annotations.SerializedName

import java.time.ZonedDateTime

internal data class KnowledgeBaseSectionInfoBody(
    @SerializedName("id") val id: Long,
    @SerializedName("activeVersion")
    val activeVersion: KnowledgeBaseSectionInfoActiveVersionBody?,
    @SerializedName("section")
    val section: KnowledgeBaseSectionInfoSectionBody,
    @SerializedName("updatedAt") val updatedAt: ZonedDateTime,
) {

  /**
   * This is nullable in the parent, so a section without an active version still parses, and the
   * adapter then yields a null title and description.
   */
  internal data class KnowledgeBaseSectionInfoActiveVersionBody(
      @SerializedName("title") val title: String,
      @SerializedName("description") val description: String,
  )

  internal data class KnowledgeBaseSectionInfoSectionBody(
      @SerializedName("title") val title: String,
  )
}
