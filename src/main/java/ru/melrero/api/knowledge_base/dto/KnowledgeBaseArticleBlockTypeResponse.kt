/*
 * Block kinds; the first six have wire names, and Unknown covers any unmatched string.
 */
package ru.melrero.api.knowledge_base.dto

enum class KnowledgeBaseArticleBlockTypeResponse {
    Title,
    Text,
    Html,
    ImageSlider,
    Alert,
    Video,

    ArticleTitle,

    RecommendationTitle,
    RecommendationSection,
    RecommendationNoAnswer,

    Unknown
}
