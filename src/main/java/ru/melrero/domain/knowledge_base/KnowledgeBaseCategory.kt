/*
 * Category record holding an id, a title and its sections.
 */
package ru.melrero.domain.knowledge_base

data class KnowledgeBaseCategory(val id: KnowledgeBaseElementId, val title: String, val sections: List<KnowledgeBaseSection>)
