package ru.melrero.api.knowledge_base.dto

import ru.melrero.domain.knowledge_base.KnowledgeBaseElementId

data class KnowledgeBaseCategoryResponse(
    val id: KnowledgeBaseElementId,
    val title: String,
    val sections: List<KnowledgeBaseSectionDataResponse>,
)
