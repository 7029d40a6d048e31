package ru.melrero.api.knowledge_base.dto

import java.time.ZonedDateTime

data class KnowledgeBaseSectionResponse(
    val id: Long,
    val title: String?,
    val description: String?,
    val updatedAt: ZonedDateTime,
    val sectionTitle: String,
)
