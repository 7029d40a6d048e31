/*
 * One page of article summaries, with total count and next-page flag.
 */
package ru.melrero.domain.knowledge_base

data class KnowledgeBaseArticlesPage(
  val items: List<KnowledgeBaseArticle>,
  val title: String?,
  val isWithCount: Boolean,
  val totalCount: Int,
  val hasNextPage: Boolean
)
