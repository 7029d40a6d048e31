/*
 * Knowledge-base section title paired with its id; destructuring gives the title first, then the
 * id.
 */
package ru.melrero.domain.knowledge_base

data class KnowledgeBaseSectionTitle(
	val title: String,
	val id: Long,
)
