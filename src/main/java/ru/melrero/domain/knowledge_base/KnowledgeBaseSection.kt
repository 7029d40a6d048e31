/*
 * Knowledge-base section with its id, title, optional icon Uri and article count.
 */
package ru.melrero.domain.knowledge_base

import android.net.Uri

data class KnowledgeBaseSection(
	val id: Long,
	val title: String,
	val iconUrl: Uri?,
	val articlesCount: Int,
)
