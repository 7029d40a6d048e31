/*
 * Article summary record; title and description are nullable, while sectionTitle and updatedAt are
 * required.
 */
package ru.melrero.domain.knowledge_base

import java.time.ZonedDateTime

data class KnowledgeBaseArticle(
  val id: Long,
  val title: String?,
  val description: String?,
  val updatedAt: ZonedDateTime,
  val sectionTitle: String
)
